package com.selbelor.smileyinarow;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a host of its own.
 */
public class ExitTest {

    private static final String KEYBOARD_PROPERTY = "com.nokia.keyboard.type";

    @Test
    public void exitButtonEndsTheMidletUnlessTheDeviceHasABackKey() throws Exception {
        GameHost.Start("http://localhost:1");
        MainMIDlet midlet = MainMIDlet.mMaintMidlet;
        System.setProperty(KEYBOARD_PROPERTY, "PhoneKeypad");
        GameHost.Tap(208, 290);
        Thread.sleep(300);
        assertSame("a device with a hardware back key has no exit button", midlet, MIDletBridge.getCurrentMIDlet());

        System.clearProperty(KEYBOARD_PROPERTY);
        GameHost.Tap(208, 290);
        // The host hands the screen back to its launcher once the MIDlet has called notifyDestroyed.
        GameHost.WaitUntil("the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}

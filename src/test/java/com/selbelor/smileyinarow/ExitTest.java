package com.selbelor.smileyinarow;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a host of its own.
 */
public class ExitTest {

    @Test
    public void exitButtonEndsTheMidlet() throws Exception {
        GameHost.Start("http://localhost:1");
        MainMIDlet midlet = MainMIDlet.mMaintMidlet;
        GameHost.Tap(208, 290);
        // The host hands the screen back to its launcher once the MIDlet has called notifyDestroyed.
        GameHost.WaitUntil("the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}

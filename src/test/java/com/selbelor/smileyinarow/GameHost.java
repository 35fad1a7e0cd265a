package com.selbelor.smileyinarow;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the game in MicroEmulator's Headless host, as its start command does, and acts on it as
 * the host delivers a user's taps and soft keys.
 */
final class GameHost {

    private static final String URL_MESSAGE = "MIDlet requests that the device handle the following URL: ";
    /**
     * URLs that the game handed to the host's browser (MIDlet.platformRequest).
     */
    static final List<String> sBrowserUrls = new Vector<>();

    private GameHost() {
    }

    /**
     * Starts MainMIDlet with a JAD whose leaderboard is aLeaderboardUrl and waits for the menu.
     */
    static MainMenu Start(String aLeaderboardUrl) throws Exception {
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        try (FileWriter out = new FileWriter(jad)) {
            out.write("MIDlet-Name: Game\nMIDlet-Vendor: selbelor\nMIDlet-Version: 1.0\nLeaderboard-URL: " + aLeaderboardUrl + "\n");
        }
        Message.addListener((aLevel, aTitle, aText, aThrowable) -> {
            if (aText.startsWith(URL_MESSAGE)) {
                sBrowserUrls.add(aText.substring(URL_MESSAGE.length()));
            }
        });
        Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system",
            MainMIDlet.class.getName(), "--propertiesjad", jad.getPath()});
        return WaitFor(MainMenu.class);
    }

    static DisplayAccess Access() {
        return MIDletBridge.getMIDletAccess(MainMIDlet.mMaintMidlet).getDisplayAccess();
    }

    static <T> T WaitFor(Class<T> aType) {
        WaitUntil(aType.getSimpleName() + " shown", () -> aType.isInstance(Access().getCurrent()));
        return aType.cast(Access().getCurrent());
    }

    static void WaitUntil(String aWhat, BooleanSupplier aCondition) {
        for (long end = System.currentTimeMillis() + 15000; !aCondition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + aWhat);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap, delivered by the host to the current screen.
     */
    static void Tap(int aX, int aY) {
        Access().pointerPressed(aX, aY);
    }

    /**
     * The soft key of the current screen's command of the given type, such as Command.BACK.
     */
    static void Press(int aCommandType) {
        Displayable current = Access().getCurrent();
        for (Object ui : Access().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getCommandType() == aCommandType) {
                Access().commandAction(command, current);
                return;
            }
        }
        fail("no command of type " + aCommandType + " on " + current);
    }

    /**
     * Reads a private field of the game, for assertions on state that the screen alone shows.
     */
    static Object Get(Object aObject, String aName) {
        try {
            Field field = aObject.getClass().getDeclaredField(aName);
            field.setAccessible(true);
            return field.get(aObject);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

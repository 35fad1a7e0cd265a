package com.selbelor.utilities.MMITMidlet;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Shared helpers of the MIDlet: screen size, images, the back soft key and the browser.
 */
public class MMITMainMidlet {

    /**
     * Platform property that names the keyboard of the device; "None" or no value means a touch
     * device without hardware keys.
     */
    private static final String KEYBOARD_PROPERTY = "com.nokia.keyboard.type";
    public static MIDlet mMidlet;
    public static Display mDisplay;
    private static int mScreenWidth, mScreenHeight;

    /**
     * Keeps the screen size, the MIDlet and its display, and hands the block file name to the ads.
     */
    public static void InitializeMMITMidlet(int aWidth, int aHeight, MIDlet aMidlet, Display aDisplay, String aBlockFile) {
        mScreenWidth = aWidth;
        mScreenHeight = aHeight;
        mMidlet = aMidlet;
        mDisplay = aDisplay;
        BannerStarterImpl.mBlockFileName = aBlockFile;
    }

    public static int GetScreenWidth() {
        return mScreenWidth;
    }

    public static int GetScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Loads an image kept under /res in the jar, for example "menu/menu.jpg".
     * @return the image, or null when it is missing
     */
    public static Image loadImage(String aPath) {
        try {
            return Image.createImage("/res/" + aPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Puts a back command on the screen; pressing its soft key calls aNotifier.Exit().
     */
    public static void SetBackCommand(Displayable aScreen, final IExitNotifierInterface aNotifier) {
        aScreen.addCommand(new Command("Back", Command.BACK, 1));
        aScreen.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                aNotifier.Exit();
            }
        });
    }

    /**
     * True when the device reports a hardware keyboard, which has its own back key.
     */
    public static boolean IsHardwareBackKeySupported() {
        String keyboard = System.getProperty(KEYBOARD_PROPERTY);
        return keyboard != null && !keyboard.equals("None");
    }

    /**
     * Hands the URL to the device's browser; an error there leaves the game running.
     */
    public static void LaunchBrowser(String aUrl) {
        try {
            mMidlet.platformRequest(aUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

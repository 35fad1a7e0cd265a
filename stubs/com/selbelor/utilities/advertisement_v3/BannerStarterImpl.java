/*
 * Stand-in for the advertisement library, which can't be had here. It shows no ad: it shows the
 * screen it is handed, and handed none it ends the MIDlet. It answers that this is not the full,
 * paid file.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BannerStarterImpl {

    /**
     * The screen shown after the full-screen ad.
     */
    public static Displayable vservDisplayable;
    public static AdsHandler mAdsHandler = new AdsHandler();
    public static String mBlockFileName;

    public static void LaunchFullScreenAds(final Displayable aNext) {
        vservDisplayable = aNext;
        if (aNext == null) {
            MMITMainMidlet.mMidlet.notifyDestroyed();
            return;
        }
        // Shown after the events already queued, so a screen that hands itself over while it is
        // being shown is left as it is.
        final Display display = MMITMainMidlet.mDisplay;
        display.callSerially(new Runnable() {

            public void run() {
                if (display.getCurrent() != aNext) {
                    display.setCurrent(aNext);
                }
            }
        });
    }

    public static boolean IsFullFile() {
        return false;
    }
}

/*
 * Shows splash.jpg full screen and, through a one-shot timer started when it is shown, replaces
 * itself with a new MainMenu after the given number of milliseconds.
 */
package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen splash image, shown for the given time before the main menu.
 */
public class SplashScreenView extends Canvas {

    private Image mSplashImage;
    private int mMillis;

    public SplashScreenView(int aMillis) {
        setFullScreenMode(true);
        mMillis = aMillis;
    }

    protected void showNotify() {
        super.showNotify();
        mSplashImage = MMITMainMidlet.loadImage("splash.jpg");
        // The task runs on the timer's own thread, not the UI thread, and fires once.
        new Timer().schedule(new TimerTask() {

            public void run() {
                MainMIDlet.mMaintMidlet.StartNewCanvas(new MainMenu(MainMIDlet.mMaintMidlet));
            }
        }, mMillis);
    }

    protected void hideNotify() {
        super.hideNotify();
        mSplashImage = null;
    }

    protected void paint(Graphics g) {
        // loadImage returns null when the image is missing, leaving the screen unpainted.
        if (mSplashImage != null) {
            g.drawImage(mSplashImage, 0, 0, 0);
        }
    }
}

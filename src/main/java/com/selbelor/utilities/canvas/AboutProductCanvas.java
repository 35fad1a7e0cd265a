/*
 * Shows one image from the top-left corner with an image button drawn on top. The button and the
 * back soft key both go through Exit, which makes the screen handed to the constructor current
 * again. The button starts at 0,0 until SetXYPositionOfButton moves it.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas showing one image with a back button on it. The button and the back soft key
 * return to the screen it was handed.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface, IExitNotifierInterface {

    private Image mImage;
    private ButtonClass mButton;
    private Displayable mBack;

    public AboutProductCanvas(String aImage, String aButton, String aPressedButton, Displayable aBack) {
        setFullScreenMode(true);
        mImage = MMITMainMidlet.loadImage(aImage);
        // The id 1 is never checked: any click notification exits.
        mButton = new ButtonClass(aButton, aPressedButton, 0, 0, 1, this);
        mBack = aBack;
        MMITMainMidlet.SetBackCommand(this, this);
    }

    public void SetXYPositionOfButton(int aX, int aY) {
        mButton.SetCordinates(aX, aY);
    }

    protected void paint(Graphics g) {
        if (mImage != null) {
            g.drawImage(mImage, 0, 0, 0);
        }
        // Drawn after the image so the button lies on top of it.
        mButton.DrawButtons(g);
    }

    protected void pointerPressed(int x, int y) {
        // Taps that miss the button do nothing, and no repaint follows a hit, since Exit switches
        // screens.
        mButton.IsButtonPointerPressed(x, y);
    }

    public void ButtonClickNotification(int aButtonId) {
        Exit();
    }

    public void Exit() {
        MMITMainMidlet.mDisplay.setCurrent(mBack);
    }
}

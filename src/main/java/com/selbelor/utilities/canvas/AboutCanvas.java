/*
 * Shows one image centred on a background colour. Tapping anywhere or pressing the back soft key
 * both go through Exit, which makes the screen handed to the constructor current again. The image
 * is loaded once in the constructor.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas showing one image centred on a background colour. A tap or the back soft key
 * returns to the screen it was handed.
 */
public class AboutCanvas extends Canvas implements IExitNotifierInterface {

    private Image mImage;
    private Displayable mBack;
    /**
     * Stays 0, black, until setBackgroundColor is called.
     */
    private int mBackgroundColor;

    public AboutCanvas(String aImage, Displayable aBack) {
        setFullScreenMode(true);
        mImage = MMITMainMidlet.loadImage(aImage);
        mBack = aBack;
        MMITMainMidlet.SetBackCommand(this, this);
    }

    public void setBackgroundColor(int aColor) {
        mBackgroundColor = aColor;
    }

    protected void paint(Graphics g) {
        g.setColor(mBackgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (mImage != null) {
            // Anchored at its centre, so the image stays centred whatever its size.
            g.drawImage(mImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * No hit test: a tap at any point exits.
     */
    protected void pointerPressed(int x, int y) {
        Exit();
    }

    public void Exit() {
        MMITMainMidlet.mDisplay.setCurrent(mBack);
    }
}

package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button drawn on a canvas. A hit shows the pressed image on the next paint.
 */
public class ButtonClass {

    /**
     * Sound status of the buttons, true for on.
     */
    public static boolean mSoundOnStatus;
    private Image mImage, mPressedImage;
    private int mX, mY, mId;
    private boolean mIsPressed;
    private IButtonInterface mNotifier;

    public ButtonClass(String aImage, String aPressedImage, int aX, int aY, int aId, IButtonInterface aNotifier) {
        mImage = MMITMainMidlet.loadImage(aImage);
        mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
        mX = aX;
        mY = aY;
        mId = aId;
        mNotifier = aNotifier;
    }

    public void SetCordinates(int aX, int aY) {
        mX = aX;
        mY = aY;
    }

    public int GetWidthOfImage() {
        return mImage == null ? 0 : mImage.getWidth();
    }

    public int GetHeightOfImage() {
        return mImage == null ? 0 : mImage.getHeight();
    }

    public void DrawButtons(Graphics g) {
        Image image = mIsPressed && mPressedImage != null ? mPressedImage : mImage;
        mIsPressed = false;
        if (image != null) {
            g.drawImage(image, mX, mY, 0);
        }
    }

    /**
     * Tells the notifier when the point lies on the button.
     * @return true on a hit
     */
    public boolean IsButtonPointerPressed(int aX, int aY) {
        if (aX < mX || aY < mY || aX >= mX + GetWidthOfImage() || aY >= mY + GetHeightOfImage()) {
            return false;
        }
        mIsPressed = true;
        mNotifier.ButtonClickNotification(mId);
        return true;
    }

    /**
     * Releases the images; a cleared button is neither drawn nor hit.
     */
    public void ClearButton() {
        mImage = null;
        mPressedImage = null;
    }
}

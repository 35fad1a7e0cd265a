package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One piece on the board: id 1 is the user's, id 2 the computer's. It starts above the board and
 * falls until it reaches its row; rows are 30 high, with row 0 resting on y 300.
 */
public class Smiley {

    private final int START_Y = 90, BOTTOM_ROW_Y = 270, ROW_HEIGHT = 30, FALL_STEP = 10;
    private final int DOWN_SOUND = 4;
    public int id;
    public boolean isDown = false;
    private int mX, mY;
    private Image mImage;

    public Smiley(int aX, int aId) {
        mX = aX;
        mY = START_Y;
        id = aId;
        mImage = MMITMainMidlet.loadImage("smiley/" + aId + ".png");
    }

    /**
     * Moves the smiley one step towards aRow. On landing it hands the turn on: after the user's
     * smiley the computer moves, after the computer's the user may play again.
     */
    public void downSmiley(int aRow, MainCanvas aCanvas) {
        if (isDown) {
            return;
        }
        int rowY = BOTTOM_ROW_Y - aRow * ROW_HEIGHT;
        mY = Math.min(mY + FALL_STEP, rowY);
        if (mY < rowY) {
            return;
        }
        isDown = true;
        aCanvas.playSound(DOWN_SOUND);
        if (id == 1) {
            aCanvas.isCompleteDown = true;
            aCanvas.isPointerPressed = false;
        } else {
            aCanvas.isCompleteDown = false;
            aCanvas.isAddedSmiley = false;
        }
    }

    public void paint(Graphics g) {
        if (mImage != null) {
            g.drawImage(mImage, mX, mY, 0);
        }
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return ROW_HEIGHT;
    }

    public int getHeight() {
        return ROW_HEIGHT;
    }

    public void clear() {
        mImage = null;
    }
}

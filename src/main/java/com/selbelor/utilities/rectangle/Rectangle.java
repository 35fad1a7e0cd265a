package com.selbelor.utilities.rectangle;

/**
 * An area of the screen, both corners included.
 */
public class Rectangle {

    private int mX1, mY1, mX2, mY2;

    /**
     * @param aIsSize true when aX2 and aY2 are the width and height, false when they are the far corner
     */
    public Rectangle(int aX1, int aY1, int aX2, int aY2, boolean aIsSize) {
        mX1 = aX1;
        mY1 = aY1;
        mX2 = aIsSize ? aX1 + aX2 - 1 : aX2;
        mY2 = aIsSize ? aY1 + aY2 - 1 : aY2;
    }

    public boolean contains(int aX, int aY) {
        return aX >= mX1 && aX <= mX2 && aY >= mY1 && aY <= mY2;
    }

    public int GetX() {
        return mX1;
    }
}

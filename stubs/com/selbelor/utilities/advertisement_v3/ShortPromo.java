/*
 * Stand-in for the advertisement library's short promo: it shows nothing and takes no tap.
 */
package com.selbelor.utilities.advertisement_v3;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ShortPromo {

    /**
     * Set while the promo's browser is open; never here.
     */
    public static Object mUcBrowser;

    public static boolean pointerPressed(int aX, int aY) {
        return false;
    }

    public static void paint(int aX, int aY, int aWidth, int aHeight, Graphics g, Canvas aCanvas) {
    }
}

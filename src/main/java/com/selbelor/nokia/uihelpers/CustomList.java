package com.selbelor.nokia.uihelpers;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

/**
 * Base of the lists drawn on a canvas in the colours of the device.
 */
public abstract class CustomList extends Canvas {

    /**
     * @return the display's background, foreground and highlighted background colours, in that order
     */
    public static int[] createTheme(Display aDisplay) {
        return new int[]{aDisplay.getColor(Display.COLOR_BACKGROUND), aDisplay.getColor(Display.COLOR_FOREGROUND),
            aDisplay.getColor(Display.COLOR_HIGHLIGHTED_BACKGROUND)};
    }
}

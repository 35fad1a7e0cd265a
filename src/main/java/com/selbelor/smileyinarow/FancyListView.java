/*
 * Builds a "Top Players" list screen from parallel arrays: either name, country and score with a
 * thumbnail on each row, or names alone. Both full constructors apply a theme derived from the
 * display, append at most ten rows and wrap text. They also attach a back command, handled by this
 * same object, which switches the display to the score canvas.
 */
package com.selbelor.smileyinarow;

import com.selbelor.nokia.uihelpers.CustomList;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FancyListView extends FancyCustomList implements CommandListener {

    /**
     * Caps how many rows are appended and sizes the thumbnail array.
     */
    private final int MAX_ITEMS = 10;
    private Command mbackCommand;
    public Image[] thumbnail = new Image[MAX_ITEMS];

    public FancyListView(String title) {
        super(title);
    }

    public FancyListView(MIDlet parent, String[] aName, String[] aCountry, String aSCore[]) {
        super("Top Players");
        this.setTheme(CustomList.createTheme(Display.getDisplay(parent)));
        int itemIndex = 0;
        // itemIndex advances only on a non-null name, so the first null is checked again on every
        // remaining pass and no further rows are appended. With names A, B, null, two rows are
        // added and index 2 is read on the remaining passes.
        for (int i = 0; i < MAX_ITEMS; i++) {
            if (aName[itemIndex] != null) {
                thumbnail[itemIndex] = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
                append(aName[itemIndex], aCountry[itemIndex], aSCore[itemIndex], thumbnail[itemIndex]);
                itemIndex++;
            }
        }
        this.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        mbackCommand = new Command("back", Command.BACK, 1);
        addCommand(mbackCommand);
        this.setCommandListener(this);
    }

    /**
     * Returns the inherited elements vector itself.
     */
    public Vector getObjetcs() {
        return this.elements;
    }

    public FancyListView(MIDlet parent, String[] aName) {
        super("Top Players");
        this.setTheme(CustomList.createTheme(Display.getDisplay(parent)));
        System.out.println("here...............");
        int itemIndex = 0;
        for (int i = 0; i < MAX_ITEMS; i++) {
            if (aName[itemIndex] != null) {
                append(aName[itemIndex]);
                itemIndex++;
            }
        }
        this.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        mbackCommand = new Command("back", Command.BACK, 1);
        addCommand(mbackCommand);
        this.setCommandListener(this);
    }

    public void image() {
    }

    // Handle Softkey Command
    public void commandAction(Command c, Displayable d) {
        // Only the back command is acted on; any other command is ignored.
        if (c == mbackCommand) {
            MainMIDlet.mMaintMidlet.mDisplay.setCurrent(MainMIDlet.mMaintMidlet.mScoreCanvas);
        }
    }
}

package com.selbelor.smileyinarow;

import com.selbelor.nokia.uihelpers.CustomList;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list of players drawn with a title: each row holds a thumbnail, a name, a country and a time.
 */
public class FancyCustomList extends CustomList {

    private final int TITLE_HEIGHT = 24, ROW_HEIGHT = 28;
    /**
     * The rows, each an Object[] of name, country, score and thumbnail; all but the name may be null.
     */
    protected Vector elements = new Vector();
    private String mTitle;
    private int[] mTheme;
    private int mFitPolicy;

    public FancyCustomList(String aTitle) {
        mTitle = aTitle;
    }

    /**
     * @param aTheme background, foreground and highlight colours, as CustomList.createTheme gives them
     */
    public void setTheme(int[] aTheme) {
        mTheme = aTheme;
    }

    public void setFitPolicy(int aFitPolicy) {
        mFitPolicy = aFitPolicy;
    }

    public void append(String aName) {
        append(aName, null, null, null);
    }

    public void append(String aName, String aCountry, String aScore, Image aThumbnail) {
        elements.addElement(new Object[]{aName, aCountry, aScore, aThumbnail});
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(mTheme[0]);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(mTheme[1]);
        g.drawString(mTitle, getWidth() / 2, 4, Graphics.TOP | Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        for (int i = 0; i < elements.size(); i++) {
            Object[] row = (Object[]) elements.elementAt(i);
            int y = TITLE_HEIGHT + i * ROW_HEIGHT;
            g.setColor(mTheme[2]);
            g.drawLine(0, y, getWidth(), y);
            g.setColor(mTheme[1]);
            if (row[3] != null) {
                g.drawImage((Image) row[3], 2, y + 1, 0);
            }
            g.drawString((String) row[0], 36, y + 2, 0);
            if (row[1] != null) {
                g.drawString((String) row[1], 36, y + 14, 0);
                g.drawString((String) row[2], getWidth() - 2, y + 8, Graphics.TOP | Graphics.RIGHT);
            }
        }
    }
}

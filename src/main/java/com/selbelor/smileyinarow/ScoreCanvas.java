/*
 * Shows the player's local best time, the world best time from the leaderboard and a button that
 * opens the Top Players list. Each time the canvas is shown, it reloads the local best from the
 * record store, rebuilds its image and buttons, and starts a thread whose callback repaints it. It
 * may also start a leaderboard read through SubmitScore.getScore. That read fills the static
 * SubmitScore.mScore and the player fields on another thread, and paint reads them afresh every
 * time, so the periodic repaint picks up the answer. hideNotify stops the thread and releases the
 * images.
 */
package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Score screen: the local best time, the world best from the leaderboard and the Top Players button.
 */
public class ScoreCanvas extends Canvas implements IButtonInterface, IMmitThreadInterface, IExitNotifierInterface {

    /**
     * Ids handed to each ButtonClass and returned in ButtonClickNotification; any id other than
     * BUTTON_BACK opens Top Players.
     */
    private final int BUTTON_BACK = 1, BUTTON_TOP_PLAYERS = 2;
    private Image mBgImage;
    private ButtonClass mButtonBack, mButtonTopPlayers;
    /**
     * The local best time in seconds, as kept under "locals".
     */
    private int mLocalScore;
    /**
     * Repaints the canvas while it is shown, so the world best appears once the leaderboard answers.
     */
    private MMITThread mThread;
    private MainMIDlet mMIDlet;

    public ScoreCanvas(MainMIDlet aMIDlet) {
        setFullScreenMode(true);
        mMIDlet = aMIDlet;
        // The canvas is its own exit notifier, so the back soft key and the on-screen back button
        // both end in Exit.
        MMITMainMidlet.SetBackCommand(this, this);
    }

    /**
     * Reads the best times again only when MainMIDlet.IsShowScore is set, so coming back from Top
     * Players does not.
     */
    protected void showNotify() {
        super.showNotify();
        if (MainMIDlet.IsShowScore) {
            mMIDlet.mSubmitScore.getScore();
            // getScore returns at once, so the first paints still show the previous world best or
            // "Not Found" until the background read finishes.
            MainMIDlet.IsShowScore = false;
        }
        // With nothing saved yet, the default "0" is parsed to 0 seconds.
        mLocalScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
        mBgImage = MMITMainMidlet.loadImage("score/scorebg.jpg");
        mButtonTopPlayers = new ButtonClass("score/1.png", "score/1s.png", 0, 0, BUTTON_TOP_PLAYERS, this);
        // Centres the button horizontally: on a 240-wide screen with a 100-wide image, x is (240 -
        // 100) / 2 = 70.
        mButtonTopPlayers.SetCordinates((MMITMainMidlet.GetScreenWidth() - mButtonTopPlayers.GetWidthOfImage()) / 2, 200);
        mButtonBack = new ButtonClass("gameButton/3.png", "gameButton/3s.png", 200, 280, BUTTON_BACK, this);
        // A new thread is made on each show because hideNotify stops the previous one.
        mThread = new MMITThread(this, 1);
        mThread.StartThread(200);
    }

    protected void hideNotify() {
        super.hideNotify();
        // Stops the periodic repaints while another screen is current.
        mThread.StopThread();
        mBgImage = null;
        // Cleared buttons are neither drawn nor hit; showNotify builds new ones on the next show.
        mButtonTopPlayers.ClearButton();
        mButtonBack.ClearButton();
    }

    protected void paint(Graphics g) {
        g.drawImage(mBgImage, 0, 0, 0);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Local Best: " + MainCanvas.Convert_Time(mLocalScore), 30, 60, 0);
        // A null score (no answer yet) or "0" both count as no world best, giving "Not Found"
        // twice and "00:00:00".
        boolean isFound = SubmitScore.mScore != null && !"0".equals(SubmitScore.mScore);
        g.drawString("World Best:", 30, 90, 0);
        g.drawString(isFound ? mMIDlet.mSubmitScore.mName : "Not Found", 45, 105, 0);
        g.drawString(isFound ? mMIDlet.mSubmitScore.mCountry : "Not Found", 45, 120, 0);
        g.drawString(isFound ? MainCanvas.Convert_Time(Integer.parseInt(SubmitScore.mScore)) : "00:00:00", 45, 135, 0);
        mButtonTopPlayers.DrawButtons(g);
        // The back button is drawn, and hit-tested in pointerPressed, only on devices without a
        // hardware keyboard; other devices use their own back key.
        if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
            mButtonBack.DrawButtons(g);
        }
    }

    protected void pointerPressed(int x, int y) {
        // A hit calls ButtonClickNotification at once, which may switch screens before the repaint
        // below.
        mButtonTopPlayers.IsButtonPointerPressed(x, y);
        if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
            mButtonBack.IsButtonPointerPressed(x, y);
        }
        // Makes the hit button show its pressed image; DrawButtons shows it for one paint, then
        // resets.
        repaint();
    }

    public void ButtonClickNotification(int aButtonId) {
        if (aButtonId == BUTTON_BACK) {
            Exit();
        } else {
            SubmitScore score = mMIDlet.mSubmitScore;
            // The list is built from the arrays as they stand now; slots the leaderboard did not
            // fill are null.
            mMIDlet.mDisplay.setCurrent(new FancyListView(mMIDlet, score.mNames, score.mCountries, score.mTimes));
        }
    }

    /**
     * The back button and the back soft key return to the menu.
     */
    public void Exit() {
        mMIDlet.StartNewCanvas(new MainMenu(mMIDlet));
    }

    public void MMITThreadNotificationCallback(int aNumber) {
        // Called on each tick of mThread.
        repaint();
    }
}

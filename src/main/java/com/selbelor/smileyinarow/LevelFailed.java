package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This canvas will get displayed after Win , lose and draw.Upon win user can submit his score and upon lose user can rate us or peak a new game. 
 * @see #USER_WIN
 * @see #COMPUTER_WIN
 * @see #DRAW_GAME
 */
public class LevelFailed extends Canvas implements IButtonInterface,IMmitThreadInterface {

    /**
     * Image Declaration for the background of canvas and Title of the canvas
     *
     */
    private Image mBgImage, mTitleImage;
    /**
     * Buttons declaration
     * @see #mButtonBack
     * @see #mButtonPlayAgain
     * @see #mButtonSubmit
     */
    private ButtonClass mButtonBack, mButtonPlayAgain, mButtonSubmit;
    /**
     * @constant
     * @value  1
     */
    private final int BUTTON_BACK = 1;
    /**
     * @constant
     * @value  2
     */
    private final int BUTTON_PLAYAGAIN = 2;
    /**
     * @constant
     * @value  3
     */
    private final int BUTTON_ID_SUBMMIT = 3;
    /**
     * localScore- Variable to store Level score locally
     *
     */
    private int localScore;
    /**
     * currentScore- Variable to store current Level score
     *
     */
    private int currentScore;
    /**
     * Thread Object that periodically repaints the canvas
     *
     */
    private MMITThread mThread;
    /**
     * Reference of MainMidlet class 
     * @see com.selbelor.smileyinarow.MainMIDlet
     * @see #mMIDlet
     *
     */
    private MainMIDlet mMIDlet;
    
    /**
     * 1-Win, 2-Lose,3-Draw
     * @constant
     * @value  1
     */
    private final int USER_WIN = 1;
    private final int COMPUTER_WIN = 2;
    private final int DRAW_GAME = 3;
    
    /**
     * mGameResult- USER_WIN, COMPUTER_WIN or DRAW_GAME
     *
     */
    private int mGameResult;

    /**
     * LevelFailed Constructor
     * @param mainMIDlet It is the reference of MainMIDlet class 
     * @param win        It is to determine win or lose
     * @see com.selbelor.smileyinarow.MainMIDlet
     * @see #mMIDlet
     *
     */
    public LevelFailed(MainMIDlet mainMIDlet, int win) {
        this.setFullScreenMode(true);
        mGameResult = win;
        mMIDlet = mainMIDlet;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            // The back soft key always returns to the main menu, whatever the result was.
            public void Exit() {
                mMIDlet.StartNewCanvas(new MainMenu(mMIDlet));
            }
        });
    }

    /**
     * This function get called when canvas gets displayed on screen
     *
     */
    protected void showNotify() {
        super.showNotify();
        // Marks the game as back in its initial state whenever the result screen appears.
        MainCanvas.mGameState = GameState.GAMEINITIAL;
        // The stored text must be a decimal integer or parseInt throws; "0" is returned when
        // nothing has been saved yet.
        localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
        // The shared game score is divided by 20 before it is shown or saved; for example a
        // mGameScore of 1200 gives 60, which Convert_Time then formats.
        currentScore = MainMIDlet.mGameScore / 20;
        // Only a win with a positive time is saved under "locals", and only when it beats the
        // stored one; a stored 0 counts as no record. With 90 saved and a win in 60, 60 is
        // written; with 45 saved, 45 stays.
        if (mGameResult == USER_WIN && currentScore > 0 && (localScore > currentScore || localScore==0)) {
            FileHandler.WriteData("locals", "" + currentScore);
        }
        // Read back so localScore shows what is actually stored after the comparison.
        localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
        mBgImage = MMITMainMidlet.loadImage("failed/failedbg.jpg");
        if (mGameResult == USER_WIN) {
            mTitleImage = MMITMainMidlet.loadImage("failed/win.png");
        } else if (mGameResult == COMPUTER_WIN) {
            mTitleImage = MMITMainMidlet.loadImage("failed/lose.png");
        } else {
            mTitleImage = MMITMainMidlet.loadImage("failed/draw.png");
        }
        // Both layouts create the same two ids. On a win the 1.png submit button sits on top at y
        // 80 with play again below at 125; otherwise the 3.png button takes the lower slot and
        // play again moves up. ButtonClickNotification resolves BUTTON_ID_SUBMMIT by mGameResult.
        if (mGameResult == USER_WIN) {
            mButtonPlayAgain = new ButtonClass("failed/2.png", "failed/2s.png", 0, 0, BUTTON_PLAYAGAIN, this);
            mButtonSubmit = new ButtonClass("failed/1.png", "failed/1s.png", 0, 0, BUTTON_ID_SUBMMIT, this);
            mButtonSubmit.SetCordinates((MMITMainMidlet.GetScreenWidth() - mButtonSubmit.GetWidthOfImage()) / 2, 80);
            mButtonPlayAgain.SetCordinates((MMITMainMidlet.GetScreenWidth() - mButtonPlayAgain.GetWidthOfImage()) / 2, 125);
        } else {
            mButtonPlayAgain = new ButtonClass("failed/2.png", "failed/2s.png", 0, 0, BUTTON_PLAYAGAIN, this);
            mButtonSubmit = new ButtonClass("failed/3.png", "failed/3s.png", 0, 0, BUTTON_ID_SUBMMIT, this);
            mButtonSubmit.SetCordinates((MMITMainMidlet.GetScreenWidth() - mButtonSubmit.GetWidthOfImage()) / 2, 125);
            mButtonPlayAgain.SetCordinates((MMITMainMidlet.GetScreenWidth() - mButtonPlayAgain.GetWidthOfImage()) / 2, 80);
        }

        // Fixed position for the 240 by 320 layout set in MainMIDlet; this button is only drawn
        // and hit-tested when the device has no hardware back key.
        mButtonBack = new ButtonClass("gameButton/3.png", "gameButton/3s.png", 200, 280, BUTTON_BACK, this);
        // Called before the first paint reads SubmitScore.mScore and the shared flag image.
        mMIDlet.mSubmitScore.getScore();
        SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
         // Repaints this canvas through MMITThreadNotificationCallback on a period of 200; it is
         // stopped again in hideNotify.
         mThread = new MMITThread(this, 1);
        mThread.StartThread(200);
    }

    /**
     * This function get called when canvas close(Put background image referneces  tp null)
     *
     */
    protected void hideNotify() {
        super.hideNotify();
        // Any exception here is ignored, so hiding the screen never passes an error on.
        try {
            mButtonBack.ClearButton();
            mBgImage = null;
            // Stopping the thread ends the periodic repaints and backlight calls while the screen
            // is hidden.
            mThread.StopThread();
            mButtonPlayAgain.ClearButton();
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * This will draw the user interface elements(score strings,background,buttons) on the canvas
     *
     */
    protected void paint(Graphics g) {
        // Drawn back to front: background, title, buttons, text, then the banner so it stays on
        // top.
        g.drawImage(mBgImage, 0, 0, 0);
        // The title is centred horizontally at y 10.
        g.drawImage(mTitleImage, (MMITMainMidlet.GetScreenWidth() - mTitleImage.getWidth()) / 2, 10, 0);
        mButtonPlayAgain.DrawButtons(g);
        if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
        mButtonBack.DrawButtons(g);
        }
        mButtonSubmit.DrawButtons(g);
           g.setColor(255,255,255);
        Font newFont=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(newFont);
        // A null or "0" score shows placeholder text; any other value must parse as an integer for
        // Convert_Time.
        if (!"0".equals(SubmitScore.mScore) && SubmitScore.mScore!=null) {
         g.drawString(""+mMIDlet.mSubmitScore.mName, 59, 208,0);
            g.drawString(""+mMIDlet.mSubmitScore.mCountry, 72, 220,0);
            g.drawString(MainCanvas.Convert_Time(Integer.parseInt(SubmitScore.mScore)), 60, 232,0);
            if (SubmitScore.mFlagImage!=null) {
               g.drawImage(SubmitScore.mFlagImage,160,190,0);
            }          
         
        }else{
         g.drawString("Not Found", 59, 208,0);
            g.drawString("Not Found", 72, 220,0);
            g.drawString("00:00:00", 60, 232,0);
 if (SubmitScore.mFlagImage!=null) {
               g.drawImage(SubmitScore.mFlagImage,160,190,0);
            } 
        }
        // The current result is drawn at y 278 and the stored local value below it.
        g.drawString(MainCanvas.Convert_Time(currentScore), 85, 278,0);
        g.drawString(MainCanvas.Convert_Time(localScore), 85, 290,0);
        // The banner callback repaints this canvas whenever the ad changes.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            public void BannerChangedNotification(boolean mShowingAds) {
                repaint();
            }
        }, 100, 15, this);
    }

     protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        mButtonPlayAgain.IsButtonPointerPressed(x, y);
        if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
            mButtonBack.IsButtonPointerPressed(x, y);
        }
        mButtonSubmit.IsButtonPointerPressed(x, y);

        // Every tap repaints, whether or not the banner took it.
        if (!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
            repaint();
        } else {
            repaint();
        }
    }

    /**
     * Canvas must implement this method to listen to the button click.
     *
     * @param aButtonId Id of the button which was clicked.
     */
    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            case BUTTON_BACK:
                mMIDlet.StartNewCanvas(new MainMenu(mMIDlet));
                break;
            case BUTTON_PLAYAGAIN:
                // The score is reset before the new MainCanvas is built, so the next game starts
                // from zero.
                MainMIDlet.mGameScore = 0;
                mMIDlet.StartNewCanvas(new MainCanvas(mMIDlet));
                
                break;
            case BUTTON_ID_SUBMMIT:
            // Only a win with a positive score opens the submit screen, and a win with 0 does
            // nothing but repaint. After a loss or draw the same button opens the rating page.
            if (mGameResult == USER_WIN) {             
           if (currentScore>0) {
                MainMIDlet.mMaintMidlet.mSubmitScore.submitScore(currentScore);
                MainMIDlet.mMaintMidlet.mDisplay.setCurrent(MainMIDlet.mMaintMidlet.mSubmitScore);
               }  
 
            }else{
             MMITMainMidlet.LaunchBrowser("http://www.vendor-apps.example/moreapps/rateus/mmit_rate_us.aspx?id=" + BannerStarterImpl.mBlockFileName + "&clientid=100&platform=" + "j2me" + "&adsstatus=1");
            
            }
                break;
        }
        repaint();
    }
  /* --- Callback methods of MMITThreadInterface Interface ---- */
    /**
     *This method will be get called by the Mmit thread every period of time defined in the MMIT Thread class; it repaints the canvas and keeps the lights on
     * @param aNumber Iteration Number
     *
     */
  public void MMITThreadNotificationCallback(int aNumber) {
      // setLights(0, 100) sets the backlight to full on each tick, keeping the screen lit while
      // the result is shown.
      repaint();
         DeviceControl.setLights(0, 100);
  
  }
}

package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * This class is the main class of this game i.e. Smiley in a Row.
 * @see  MainMIDlet#StartNewCanvas(Canvas) 
 * @see #mDisplay
 */
public class MainMIDlet extends MIDlet {

    /**
     * This is the reference of the Display class, which is used to get the control of the screen contents.
     * @see javax.microedition.lcdui
     */
    public Display mDisplay;
    /**
     * This is the instance of the MainMIDlet class.
     * Current instance is used to provide a reference of the MIDlet so that you
     * can pass it to other classes whenever this reference is needed.
     */
    public static MainMIDlet mMaintMidlet;
    /**
     * This is the reference of the ScoreCanvas that represents score screen of the product.
     * @see com.selbelor.smileyinarow.ScoreCanvas
     */
    public ScoreCanvas mScoreCanvas;
    /**
     * This variable will hold game score which is used by other classes of the product.
     */
    public static int mGameScore;
    /**
     * This variable is used to check that is score screen is being shown or not.
     */
    public static boolean IsShowScore = true;
    /***
     * Splash screen view shown at startup.
     * @see com.selbelor.utilities.advertisement_v3 
     * @see #mSplashScreenView
     */
    private SplashScreenView mSplashScreenView;

    /**
     * It is midlet start api which will get called when user select game from application menu first time.
     * 
     * @see MMITMainMidlet#InitializeMMITMidlet 
     * @throws javax.microedition.midlet.MIDletStateChangeException 
     */
    public void startApp() throws MIDletStateChangeException {
        // Set first so other classes can reach this MIDlet through the static reference during
        // initialisation.
        mMaintMidlet = this;
        // Sound starts switched off for all buttons.
        ButtonClass.mSoundOnStatus = false;
        mDisplay = Display.getDisplay(this);
        String BLOCK_FILE = "SmileyInARow_J2me";
        // The layout is designed for 240 by 320; fixed coordinates in the canvases, such as the
        // back button at 200, 280, assume this size.
        MMITMainMidlet.InitializeMMITMidlet(240, 320, this, mDisplay, BLOCK_FILE);
        startMainApp();
    }
    /**
     * This Variable will have the reference of the SubmitScore class 
     * @see com.selbelor.smileyinarow.SubmitScore 
     * @see #mSubmitScore
     */
    public SubmitScore mSubmitScore;
    /** 
     * Variable for storing the sound status, True sound on and False sound off.
     */
    public static boolean isSoundPlay = false;
    /**
     * Plays the game's sounds; MainCanvas uses it while isSoundPlay is true.
     * @see com.selbelor.smileyinarow.SoundPlayer
     */
    public static SoundPlayer mSoundPlayer;
    /**
     *It is the product code of the game.
     * @editable
     */
    public static String GameCode = "SmileyInARow_J";

    /**
     * This method will create the object of SplashScreenView and also this method will start the Splash screen.
     */
    public void StartSplashScreen() {
        // The splash view is passed to LaunchFullScreenAds rather than set on the display here.
        mSplashScreenView = new SplashScreenView(3000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    /**
     * Starts the new canvas in the application
     * @param aNewCanvas This is the new canvas which will be displayed in the application
     */
    public void StartNewCanvas(Canvas aNewCanvas) {
        mDisplay.setCurrent(aNewCanvas);
    }

    /**
     * Method will be called when user close the application
     */
    public void close() {
        // Exit goes through MMITExit, so closing always launches the full-screen ads.
        MMITExit();
    }

    /**
     * This method creates the score screens and starts the splash screen.
     */
    public void startMainApp() {
        // Both screens are created once here and reused later. LevelFailed and MainMenu read
        // mScoreCanvas and mSubmitScore from this instance, so both must exist before any of those
        // screens is shown.
        mScoreCanvas = new ScoreCanvas(this);
        mSubmitScore = new SubmitScore();

        StartSplashScreen();
    }

    /**
     * This method will get Called when user click on the advertisement and again
     * comes back to the application.
     *
     * It sets the advertisement Displayable as the current display.
     */
    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }

    /**
     * Close the MMIT Midlet content by launching the full screen ads without a next screen.
     * @see com.selbelor.utilities.advertisement_v3.BannerStarterImpl#LaunchFullScreenAds
     */
    public void MMITExit() {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }

    protected void pauseApp() {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        throw new UnsupportedOperationException("Not supported yet.");

    }
}

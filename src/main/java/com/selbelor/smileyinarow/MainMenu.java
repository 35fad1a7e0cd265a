package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.advertisement_v3.ShortPromo;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * MainMenu is the main Menu canvas of the application which provides game options to the user from where user can play, see scores, get more apps, read about and help, like the product or exit.
 */
public class MainMenu extends Canvas implements IButtonInterface {

    /*
     * Id for the buttons
     */
    /** 
     * @constant
     * @value 1
     */
    private final int BUTTON_ID_PLAY = 1;
    /** 
     * @constant
     * @value 2
     */
    private final int BUTTON_ID_STORE = 2;
    /** 
     * @constant
     * @value 3
     */
    private final int BUTTON_ID_SCORE = 3;
    /** 
     * @constant
     * @value 4
     */
    private final int BUTTON_ID_ABOUT = 4;
    /** 
     * @constant
     * @value 5
     */
    private final int BUTTON_ID_HELP = 5;
    /** 
     * @constant
     * @value 6
     */
    private final int BUTTON_ID_LIKE = 6;
    /** 
     * @constant
     * @value 7
     */
    private final int BUTTON_ID_EXIT = 7;

    /**
     * This will determine whether to show advertisement or not when coming back to menu
     * @value  false
     * @editable
     */
    private boolean isShowAds = false;
    /**
     * Buttons List of the MainMenu Screen.
     * These buttons will be drawn on the screen itself using button class.
     * @see #LoadButton()
     */
    private ButtonClass[] mMenuButton = new ButtonClass[7];


    /**
     * Level value shared with other classes.
     * @editable
     */
    public static int mLevel;
    /**
     * This image will be store the background of the presented for selecting option.
     * The background will be loaded in Show Notify method and will be made null on Hide notify method.
     * @editable
     * @see javax.microedition.lcdui.Image
     */
    private Image mBackground = null;
    /**
     * MMITMidlet Class Reference for creating and starting new product from here.
     * @see #mMidlet
     * @see com.selbelor.smileyinarow.MainMIDlet
     */
    private MainMIDlet mMidlet;

    /**
     * This is the class constructor of this class.
     * In this method we will set full screen mode on.
     * @see MMITMainMidlet#SetBackCommand
     * @param aMidlet MMITMIDlet class object
     *
     */
    protected MainMenu(MainMIDlet aMidlet) {
        super();
        /* To set full screen mode */
        setFullScreenMode(true);
        mMidlet = aMidlet;
        /*
         * Method of the MMITMainMidlet class that is being used here for setting back command
         * on this screen and this command will get triggered on clicking back soft key.
         */
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            // The back soft key on the menu closes the application through MainMIDlet.close.
            public void Exit() {
                mMidlet.close();
            }
        });
    }

    /**
     * This method will load all the buttons needed for this screen.
     * @editable buttons position as given below
     */
    public void LoadButton() {

        //Loading dynamic created buttons respective class button ID
        int buttonId[] = {BUTTON_ID_PLAY, BUTTON_ID_SCORE, BUTTON_ID_STORE, BUTTON_ID_ABOUT, BUTTON_ID_HELP, BUTTON_ID_LIKE, BUTTON_ID_EXIT};
        // The ids are listed in image order, so menu/2.png is the score button and menu/3.png the
        // store button. This array and mMenuButton must both hold seven entries.
        for (int i = 0; i < mMenuButton.length; i++) {
            //Loading Buttons which is kept in menu folder named 1.png,2.png,and so on(started from left top corner).
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png", "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            //Setting buttons co-ordinates using button class 
            if (i < 3) {
                // The first three buttons are centred and stacked 50 apart, at y 110, 160 and 210.
                mMenuButton[i].SetCordinates((MMITMainMidlet.GetScreenWidth() - mMenuButton[i].GetWidthOfImage()) / 2, 110 + i * 50);
            } else {
                // The other four share a row at y 270, 17 apart, using each button's own width.
                // With a width of 40 the x values are 17, 74, 131 and 188. When the hardware back
                // key hides the exit button, the row starts at 45 instead, giving 45, 102 and 159
                // for the three still shown.
                if (MMITMainMidlet.IsHardwareBackKeySupported()) {
                    mMenuButton[i].SetCordinates(45 + ((i - 3) * (mMenuButton[i].GetWidthOfImage() + 17)), 270);
                } else {
                    mMenuButton[i].SetCordinates(17 + ((i - 3) * (mMenuButton[i].GetWidthOfImage() + 17)), 270);
                }
            }
        }
    }

    /**
     * This method is called by the midlet itself when this screen will get displayed on the screen.
     * When screen get displayed on the screen, this method will load the background image.
     * @see #LoadButton()
     */
    protected void showNotify() {
        super.showNotify();
        // Set by the About and Help buttons, so one full-screen ad is tried when returning from
        // those screens; it is cleared so this happens once.
        if (isShowAds) {
            BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
            isShowAds = false;
        }
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        // Buttons are created anew on every show because hideNotify clears them.
        LoadButton();
    }

    /**
     * This method is called by the midlet itself when this screen will get closed.
     * When this screen get closed, this method will clear the all buttons from the screen.
     * Making mBackground null, and calling garbage collector using system.gc()  
     *
     */
    protected void hideNotify() {
        super.hideNotify();
        // Background and button images are released while hidden, and showNotify reloads both.
        mBackground = null;
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();
        }

        System.gc();
    }

  
    /**
     * Must implement for getting the touch screen Event.
     *
     * With the help of this call we will check the every mouse pressed event,
     * if pressed event happened on any button then we will perform the action
     * accordingly in the ButtonClickNotification() callBack,
     * else part will perform the some of the useful tasks
     *
     * @param x Point of the mouse pressed on x-Axis
     * @param y Point of the mouse pressed on y-Axis
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);

         // When not IsFullFile, the short promo gets the tap first: a hit repaints and stops here,
         // and while ShortPromo.mUcBrowser is set all menu taps are ignored.
         if (!BannerStarterImpl.IsFullFile()) {
         if(ShortPromo.pointerPressed(x, y)){
         repaint();
         return;
         }
         if(ShortPromo.mUcBrowser!=null)
         return;
         }
        // The banner result is not used, and button hits are still tested after it.
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        for (int i = 0; i < mMenuButton.length; i++) {
            // Checking button pointer pressed event
            if (i == mMenuButton.length - 1) {
                // The exit button, last in the array, is only active when there is no hardware
                // back key, matching paint.
                if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                    mMenuButton[i].IsButtonPointerPressed(x, y);
                }
            } else {
                mMenuButton[i].IsButtonPointerPressed(x, y);
            }
            repaint();
        }
    }

    /**
     * During the life cycle of this screen this method will be called as soon as some thing happen that need re-paint
     * In this method we will draw:
     * # Background(Loaded in showNotify)
     * # Buttons itself
     * # Advertisement and short promo
     * @see #showNotify()
     * @param graphics Graphics Object
     */
    public void paint(Graphics graphics) {
        // Drawn before the buttons; showNotify must have loaded it first.
        graphics.drawImage(mBackground, 0, 0, 0);
        //Loop will draw the buttons on the screen
        for (int i = 0; i < mMenuButton.length; i++) {
            if (i == mMenuButton.length - 1) {
                if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                    mMenuButton[i].DrawButtons(graphics);
                }
            } else {
                mMenuButton[i].DrawButtons(graphics);
            }
        }
        //Drawing Advertisement on the screen
        BannerStarterImpl.mAdsHandler.DrawGraphics(graphics,true,false,new IBannerChangeCallback(){
            public void BannerChangedNotification(boolean mShowingAds) {
                repaint();
            }
        },100,15,this);
        // This is the same IsFullFile condition as in pointerPressed, so the promo is only drawn
        // where it can also be tapped.
        if (!BannerStarterImpl.IsFullFile()) {
            ShortPromo.paint(180, 80, 50, 50, graphics, this);
        }
    }

    /**
     * Perform action when the button is clicked
     * A switch case is used here inside which we will handle all the button click event
     * according to the button id provided while creating the button
     *
     * @param aButtonId Id of the button
     */
    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            case BUTTON_ID_PLAY:
                // The score is reset before a new game, as in LevelFailed's play again.
                MainMIDlet.mGameScore = 0;
                mMidlet.StartNewCanvas(new MainCanvas(mMidlet));
                break;
            case BUTTON_ID_STORE:
                //Launch Browser method of the MMITMainMidlet class
                MMITMainMidlet.LaunchBrowser("http://www.vendor-apps.example/moreapps/j2me/moreapps.aspx?client=100");

                break;
            case BUTTON_ID_SCORE:
                // Marks the score screen as shown before switching to it.
                MainMIDlet.IsShowScore = true;
                mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
                break;

            case BUTTON_ID_ABOUT:
                // Returning to this menu from About will first try a full-screen ad.
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("gameImage/about.png", this);
                about.setBackgroundColor(0xB69768);
                MainMIDlet.mMaintMidlet.mDisplay.setCurrent(about);
                break;

            case BUTTON_ID_HELP:
                isShowAds = true;
                // The same image serves both button states, and the button sits at 200, 5.
                AboutProductCanvas theHelpCanvas = new AboutProductCanvas("gameImage/help.jpg","gameButton/3.png","gameButton/3.png", this);
                theHelpCanvas.SetXYPositionOfButton(200, 5);
               
                MainMIDlet.mMaintMidlet.mDisplay.setCurrent(theHelpCanvas);
                break;

            case BUTTON_ID_LIKE:

                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Example-Games/100000000000000");
                break;
            case BUTTON_ID_EXIT:
                // Exit goes through close, the same path as the back soft key.
                mMidlet.close();
                break;
        }
    }
}

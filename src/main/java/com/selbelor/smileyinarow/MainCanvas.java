/*
 * Runs a two-player drop-and-connect game on a 6-row, 7-column grid, where the user taps a column
 * and the computer answers with its own piece. A timer thread calls MMITThreadNotificationCallback
 * on each tick. That callback lets pieces fall, places the computer's piece once isCompleteDown is
 * set, checks for a draw or a line of four, and after a game ends hands a LevelFailed screen to
 * the ads handler. pointerPressed and ButtonClickNotification change the shared state that the
 * tick reads: mGameState, the column heights in mSmilePos, the move log in mSmileIndex and the
 * turn flags. showNotify loads resources, resets the board and starts the thread, and hideNotify
 * stops it and frees images.
 */
package com.selbelor.smileyinarow;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This is The Main Canvas Class
 */
public class MainCanvas extends Canvas implements IMmitThreadInterface,
		IButtonInterface, IMmitSoundPlayerInterface {

	// Image For the Background
	private Image mBgImage;

	// Image fo the Game Frame
	private Image mFrameImage;

	// Image For the Win Line
	private Image mLineImage;

	/**
	 * Drawn centred over the board while the state is GAMEINITIAL, in place of the pause button.
	 */
	private Image mTapImage;

	/**
	 * Full-screen background painted instead of the board while the state is PAUSED.
	 */
	private Image mPauseBgImage;

	// Buttons for the Game
	private ButtonClass mButtonBack, mButtonUndo, mButtonReset;

	/**
	 * Drawn only once play has started; pressing it routes PAUSE through ButtonClickNotification.
	 */
	private ButtonClass mButtonPause;

	/**
	 * Pause-menu buttons with ids RESUME + i, so index 0, 1 and 2 give RESUME, NEWGAME and BACK;
	 * the last one sits in the bottom-right corner.
	 */
	private ButtonClass[] mGameButton = new ButtonClass[3];

	// mSmilePos array Holds the highest occupied row of each column
	private int mSmilePos[] = { -1, -1, -1, -1, -1, -1, -1 };

	/**
	 * Number of same pieces in a row needed to win; the AI searches also use it as their window
	 * length.
	 */
	private int mTotalMatch = 4;

	/**
	 * Count of moves made so far and the next free slot in mSmileIndex; reaching 42 (6 x 7) means
	 * the board is full.
	 */
	private int mRemoveIndex = 0;

	/**
	 * Running count shared by the check* scans; it is reset at each gap, each foreign piece and
	 * each new row, column or diagonal.
	 */
	private int mMatchCount = 0;

	// Screen Width of the Screen
	private int mScreenWidth;

	// Screen Height of the Screen
	private int mScreenHeight;

	// X Position to Draw Line Image
	private int mLineX;

	// Y Position to Draw Line Image
	private int mLineY;

	/**
	 * Ticks counted since the game ended: the result sound plays at 4, and the hand-off to
	 * LevelFailed starts at 10.
	 */
	private int mGameOverCounter = 0;

	/**
	 * Cells of the first and the fourth piece of the last line found, written by the check*
	 * methods and read by lineDraw; -1 means no line.
	 */
	private int startRow, startCol, stopRow, stopCol;

	/**
	 * Which line image to load and how to place it: one of HORIZONTAL to RIGHTTOLEFT, or -1 when
	 * no line was found.
	 */
	private int linePos;

	// Result of the game: USER_WIN, COMPUTER_WIN or DRAW_GAME
	private int mGameResult = 0;

	/**
	 * Outcome codes stored in mGameResult and passed on to LevelFailed.
	 */
	private final int USER_WIN = 1, COMPUTER_WIN = 2, DRAW_GAME = 3;

	// Constants for the Line Draw
	private final int HORIZONTAL = 1, VERTICAL = 2, LEFTTORIGHT = 3,
			RIGHTTOLEFT = 4;

	/**
	 * Button ids for ButtonClickNotification; RESUME, NEWGAME and BACK are consecutive so the
	 * pause menu can use RESUME + i.
	 */
	private final int PAUSE = 1, UNDO = 2, RESET = 3, RESUME = 4, NEWGAME = 5,
			BACK = 6;

	private final int ROWS = 6;

	private final int COLUMN = 7;

	/**
	 * Ids understood by playSound; any other id plays nothing.
	 */
	private final int BACKGROUND_SOUND = 1, GAMEOVER_SOUND = 2, WIN_SOUND = 3,
			DOWN_SOUND = 4;

	/**
	 * Id given to MMITThread and matched again in MMITThreadNotificationCallback.
	 */
	private final int WIRE_THREAD = 1;

	private MainMIDlet mMIDlet;

	/**
	 * One tap region per column, 30 pixels wide from x = 15 and y from 80 to 300; for example,
	 * column 2 spans x 75 to 104.
	 */
	private Rectangle mTouchRectangles[] = new Rectangle[COLUMN];

	/**
	 * Board indexed [row][column]; null marks an empty cell.
	 */
	private Smiley mSmiley[][] = new Smiley[ROWS][COLUMN];

	/**
	 * Move log of up to 42 entries, each holding the row digit followed by the column digit, so
	 * row 3, column 5 is stored as "35"; UNDO parses the digits back with charAt, which works
	 * because both indexes stay below 10.
	 */
	private String mSmileIndex[] = new String[42];

	/**
	 * Static, so the current state is visible outside this canvas.
	 */
	public static GameState mGameState;

	public boolean isCheckWiner = false;

	/**
	 * Set once the computer has placed its piece for the current turn, so a later tick does not
	 * place a second one; cleared by reset and undo.
	 */
	public boolean isAddedSmiley = false;

	/**
	 * Public flag that gates the computer's move together with isAddedSmiley; while it is true,
	 * taps on the board are ignored.
	 */
	public boolean isCompleteDown = false;

	/**
	 * Set when the user drops a piece; while true it blocks new taps, undo, and the win checks in
	 * the tick.
	 */
	public boolean isPointerPressed = false;

	/**
	 * Makes the first GetComputerPos call of a game return a random column instead of searching.
	 */
	private boolean isComputerFirstChance = true;

	private MMITThread mThread;

	/**
	 * Only stores the MIDlet and the screen size; images, buttons and the thread are created in
	 * showNotify.
	 */
	public MainCanvas(MainMIDlet mMIDlet) {

		setFullScreenMode(true);

		this.mMIDlet = mMIDlet;

		mScreenWidth = MMITMainMidlet.GetScreenWidth();

		mScreenHeight = MMITMainMidlet.GetScreenHeight();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Canvas#showNotify()
	 */
	protected void showNotify() {
		super.showNotify();

		// Resources are reloaded each time the canvas is shown, because hideNotify drops them.
		mBgImage = MMITMainMidlet.loadImage("gameImage/background.jpg");
		mFrameImage = MMITMainMidlet.loadImage("gameImage/frame.png");
		mPauseBgImage = MMITMainMidlet.loadImage("pause/pausedbg.jpg");
		mTapImage = MMITMainMidlet.loadImage("gameImage/taptoplay.png");

		// The last pause-menu button reuses the back image at the bottom-right corner with a
		// 5-pixel margin; the others are centred at y = 100 and y = 150.
		for (int i = 0; i < mGameButton.length; i++) {
			if (i == mGameButton.length - 1) {
				mGameButton[i] = new ButtonClass("gameButton/3.png",
						"gameButton/3s.png", 0, 0, RESUME + i, this);
				mGameButton[i].SetCordinates(mScreenWidth
						- mGameButton[i].GetWidthOfImage() - 5, mScreenHeight
						- mGameButton[i].GetHeightOfImage() - 5);
			} else {
				mGameButton[i] = new ButtonClass("pause/" + (i + 1) + ".png",
						"pause/" + (i + 1) + "s.png", 0, 0, RESUME + i, this);
				mGameButton[i].SetCordinates((mScreenWidth - mGameButton[i]
						.GetWidthOfImage()) / 2, 100 + (i * 50));
			}
		}

		mButtonReset = new ButtonClass("gameButton/reset.png",
				"gameButton/resetp.png", 18, 82, RESET, this);
		mButtonUndo = new ButtonClass("gameButton/undo.png",
				"gameButton/undop.png", 180, 82, UNDO, this);

		mButtonBack = new ButtonClass("gameButton/3.png",
				"gameButton/3s.png", mScreenWidth - 45, mScreenHeight - 45,
				BACK, this);

		mButtonPause = new ButtonClass("gameButton/pause.png",
				"gameButton/pause.png", 10, 10, PAUSE, this);

		// Column rectangle k runs from 15 + 30k to 44 + 30k, matching the x that pointerPressed
		// passes to a new Smiley.
		for (int i = 0; i < mTouchRectangles.length; i++) {
			mTouchRectangles[i] = new Rectangle(15 + (i) * 30, 80,
					15 + (i) * 30 + 29, 300, false);
		}

		// Each showing starts a fresh game that waits for a first tap; the board, log, flags and
		// score are cleared below.
		mGameState = GameState.GAMEINITIAL;

		// Blank every log slot so UNDO never meets stale entries from an earlier game.
		for (int i = 0; i < 42; i++) {
			mSmileIndex[i] = new String("");
		}

		for (int i = 0; i < COLUMN; i++) {
			mSmilePos[i] = -1;
		}
		mRemoveIndex = 0;
		mGameOverCounter = 0;
		mLineImage = null;

		// Game Score
		MainMIDlet.mGameScore = 0;
		isCheckWiner = false;
		isAddedSmiley = false;
		isCompleteDown = false;
		isPointerPressed = false;
		isComputerFirstChance = true;

		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLUMN; j++) {
				mSmiley[i][j] = null;
			}
		}
		// Initial LineX Position
		mLineX = -200;
		// The thread starts last, so its first tick sees a fully reset board.
		mThread = new MMITThread(this, WIRE_THREAD);
		mThread.StartThread(50);

	}

	/**
	 * Sound is started on a separate thread so the caller, a tick or an input event, is not held
	 * up. Nothing plays while MainMIDlet.isSoundPlay is false.
	 */
	public void playSound(final int id) { // id=1=bg
		Thread t = new Thread(new Runnable() {
			public void run() {

				if (MainMIDlet.isSoundPlay) {
					if (id == BACKGROUND_SOUND)

					{

						MainMIDlet.mSoundPlayer.playSoundMP3(
								"/res/sound/bg.mp3", 20);
					} else if (id == GAMEOVER_SOUND) {
						MainMIDlet.mSoundPlayer.playSoundMP3(
								"/res/sound/over.mp3", 3);
					} else if (id == WIN_SOUND) {
						MainMIDlet.mSoundPlayer.playSoundMP3(
								"/res/sound/complete.mp3", 2);
					} else if (id == DOWN_SOUND) {
						MainMIDlet.mSoundPlayer.playSoundMP3(
								"/res/sound/down.mp3", 1);
					}

				}
			}
		});
		t.start();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.
	 * Graphics)
	 */
	protected void paint(Graphics g) {

		// The board is drawn in layers: background, pieces, win line, then the frame on top of
		// them, then the timer text and buttons.
		if (mGameState != GameState.PAUSED) {

			g.drawImage(mBgImage, 0, 0, 0);

			for (int i = 0; i < ROWS; i++) {
				for (int j = 0; j < COLUMN; j++) {
					if (mSmiley[i][j] != null) {

						mSmiley[i][j].paint(g);
					}

				}
			}

			if (mLineImage != null) {
				g.drawImage(mLineImage, mLineX, mLineY, 0);
			}

			g.drawImage(mFrameImage, 0, 0, 0);
			g.setColor(255, 255, 255);

			Font newFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
			g.setFont(newFont);

			// mGameScore rises by one on each playing tick and is shown as a time after dividing
			// by 20; for example, 1200 ticks gives 60, shown as "00:01:00".
			g.drawString(Convert_Time(MainMIDlet.mGameScore / 20),
					95, 85, 0);

			if (mGameState == GameState.GAMEINITIAL) {
				g.drawImage(mTapImage, (mScreenWidth - mTapImage.getWidth()) / 2,
						(mScreenHeight - mTapImage.getHeight()) / 2, 0);

			} else {
				mButtonPause.DrawButtons(g);
			}
			mButtonReset.DrawButtons(g);
			mButtonUndo.DrawButtons(g);
			mButtonBack.DrawButtons(g);

		} else if (mGameState == GameState.PAUSED) {

			g.drawImage(mPauseBgImage, 0, 0, 0);
			for (int i = 0; i < mGameButton.length; i++) {
				mGameButton[i].DrawButtons(g);
			}

			// The pause screen also draws an ad banner, and the callback repaints the canvas
			// whenever the banner changes.
			BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
					new IBannerChangeCallback() {

						public void BannerChangedNotification(boolean mShowingAds) {
							repaint();
						}
					}, 100, 15, this);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Canvas#pointerPressed(int, int)
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// The first tap only starts the game and its music; it does not drop a piece. The sound
		// player is created lazily on this first start.
		if (mGameState == GameState.GAMEINITIAL) {
			mGameState = GameState.PLAYING;
			if(MainMIDlet.mSoundPlayer == null){
				MainMIDlet.mSoundPlayer=new SoundPlayer(this);	
			}
			
			
			playSound(BACKGROUND_SOUND); // Start the game music

		} else if (mGameState == GameState.PAUSED) {
			for (int i = 0; i < mGameButton.length; i++) {

				mGameButton[i].IsButtonPointerPressed(x, y);
			}

			// Taps on the pause screen go to the menu buttons, then to the ad banner; both paths
			// end in a repaint.
			if (BannerStarterImpl.mAdsHandler
					.IsAdsClicked(x, y, true, false) == false) {
				repaint();
				return;
			}
		} else if (mGameState == GameState.PLAYING) {

			// Control buttons are tested before the board, and each return stops a button tap from
			// also dropping a piece.
			if (mButtonReset.IsButtonPointerPressed(x, y)) {
				repaint();
				return;
			}

			if (mButtonUndo.IsButtonPointerPressed(x, y)) {
				repaint();

				return;
			}

			if (mButtonBack.IsButtonPointerPressed(x, y)) {
				repaint();
				return;
			}

			if (mButtonPause.IsButtonPointerPressed(x, y)) {
				repaint();

				return;
			}

			// The board takes taps only while no piece is falling and no computer move is pending.
			if (!isCompleteDown && !isPointerPressed) {
				for (int k = 0; k < mTouchRectangles.length; k++) {
					if (mTouchRectangles[k].contains(x, y)) {

						// A column accepts a piece while its top row index is below 5; a tap on a
						// full column is used up by the break with no move.
						if (mSmilePos[k] < 5) {
							// Lock the Screen
							isPointerPressed = true;
							// increment the particluar column height
							mSmilePos[k]++;

							// Log the move as row digit plus column digit; for example, the third
							// piece in column 4 (height 2) is logged as "24".
							mSmileIndex[mRemoveIndex] = String.valueOf(mSmilePos[k])
									+ String.valueOf(k);
							mRemoveIndex++;
							// New pieces start at the column's x; id 1 marks the user's pieces and
							// id 2 the computer's.
							mSmiley[mSmilePos[k]][k] = new Smiley(
									mTouchRectangles[k].GetX(), 1);

						}
						break;

					}

				}
			}
		}
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selbelor.smileyinarow.IMmitThreadInterface#
	 * MMITThreadNotificationCallback(int)
	 */
	public void MMITThreadNotificationCallback(int aNumber) {

		try {
			switch (aNumber) {
			case WIRE_THREAD:
				if (mGameState == GameState.PLAYING) {

					// Each piece gets its column's current height, which downSmiley uses as its
					// landing target.
					for (int i = 0; i < ROWS; i++) {
						for (int j = 0; j < COLUMN; j++) {
							if (mSmiley[i][j] != null) {
								// Down the Smiley
								mSmiley[i][j].downSmiley(mSmilePos[j], this);
							}

						}
					}
										
					// if the computer has to choice his piece to put
					if (isCompleteDown && !isAddedSmiley) {

						// The flag is set before choosing, so exactly one computer piece is added
						// per turn.
						isAddedSmiley = true;
						// First try to block a user window that is one piece short of four, and
						// only when none exists use the general search for the computer's own
						// pieces.
						int mPos = GenerateComputerCrossChoice(1);

						if (mPos == -1) {
							mPos = GetComputerPos(2);
						}
						// A chosen column that is already full is replaced by random picks until
						// one has room.
						while (mSmilePos[mPos] >= 5) {
							mPos = RandomNumberGenerator.GetRandomNumber(0, 6);
						}
						if (mSmilePos[mPos] < 5) {
							mSmilePos[mPos]++;
							mSmileIndex[mRemoveIndex] = String
									.valueOf(mSmilePos[mPos])
									+ String.valueOf(mPos);
							mRemoveIndex++;
							mSmiley[mSmilePos[mPos]][mPos] = new Smiley(
									mTouchRectangles[mPos].GetX(), 2);

						}

					}

					// 42 logged moves fill all 6 x 7 cells, which ends the game as a draw.
					if (mRemoveIndex == 42) {

						mGameResult = DRAW_GAME;
						mGameState = GameState.GAMEOVER;

						try {
							MainMIDlet.mSoundPlayer.stopAllPlayer();
						} catch (Exception e) {
						}
					}

					// Lines are looked for only while no user piece is still pending. The user is
					// checked first, so if both sides have four in a row, the user wins.
					if (!isPointerPressed) {
						isCheckWiner = false;
						// Reset the line coordinates so that lineDraw can tell when no check
						// recorded a line.
						linePos = -1;
						startRow = -1;
						startCol = -1;
						stopRow = -1;
						stopCol = -1;
						if (checkHorizontal(1)
								|| checkVertical(1)
								|| checkDiagonalLeftToRight(1)
								|| checkDiagonalRightToLeft(1)) {
							lineDraw();
							mGameResult = USER_WIN;
							mGameState = GameState.GAMECOMPLETED;

							try {
								MainMIDlet.mSoundPlayer.stopAllPlayer();
							} catch (Exception e) {
								
							}

						} else if (checkHorizontal(2)
								|| checkVertical(2)
								|| checkDiagonalLeftToRight(2)
								|| checkDiagonalRightToLeft(2)) {
							lineDraw();
							mGameResult = COMPUTER_WIN;
							mGameState = GameState.GAMECOMPLETED;
						
							try {
								MainMIDlet.mSoundPlayer.stopAllPlayer();
							} catch (Exception e) {
								
							}
						}

					}

					// Counts playing ticks only; paint turns this count into the elapsed time
					// shown.
					MainMIDlet.mGameScore++;

				} else if (mGameState == GameState.GAMECOMPLETED
						|| mGameState == GameState.GAMEOVER) {

					// After a game ends, the tick only advances this counter; the board no longer
					// changes.
					mGameOverCounter++;
					
					// The result sound plays once, when the counter reaches 4.
					if(mGameOverCounter == 4)
					{
						if (mGameResult == USER_WIN) {
							playSound(WIN_SOUND);
						} else {
							playSound(GAMEOVER_SOUND);
						}
					}
					// From the tenth tick on, every tick passes a new LevelFailed screen carrying
					// the result to the ads handler, until hideNotify stops the thread.
					if (mGameOverCounter >= 10) {
						BannerStarterImpl.mAdsHandler
								.StartFullScreenAdsSkipIfFull(new LevelFailed(
										mMIDlet, mGameResult));
					}
				}

				break;
			}

			repaint();

			// Keeps the display backlight at level 100 on every tick.
			DeviceControl.setLights(0, 100);

		} catch (Exception e) {
			

		}

	}

	/**
	 * Loads the line image "line/<linePos>.png" and positions it relative to the end pieces
	 * recorded by the last successful check.
	 */
	private void lineDraw() {

		// No check succeeded, so there is no line to draw.
		if (startRow < 0 || startCol < 0 || stopRow < 0 || stopCol < 0) {
			return;
		}

		if (linePos > 0) {
			mLineImage = MMITMainMidlet.loadImage("line/" + linePos
					+ ".png");
		}

		// If either end cell is empty, both ends fall back to the other cell, so the coordinate
		// reads below always use an existing piece.
		if (mSmiley[startRow][startCol] == null) {
			startRow = stopRow;
			startCol = stopCol;
		}

		if (mSmiley[stopRow][stopCol] == null) {
			stopRow = startRow;
			stopCol = startCol;
		}
		switch (linePos) {
		case HORIZONTAL:

			// The line starts 10 pixels into the first piece, halfway down it; for example, a
			// piece at (20, 100) with height 30 gives (30, 115).
			mLineX = mSmiley[startRow][startCol].getX() + 10;

			mLineY = mSmiley[startRow][startCol].getY()
					+ mSmiley[startRow][startCol].getHeight() / 2;

			break;

		case VERTICAL:

			// A vertical line is centred on the stop piece's width and starts 10 pixels below its
			// top.
			mLineX = mSmiley[stopRow][stopCol].getX()
					+ mSmiley[stopRow][stopCol].getWidth() / 2;

			mLineY = mSmiley[stopRow][stopCol].getY() + 10;

			break;

		case LEFTTORIGHT:

			mLineX = mSmiley[startRow][startCol].getX() + 5;

			mLineY = mSmiley[stopRow][stopCol].getY();

			break;

		case RIGHTTOLEFT:

			mLineX = mSmiley[startRow][startCol].getX();

			mLineY = mSmiley[startRow][startCol].getY();

			break;

		}
	}

	/**
	 * This Function check the win for the Horizontal line
	 */
	private boolean checkHorizontal(int id) {
		// Scans each row left to right, counting consecutive pieces of the given id that have
		// finished falling (isDown). Any other piece or gap resets the count, and the first piece
		// of a run becomes the start. For example, a row of 1,1,2,1,1,1,1 resets at column 2 and
		// reports columns 3 to 6.
		mMatchCount = 0;
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLUMN; j++) {
				if (mSmiley[i][j] != null) {
					if (mSmiley[i][j].id == id && mSmiley[i][j].isDown) {
						mMatchCount++;
						if (mMatchCount == 1) {
							startRow = i;
							startCol = j;
						}

					} else {
						mMatchCount = 0;
					}
					if (mMatchCount == mTotalMatch) {
						stopRow = i;
						stopCol = j;
						linePos = HORIZONTAL;

						return true;
					}
				} else {
					mMatchCount = 0;
				}

			}
			// Reset at the end of each row, so a run never continues into the next row.
			mMatchCount = 0;
		}

		return false;

	}

	/**
	 * This Function check the win for the Vertical line
	 */
	private boolean checkVertical(int id) {
		// Same run count as checkHorizontal, but down each column from row 0 to row 5.
		mMatchCount = 0;
		for (int i = 0; i < COLUMN; i++) {
			for (int j = 0; j < ROWS; j++) {
				if (mSmiley[j][i] != null) {
					if (mSmiley[j][i].id == id && mSmiley[j][i].isDown) {
						mMatchCount++;
						if (mMatchCount == 1) {
							startRow = j;
							startCol = i;
						}
					} else {
						mMatchCount = 0;
					}

					if (mMatchCount == mTotalMatch) {
						stopRow = j;
						stopCol = i;
						linePos = VERTICAL;
						return true;
					}

				} else {
					mMatchCount = 0;
				}

			}

			mMatchCount = 0;

		}

		return false;

	}

	/**
	 * This Function check the win for the Diagonal Line from left to right
	 */
	private boolean checkDiagonalLeftToRight(int id) {
		// Walks the six diagonals where row and column both increase and that hold at least four
		// cells. They start at (0,3), (0,2), (0,1), (0,0), (1,0) and (2,0), with lengths 4, 5, 6,
		// 6, 5 and 4. Unlike the straight checks, this one does not test isDown.
		mMatchCount = 0;

		for (int i = 0; i < 4; i++) {
			if (mSmiley[i][i + 3] != null) {

				if (mSmiley[i][i + 3].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = i;
						startCol = i + 3;
					}

				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i;
					stopCol = i + 3;

					linePos = LEFTTORIGHT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}
		}

		// Each diagonal starts from a zero count, so runs never join across diagonals.
		mMatchCount = 0;

		for (int i = 0; i < 5; i++) {
			if (mSmiley[i][i + 2] != null) {

				if (mSmiley[i][i + 2].id == id) {
					mMatchCount++;
					if (mMatchCount == 1) {
						startRow = i;
						startCol = i + 2;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i;
					stopCol = i + 2;
					linePos = LEFTTORIGHT;
					return true;
				}

			} else {
				mMatchCount = 0;
			}
		}

		mMatchCount = 0;

		for (int i = 0; i < 6; i++) {

			if (mSmiley[i][i + 1] != null) {

				if (mSmiley[i][i + 1].id == id) {
					mMatchCount++;
					if (mMatchCount == 1) {
						startRow = i;
						startCol = i + 1;
					}

				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i;
					stopCol = i + 1;
					linePos = LEFTTORIGHT;
					return true;
				}
			}

			else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;

		for (int i = 0; i < 6; i++) {
			if (mSmiley[i][i] != null) {

				if (mSmiley[i][i].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = i;
						startCol = i;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i;
					stopCol = i;
					linePos = LEFTTORIGHT;
					return true;
				}

			} else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;

		for (int i = 0; i < 5; i++) {
			if (mSmiley[i + 1][i] != null) {

				if (mSmiley[i + 1][i].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = i + 1;
						startCol = i;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i + 1;
					stopCol = i;
					linePos = LEFTTORIGHT;
					return true;
				}

			} else {
				mMatchCount = 0;
			}
		}

		mMatchCount = 0;
		for (int i = 0; i < 4; i++) {
			if (mSmiley[i + 2][i] != null) {
				if (mSmiley[i + 2][i].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = i + 2;
						startCol = i;
					}

				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = i + 2;
					stopCol = i;
					linePos = LEFTTORIGHT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}
		}

		return false;

	}

	/**
	 * This Function check the win for the Diagonal Line from right to left
	 */
	private boolean checkDiagonalRightToLeft(int id) {
		// Walks the six diagonals where the row falls as the column rises. They start at (3,0),
		// (4,0), (5,0), (5,1), (5,2) and (5,3), with lengths 4, 5, 6, 6, 5 and 4.
		mMatchCount = 0;

		for (int i = 0; i < 4; i++) {

			if (mSmiley[3 - i][i] != null) {
				if (mSmiley[3 - i][i].id == id) {
					mMatchCount++;
					if (mMatchCount == 1) {
						startRow = 3 - i;
						startCol = i;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 3 - i;
					stopCol = i;
					linePos = RIGHTTOLEFT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}
		}

		mMatchCount = 0;

		for (int i = 0; i < 5; i++) {

			if (mSmiley[4 - i][i] != null) {
				if (mSmiley[4 - i][i].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = 4 - i;
						startCol = i;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 4 - i;
					stopCol = i;
					linePos = RIGHTTOLEFT;
					return true;
				}

			} else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;

		for (int i = 0; i < 6; i++) {

			if (mSmiley[5 - i][i] != null) {
				if (mSmiley[5 - i][i].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = 5 - i;
						startCol = i;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 5 - i;
					stopCol = i;
					linePos = RIGHTTOLEFT;
					return true;
				}

			} else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;

		for (int i = 0; i < 6; i++) {

			if (mSmiley[5 - i][i + 1] != null) {
				if (mSmiley[5 - i][i + 1].id == id) {

					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = 5 - i;
						startCol = i + 1;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 5 - i;
					stopCol = i + 1;
					linePos = RIGHTTOLEFT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;
		for (int i = 0; i < 5; i++) {

			if (mSmiley[5 - i][i + 2] != null) {
				if (mSmiley[5 - i][i + 2].id == id) {
					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = 5 - i;
						startCol = i + 2;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 5 - i;
					stopCol = i + 2;
					linePos = RIGHTTOLEFT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}

		}

		mMatchCount = 0;

		for (int i = 0; i < 4; i++) {
			if (mSmiley[5 - i][i + 3] != null) {
				if (mSmiley[5 - i][i + 3].id == id) {

					mMatchCount++;

					if (mMatchCount == 1) {
						startRow = 5 - i;
						startCol = i + 3;
					}
				} else {
					mMatchCount = 0;
				}

				if (mMatchCount == mTotalMatch) {
					stopRow = 5 - i;
					stopCol = i + 3;
					linePos = RIGHTTOLEFT;
					return true;
				}
			} else {
				mMatchCount = 0;
			}

		}

		return false;

	}

	/**
	 * This Function Will Generate Computer Choice
	 */
	private int GetComputerPos(int id) {

		// Stays -1 when no pass finds a window, and is returned as-is in that case.
		int mPos = -1;
		if (isComputerFirstChance) {

			// dont check for the winer for the first chance
			isComputerFirstChance = false;
			// The computer's first move of a game is a random column and skips the search
			// entirely.
			return RandomNumberGenerator.GetRandomNumber(0, 6);
		}

		// each pass accepts one matching smiley less than the previous one
		for (int i = 0, maximum_match = mTotalMatch - 1; i < mTotalMatch - 1; maximum_match--, i++) {

			// The outer passes use maximum_match 3, 2 and 1, so the count a window needs
			// (maximum_match - 1) drops from 2 to 1 to 0. With 0, any window that contains an
			// empty cell qualifies.
			for (int j = 0; j < ROWS; j++) {
				for (int k = 0; k < COLUMN; k++) {
					int CrossIndex = -1;
					int MatchCountFound = 0;

					// HORIZONTAL CHECK

					// start and end indexes of cols for searching
					int Start = k, End = k + mTotalMatch;

					// Horizontal windows of four cells run from k, and are tried only for k from 0
					// to 2.
					if (End < 7) {

						// search the row for smileys of the given id
						for (; Start < (End); Start++) {
							if (mSmiley[j][Start] != null) {
								if (mSmiley[j][Start].id == id) {
									MatchCountFound++;
								}
							} else {
								// CrossIndex holds the last empty column seen in the window. The
								// method returns once the count meets the threshold and an empty
								// cell has been seen; for example, with threshold 2, a row
								// starting 2, 2, empty returns column 2.
								CrossIndex = Start;
							}

							if (MatchCountFound >= (maximum_match - 1)
									&& CrossIndex != -1) {
								// return the cross index
								// search index where computer have to put the
								// smiley
								mPos = CrossIndex;
								return mPos;
							}
						}
					}
					// if no such smiley found
					if (MatchCountFound < (maximum_match - 1)) {
						// reset the flags
						CrossIndex = -1;
						MatchCountFound = 0;

						// vertical check
						End = j + mTotalMatch;
						// Vertical windows run down four rows from j, and are tried only for j of
						// 0 or 1; an empty cell reports column k.
						if (End < 6) {
							for (Start = j; Start < (End); Start++) {
								if (mSmiley[Start][k] != null) {
									if (mSmiley[Start][k].id == id) {
										MatchCountFound++;
									}
								} else {
									CrossIndex = k;
								}
								if (MatchCountFound >= (maximum_match - 1)
										&& CrossIndex != -1) {
									// return the cross index
									// search index where computer have to put the
									// smiley
									mPos = CrossIndex;
									return mPos;
								}
							}
						}
					}
					// if no such smiley found
					if (MatchCountFound < (maximum_match - 1)) {
						// reset the flags
						CrossIndex = -1;
						MatchCountFound = 0;

						// Diagnol starting from bottom to up check
						Start = j;
						End = k + mTotalMatch;
						if (Start <= 3 && End < 6) {
							for (int Index = k; Index < End; Index++, Start++) {
								if (mSmiley[Index][Start] != null) {
									if (mSmiley[Index][Start].id == id) {
										MatchCountFound++;
									}

								} else {
									CrossIndex = Start;
								}

								if ((MatchCountFound >= (maximum_match - 1))
										&& (CrossIndex != -1)) {
									// return the cross index
									// search index where computer have to put the
									// smiley
									mPos = CrossIndex;
									return mPos;
								}
							}
						}

					}
					// if no such smiley found
					if (MatchCountFound < (maximum_match - 1)) {
						// reset the flags
						CrossIndex = -1;
						MatchCountFound = 0;

						// Diagnol from top to bottom check
						Start = j;
						End = k + mTotalMatch;
						if (Start >= 3 && End < 6) {
							for (int Index = k; Index < End; Index++, Start--) {
								if (mSmiley[Index][Start] != null) {
									if (mSmiley[Index][Start].id == id) {
										MatchCountFound++;
									}
								} else {
									CrossIndex = Start;
								}

								if (MatchCountFound >= (maximum_match - 1)
										&& CrossIndex != -1) {
									// return the cross index
									// search index where computer have to put the
									// smiley
									mPos = CrossIndex;
									return mPos;
								}
							}
						}

					}

				}
			}

		}
		return mPos;

	}
	/**
	 * This Function Will Generate Computer Choice If the Computer Find a place
	 * that the user dont win this game
	 */
	private int GenerateComputerCrossChoice(int id) {

		// Looks for any four-cell window holding three pieces of the given id plus an empty cell,
		// and returns that cell's column so the computer can place a piece there to block the
		// line.
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLUMN; j++) {
				int CrossIndex = -1;
				// HORIZONTAL CHECK
				int Start = j, End = j + mTotalMatch;
				int MatchCountFound = 0;
				// Horizontal windows start at columns 0 to 3; for example, a row of 1, 1, 1, empty
				// sets CrossIndex to 3 at the fourth cell, where the count is already 3, so column
				// 3 is returned.
				if (End <= 7) {
					for (; Start < End; Start++) {
						if (mSmiley[i][Start] != null) {

							if (mSmiley[i][Start].id == id) {
								MatchCountFound++;
							}

						} else {

							CrossIndex = Start;

						}

						if (MatchCountFound >= mTotalMatch - 1
								&& CrossIndex != -1) {

							return CrossIndex;
						}
					}
				}
				if (MatchCountFound < mTotalMatch - 1) {
					CrossIndex = -1;
					MatchCountFound = 0;
					// vertical check
					End = i + mTotalMatch;
					// Vertical windows start at rows 0 to 2, and any empty cell in them reports
					// column j.
					if (End <= 6) {
						for (Start = i; Start < End; Start++) {
							if (mSmiley[Start][j] != null) {
								if (mSmiley[Start][j].id == id) {
									MatchCountFound++;

								}
							} else {
								CrossIndex = j;
							}

							if (MatchCountFound >= mTotalMatch - 1
									&& CrossIndex != -1) {

								return CrossIndex;
							}
						}
					}

				}

				if (MatchCountFound < mTotalMatch - 1) {
					CrossIndex = -1;
					MatchCountFound = 0;

					// Diagnol from bottom to up check
					Start = i;
					End = j + mTotalMatch;
					if (Start <= 3 && End < 6) {
						for (int Index = j; Index < End; Index++, Start++) {
							if (mSmiley[Index][Start] != null) {
								if (mSmiley[Index][Start].id == id) {

									MatchCountFound++;

								}
							} else {
								CrossIndex = Start;

							}
							if (MatchCountFound >= mTotalMatch - 1
									&& CrossIndex != -1) {
								return CrossIndex;
							}

						}
					}

				}
				if (MatchCountFound < mTotalMatch - 1) {
					CrossIndex = -1;
					MatchCountFound = 0;

					// Diagnol from top to bottom check
					Start = i;
					End = j + mTotalMatch;
					if (Start >= 3 && End < 6) {
						for (int Index = j; Index < End; Index++, Start--) {
							if (mSmiley[Index][Start] != null) {
								if (mSmiley[Index][Start].id == id) {
									MatchCountFound++;

								}
							} else {
								CrossIndex = Start;
							}

							if (MatchCountFound >= mTotalMatch - 1
									&& CrossIndex != -1) {
								return CrossIndex;
							}

						}
					}

				}

			}
		}

		// -1 tells the tick to fall back to GetComputerPos.
		return -1;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selbelor.utilities.buttonclass.IButtonInterface#
	 * ButtonClickNotification(int)
	 */
	public void ButtonClickNotification(int aButtonId) {
		switch (aButtonId) {
		case PAUSE:
			// While paused, the tick leaves the board alone and paint shows the pause menu
			// instead.
			mGameState = GameState.PAUSED;
			
			try{
				
				MainMIDlet.mSoundPlayer.stopAllPlayer();
			
			}catch (Exception ex) 
			{
			}
			break;
		case RESET:
		// Reset and new game share this path: the board, move log, column heights, score and turn
		// flags all return to their initial values, and the next tap restarts the music.
		case NEWGAME:

			 try {
				 MainMIDlet.mSoundPlayer.stopAllPlayer();
				} catch (Exception e) {
				}

			for (int i = 0; i < ROWS; i++) {
				for (int j = 0; j < COLUMN; j++) {
					mSmiley[i][j] = null;

				}
			}
			mLineImage = null;
			MainMIDlet.mGameScore = 0;

			for (int i = 0; i < COLUMN; i++) {
				mSmilePos[i] = -1;
			}
			mRemoveIndex = 0;
			isCheckWiner = false;
			isAddedSmiley = false;
			isCompleteDown = false;
			isPointerPressed = false;
			isComputerFirstChance = true;

			mGameState = GameState.GAMEINITIAL;

			break;

		case UNDO:

			// Undo needs at least two logged moves and no user piece still pending.
			if (mRemoveIndex > 1 && !isPointerPressed) {

				// remove the last two moves (user and computer)
				for (int j = 1; j < 3; j++) {

					// Each log entry is parsed back into its row and column digits; for example,
					// with mRemoveIndex 5, j = 1 reads entry 4 and j = 2 reads entry 3, and each
					// removes one piece and lowers its column height.
					int MoveRow = mSmileIndex[mRemoveIndex - j].charAt(0) - '0';
					int MoveColumn = mSmileIndex[mRemoveIndex - j].charAt(1) - '0';
					mSmilePos[MoveColumn]--;

					mSmiley[MoveRow][MoveColumn] = null;

				}

				// Clear the two undone entries so that the next moves overwrite blank slots.
				mSmileIndex[mRemoveIndex - 1] = "";
				mSmileIndex[mRemoveIndex - 2] = "";

				mRemoveIndex -= 2;
				isCheckWiner = false;
				isAddedSmiley = false;
				isCompleteDown = false;
				isPointerPressed = false;
			}

			break;

		case RESUME:

			// Start The Game
			mGameState = GameState.GAMEINITIAL;

			break;
		case BACK:
			// Back leaves the game for the main menu; this canvas's hideNotify then stops the
			// thread.
			mMIDlet.StartNewCanvas(new MainMenu(mMIDlet));

			break;

		}
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.selbelor.smileyinarow.IMmitSoundPlayerInterface#MMITSoundPlayCompleted
	 * (int)
	 */
	public void MMITSoundPlayCompleted(int aNumber) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Canvas#hideNotify()
	 */
	protected void hideNotify() {
		super.hideNotify();
		// The thread is stopped first, so no tick runs while images and buttons are being
		// released.
		mThread.StopThread();
		try {
			MainMIDlet.mSoundPlayer.stopAllPlayer();
		} catch (Exception e) {
		}

		mBgImage = null;

		mTapImage = null;
		mPauseBgImage = null;

		mButtonPause.ClearButton();
		mButtonBack.ClearButton();
		mButtonReset.ClearButton();
		mButtonUndo.ClearButton();

		for (int i = 0; i < mGameButton.length; i++) {
			mGameButton[i].ClearButton();

		}

		for (int i = 0; i < ROWS; i++) {
			for (int k = 0; k < COLUMN; k++) {
				if (mSmiley[i][k] != null) {

					// Pieces are cleared but kept in the array; showNotify empties the board
					// anyway when the canvas returns.
					mSmiley[i][k].clear();
				}
			}

		}

		// Asks the VM to collect the released images now.
		System.gc();

	}
	
	/**
	 * Formats whole seconds as hh:mm:ss, for example 3725 gives "01:02:05". Hours of 100 or more
	 * print with three digits.
	 */
	public static String Convert_Time(int a_second) {
		String to_time = "";

		//calculate for hours // assuming there are 3600 sec in a hour
		int hr = a_second / 3600;
		//the remaining seconds after removing the hours(if  any)
		a_second = a_second % 3600;

		//calculate the minutes // assuming there are 60 sec in a minute
		int min = a_second / 60;
		//get the remaining seconds after removing both minutes and hours  
		int sec = a_second % 60;

		//format the numbers correctly
		if (hr < 10) {
			// Each field below 10 gets one leading zero, so 7 becomes "07"; fields of 10 or more
			// are printed as they are.
			to_time += "0" +Integer.toString(hr);
		} else {
			to_time += Integer.toString(hr);
		}
		to_time += ":";    
		if (min < 10) {
			to_time += "0" + Integer.toString(min);
		} else {
			to_time += Integer.toString(min);
		}
		to_time += ":";
		if (sec < 10) {
			to_time += "0" + Integer.toString(sec);
		} else {
			to_time += Integer.toString(sec);
		}

		return to_time;
	}

}

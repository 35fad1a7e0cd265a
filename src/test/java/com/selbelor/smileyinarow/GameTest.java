package com.selbelor.smileyinarow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Games against the computer through MainCanvas, opened from the menu's Play. The test holds the
 * game's clock: the canvas's own thread is stopped and the test calls its ticks, and the computer's
 * one random choice, its first column, comes from a seeded generator (column 1 with seed 8).
 */
public class GameTest {

    private static final int EMPTY = -1, HORIZONTAL = 1, VERTICAL = 2, LEFTTORIGHT = 3, USER_WIN = 1;
    private MainCanvas mCanvas;

    @BeforeClass
    public static void StartGame() throws Exception {
        GameHost.Start("http://localhost:1");
    }

    /**
     * Opens a new game from the menu and taps to start it.
     */
    private void NewGame() throws Exception {
        Field random = RandomNumberGenerator.class.getDeclaredField("mRandom");
        random.setAccessible(true);
        random.set(null, new Random(8));
        MainMIDlet.mMaintMidlet.StartNewCanvas(new MainMenu(MainMIDlet.mMaintMidlet));
        GameHost.WaitFor(MainMenu.class);
        GameHost.Tap(120, 130);
        mCanvas = GameHost.WaitFor(MainCanvas.class);
        HoldClock(null);
        mCanvas.pointerPressed(120, 200);
        assertSame(GameState.PLAYING, MainCanvas.mGameState);
    }

    /**
     * Waits for the thread that the canvas's showNotify starts in place of aOldThread, and stops it.
     */
    private void HoldClock(Object aOldThread) throws InterruptedException {
        GameHost.WaitUntil("game thread", () -> GameHost.Get(mCanvas, "mThread") != aOldThread);
        MMITThread thread = (MMITThread) GameHost.Get(mCanvas, "mThread");
        thread.StopThread();
        thread.join();
    }

    private void Tick(int aCount) {
        for (int i = 0; i < aCount; i++) {
            mCanvas.MMITThreadNotificationCallback(1);
        }
    }

    /**
     * Taps each column in turn and ticks until the user's smiley and the computer's answer have
     * landed, or the game has ended.
     */
    private void Play(String aColumns) {
        for (int m = 0; m < aColumns.length(); m++) {
            mCanvas.pointerPressed(25 + 30 * (aColumns.charAt(m) - '0'), 200);
            for (int i = 0; i < 100 && MainCanvas.mGameState == GameState.PLAYING
                    && (mCanvas.isPointerPressed || mCanvas.isCompleteDown || mCanvas.isAddedSmiley); i++) {
                Tick(1);
            }
        }
    }

    private int[] Heights() {
        return ((int[]) GameHost.Get(mCanvas, "mSmilePos")).clone();
    }

    @Test
    public void userWinsWithFourInARowAndTheResultScreenOpens() throws Exception {
        NewGame();
        Play("3");
        // The user's smiley lands in column 3 and the computer answers in column 1, both on row 0.
        assertArrayEquals(new int[]{EMPTY, 0, EMPTY, 0, EMPTY, EMPTY, EMPTY}, Heights());
        Play("456");
        assertSame(GameState.GAMECOMPLETED, MainCanvas.mGameState);
        assertEquals(USER_WIN, GameHost.Get(mCanvas, "mGameResult"));
        assertEquals(HORIZONTAL, GameHost.Get(mCanvas, "linePos"));
        assertNotNull(GameHost.Get(mCanvas, "mLineImage"));
        // The line starts 10 in from the first smiley of row 0, at half its height.
        assertEquals(15 + 3 * 30 + 10, GameHost.Get(mCanvas, "mLineX"));
        assertEquals(285, GameHost.Get(mCanvas, "mLineY"));
        assertTrue("the timer counts the ticks", MainMIDlet.mGameScore > 0);
        Tick(10);
        LevelFailed result = GameHost.WaitFor(LevelFailed.class);
        assertEquals(USER_WIN, GameHost.Get(result, "mGameResult"));
    }

    @Test
    public void verticalAndDiagonalFoursWin() throws Exception {
        NewGame();
        // Four of the user's smileys on rows 0 to 3 of column 2.
        Play("342222");
        assertSame(GameState.GAMECOMPLETED, MainCanvas.mGameState);
        assertEquals(USER_WIN, GameHost.Get(mCanvas, "mGameResult"));
        assertEquals(VERTICAL, GameHost.Get(mCanvas, "linePos"));
        assertEquals(15 + 2 * 30 + 15, GameHost.Get(mCanvas, "mLineX"));
        assertEquals(270 - 3 * 30 + 10, GameHost.Get(mCanvas, "mLineY"));

        NewGame();
        // The user's smileys at row 0 column 2, row 1 column 3, row 2 column 4 and row 3 column 5.
        Play("23514365");
        assertSame(GameState.GAMECOMPLETED, MainCanvas.mGameState);
        assertEquals(USER_WIN, GameHost.Get(mCanvas, "mGameResult"));
        assertEquals(LEFTTORIGHT, GameHost.Get(mCanvas, "linePos"));
        assertEquals(15 + 2 * 30 + 5, GameHost.Get(mCanvas, "mLineX"));
        assertEquals(270 - 3 * 30, GameHost.Get(mCanvas, "mLineY"));
    }

    @Test
    public void undoTakesBackTheLastUserAndComputerMoves() throws Exception {
        NewGame();
        mCanvas.pointerPressed(200, 95);
        assertEquals("no undo with fewer than two moves", 0, GameHost.Get(mCanvas, "mRemoveIndex"));
        Play("3");
        int[] afterFirstTurn = Heights();
        Play("3");
        assertEquals(4, GameHost.Get(mCanvas, "mRemoveIndex"));
        mCanvas.pointerPressed(200, 95);
        assertArrayEquals(afterFirstTurn, Heights());
        assertEquals(2, GameHost.Get(mCanvas, "mRemoveIndex"));
        Play("3");
        assertEquals("the user plays on after an undo", 4, GameHost.Get(mCanvas, "mRemoveIndex"));
    }

    @Test
    public void tapOnAFullColumnOrWhileASmileyFallsIsIgnored() throws Exception {
        NewGame();
        Play("1666656");
        assertSame(GameState.PLAYING, MainCanvas.mGameState);
        int[] heights = Heights();
        assertEquals("column 6 is full", 5, heights[6]);
        mCanvas.pointerPressed(205, 200);
        assertArrayEquals(heights, Heights());
        assertFalse(mCanvas.isPointerPressed);

        mCanvas.pointerPressed(25, 200);
        heights = Heights();
        mCanvas.pointerPressed(85, 200);
        assertArrayEquals("a second tap while the first smiley falls", heights, Heights());
    }

    @Test
    public void aGameShownAgainAfterAnInterruptionStartsAfresh() throws Exception {
        NewGame();
        Play("3456");
        assertSame(GameState.GAMECOMPLETED, MainCanvas.mGameState);
        Tick(3);
        // Another screen, such as an incoming call, takes the display, then the game returns.
        Object stopped = GameHost.Get(mCanvas, "mThread");
        MainMIDlet.mMaintMidlet.mDisplay.setCurrent(new Form("call"));
        GameHost.WaitFor(Form.class);
        MainMIDlet.mMaintMidlet.StartNewCanvas(mCanvas);
        HoldClock(stopped);
        assertNull("no win line from the last game", GameHost.Get(mCanvas, "mLineImage"));
        assertEquals("the result waits ten ticks again", 0, GameHost.Get(mCanvas, "mGameOverCounter"));
        mCanvas.pointerPressed(120, 200);
        Play("3");
        assertEquals("moves count from the new game", 2, GameHost.Get(mCanvas, "mRemoveIndex"));
    }

    @Test
    public void pauseResetAndBackControls() throws Exception {
        NewGame();
        Play("3");
        mCanvas.pointerPressed(25, 25);
        assertSame(GameState.PAUSED, MainCanvas.mGameState);
        mCanvas.pointerPressed(120, 120);
        assertSame("Resume waits for a tap to play", GameState.GAMEINITIAL, MainCanvas.mGameState);
        assertEquals(0, Heights()[3]);

        mCanvas.pointerPressed(120, 200);
        mCanvas.pointerPressed(25, 25);
        mCanvas.pointerPressed(120, 170);
        assertSame("New game", GameState.GAMEINITIAL, MainCanvas.mGameState);
        assertArrayEquals(new int[]{EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY}, Heights());

        mCanvas.pointerPressed(120, 200);
        Play("3");
        mCanvas.pointerPressed(30, 95);
        assertSame("Reset", GameState.GAMEINITIAL, MainCanvas.mGameState);
        assertArrayEquals(new int[]{EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY}, Heights());
        assertEquals(0, MainMIDlet.mGameScore);

        mCanvas.pointerPressed(120, 200);
        mCanvas.pointerPressed(210, 290);
        GameHost.WaitFor(MainMenu.class);
    }
}

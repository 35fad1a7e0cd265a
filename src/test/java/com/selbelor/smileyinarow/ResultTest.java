/*
 * Builds LevelFailed straight away with a chosen result and tick count, against an address where
 * no leaderboard answers. ShowResult sets MainMIDlet.mGameScore first, then shows the screen and
 * waits until it is current. The record store "locals" and the browser URLs that GameHost collects
 * outlive each test. So the local best depends on the order of calls within its test, and the
 * rate-us wait expects that screen's URL to be the first one reported.
 */
package com.selbelor.smileyinarow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The result screen, LevelFailed, as MainCanvas opens it at the end of a game, with the
 * leaderboard out of reach.
 */
public class ResultTest {

    private static final int USER_WIN = 1, COMPUTER_WIN = 2, DRAW_GAME = 3;
    private static MainMIDlet sMidlet;

    @BeforeClass
    public static void StartGame() throws Exception {
        GameHost.Start("http://localhost:1");
        sMidlet = MainMIDlet.mMaintMidlet;
    }

    /**
     * Shows the result of a game that lasted aTicks ticks of the game's clock, 20 a second.
     */
    private LevelFailed ShowResult(int aWin, int aTicks) {
        // Set before the screen is built, because the checks read localScore as soon as ShowResult
        // returns.
        MainMIDlet.mGameScore = aTicks;
        LevelFailed result = new LevelFailed(sMidlet, aWin);
        sMidlet.StartNewCanvas(result);
        GameHost.WaitUntil("result shown", () -> GameHost.Access().getCurrent() == result);
        return result;
    }

    @Test
    public void localBestIsStoredThenReplacedOnlyByAFasterWin() throws Exception {
        try {
            // Clearing the store makes the first win's time the first best; a store that does not
            // exist yet throws, and that is ignored.
            RecordStore.deleteRecordStore("locals");
        } catch (RecordStoreNotFoundException e) {
            // Nothing stored yet.
        }
        assertEquals("a loss is no best time", 0, GameHost.Get(ShowResult(COMPUTER_WIN, 1800), "localScore"));
        // 1200 ticks at 20 a second is 60 seconds, the first stored best.
        assertEquals(60, GameHost.Get(ShowResult(USER_WIN, 1200), "localScore"));
        // 2000 ticks is 100 seconds, slower than 60, so the best stays.
        assertEquals("a slower win keeps the best", 60, GameHost.Get(ShowResult(USER_WIN, 2000), "localScore"));
        // 400 ticks would be 20 seconds, but only a win may replace the best.
        assertEquals("a faster draw keeps the best", 60, GameHost.Get(ShowResult(DRAW_GAME, 400), "localScore"));
        assertEquals("a win without a time keeps the best", 60, GameHost.Get(ShowResult(USER_WIN, 0), "localScore"));
    }

    @Test
    public void lowerButtonRatesAfterALossAndSubmitsAfterAWin() throws Exception {
        ShowResult(COMPUTER_WIN, 100).pointerPressed(120, 140);
        GameHost.WaitUntil("rate-us URL", () -> GameHost.sBrowserUrls.size() == 1);
        assertEquals("http://www.vendor-apps.example/moreapps/rateus/mmit_rate_us.aspx?id=SmileyInARow_J2me"
                + "&clientid=100&platform=j2me&adsstatus=1", GameHost.sBrowserUrls.get(0));

        LevelFailed noTime = ShowResult(USER_WIN, 0);
        noTime.pointerPressed(120, 95);
        // No event marks that nothing happened, so a short pause lets any screen change take place
        // before the check.
        Thread.sleep(300);
        assertSame("a win without a time has nothing to submit", noTime, GameHost.Access().getCurrent());

        ShowResult(USER_WIN, 400).pointerPressed(120, 95);
        assertSame(sMidlet.mSubmitScore, GameHost.WaitFor(SubmitScore.class));
        // 400 ticks over 20 a second gives the 20 seconds handed to the form.
        assertEquals(20, GameHost.Get(sMidlet.mSubmitScore, "mSubmitTime"));
    }

    @Test
    public void playAgainAndBackLeaveTheResultAndNoWorldBestIsFound() throws Exception {
        ShowResult(DRAW_GAME, 100).pointerPressed(120, 95);
        GameHost.WaitFor(MainCanvas.class);
        // The lower right corner is Back, which leaves for the main menu.
        ShowResult(DRAW_GAME, 100).pointerPressed(210, 290);
        GameHost.WaitFor(MainMenu.class);
        // The leaderboard did not answer the result screens' requests, so "Not Found" shows.
        Thread.sleep(500);
        assertNull(SubmitScore.mScore);
    }
}

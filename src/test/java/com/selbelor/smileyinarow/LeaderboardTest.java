/*
 * Starts the game with its leaderboard address pointing at a LeaderboardServer on a free local
 * port, then drives the SubmitScore form, the score screen and Top Players through GameHost.
 * Submit sets the time, shows the form, fills both fields and presses OK. The server and the
 * MIDlet are shared class-wide and set once in StartGame, so the test sees only the entries it
 * submits.
 */
package com.selbelor.smileyinarow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import leaderboard.LeaderboardServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Winning times sent through SubmitScore to the leaderboard stand-in, then read back on the score
 * screen and in Top Players.
 */
public class LeaderboardTest {

    private static LeaderboardServer sServer;
    private static MainMIDlet sMidlet;

    @BeforeClass
    public static void StartGame() throws Exception {
        // Port 0 lets the system choose a free port, and GetPort reads it back for the game's URL.
        sServer = new LeaderboardServer(0);
        GameHost.Start("http://localhost:" + sServer.GetPort());
        sMidlet = MainMIDlet.mMaintMidlet;
    }

    @AfterClass
    public static void StopServer() {
        sServer.Stop();
    }

    /**
     * Submits a time as the result screen's Submit does, and waits for the score screen.
     */
    private void Submit(String aName, String aCountry, int aSeconds) {
        SubmitScore form = sMidlet.mSubmitScore;
        form.submitScore(aSeconds);
        sMidlet.mDisplay.setCurrent(form);
        GameHost.WaitFor(SubmitScore.class);
        ((TextField) GameHost.Get(form, "mNameField")).setString(aName);
        ((TextField) GameHost.Get(form, "mCountryField")).setString(aCountry);
        GameHost.Press(Command.OK);
        GameHost.WaitFor(ScoreCanvas.class);
    }

    @Test
    public void submittedTimesShowAsWorldBestAndTopPlayersFastestFirst() {
        Submit("Ann", "India", 42);
        // The world best arrives after the score screen opens, so the test waits; it is 42 with
        // only Ann's entry, then 30 once Bob's faster time is in.
        GameHost.WaitUntil("Ann's time as the world best", () -> "42".equals(SubmitScore.mScore));
        Submit("Bob", "Chile", 30);
        GameHost.WaitUntil("Bob's time as the world best", () -> "30".equals(SubmitScore.mScore));
        assertEquals("Bob", sMidlet.mSubmitScore.mName);
        assertEquals("Chile", sMidlet.mSubmitScore.mCountry);

        ScoreCanvas score = sMidlet.mScoreCanvas;
        GameHost.Tap(120, 220);
        Vector rows = GameHost.WaitFor(FancyListView.class).getObjetcs();
        // Exactly two rows, as the server starts empty and the test submits two times.
        assertEquals(2, rows.size());
        Object[] first = (Object[]) rows.elementAt(0), second = (Object[]) rows.elementAt(1);
        // Bob comes first because the server sorts by seconds, lowest first, and 30 seconds reads
        // 00:00:30.
        assertArrayEquals(new Object[]{"Bob", "Chile", "00:00:30"}, new Object[]{first[0], first[1], first[2]});
        assertArrayEquals(new Object[]{"Ann", "India", "00:00:42"}, new Object[]{second[0], second[1], second[2]});

        GameHost.Press(Command.BACK);
        // Back returns to the very ScoreCanvas that was shown before Top Players.
        assertEquals(score, GameHost.WaitFor(ScoreCanvas.class));
        assertFalse("coming back from Top Players reads the leaderboard no more", MainMIDlet.IsShowScore);
        GameHost.Press(Command.BACK);
        GameHost.WaitFor(MainMenu.class);
    }
}

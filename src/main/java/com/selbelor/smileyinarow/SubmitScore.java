package com.selbelor.smileyinarow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Sends a winning time to the leaderboard with the player's name and country, and reads the
 * leaderboard's best times. The leaderboard's base URL is the MIDlet attribute Leaderboard-URL.
 */
public class SubmitScore extends Form implements CommandListener {

    private static final String URL_PROPERTY = "Leaderboard-URL";
    private final int MAX_PLAYERS = 10;
    /**
     * Seconds of the world best, as the leaderboard sent them; null until it has answered.
     */
    public static String mScore;
    /**
     * Image drawn beside the world best.
     */
    public static Image mFlagImage;
    /**
     * Name and country of the world best.
     */
    public String mName, mCountry;
    /**
     * The rows of the Top Players list, fastest first; unused entries are null.
     */
    public String[] mNames = new String[MAX_PLAYERS], mCountries = new String[MAX_PLAYERS], mTimes = new String[MAX_PLAYERS];
    private TextField mNameField, mCountryField;
    private Command mSubmitCommand, mBackCommand;
    /**
     * The time to send, in seconds.
     */
    private int mSubmitTime;

    public SubmitScore() {
        super("Submit Score");
        mNameField = new TextField("Name", "", 20, TextField.ANY);
        mCountryField = new TextField("Country", "", 20, TextField.ANY);
        append(mNameField);
        append(mCountryField);
        mSubmitCommand = new Command("Submit", Command.OK, 1);
        mBackCommand = new Command("Back", Command.BACK, 1);
        addCommand(mSubmitCommand);
        addCommand(mBackCommand);
        setCommandListener(this);
    }

    /**
     * Keeps the time that Submit sends.
     */
    public void submitScore(int aSeconds) {
        mSubmitTime = aSeconds;
    }

    /**
     * Reads the best times in a thread of its own. When the leaderboard can't be reached, nothing
     * changes.
     */
    public void getScore() {
        new Thread() {

            public void run() {
                try {
                    ReadTopPlayers(Request("/top?game=" + MainMIDlet.GameCode, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void ReadTopPlayers(String aAnswer) {
        Vector lines = Split(aAnswer, '\n');
        for (int i = 0; i < MAX_PLAYERS; i++) {
            Vector fields = i < lines.size() ? Split((String) lines.elementAt(i), '\t') : null;
            boolean isRow = fields != null && fields.size() == 3;
            mNames[i] = isRow ? (String) fields.elementAt(0) : null;
            mCountries[i] = isRow ? (String) fields.elementAt(1) : null;
            mTimes[i] = isRow ? MainCanvas.Convert_Time(Integer.parseInt((String) fields.elementAt(2))) : null;
            if (isRow && i == 0) {
                mName = mNames[0];
                mCountry = mCountries[0];
                mScore = (String) fields.elementAt(2);
            }
        }
    }

    /**
     * @return the non-empty parts of aText between the separators
     */
    private static Vector Split(String aText, char aSeparator) {
        Vector parts = new Vector();
        int start = 0;
        while (start < aText.length()) {
            int end = aText.indexOf(aSeparator, start);
            if (end < 0) {
                end = aText.length();
            }
            if (end > start) {
                parts.addElement(aText.substring(start, end));
            }
            start = end + 1;
        }
        return parts;
    }

    /**
     * Sends a request to the leaderboard, a POST when aBody is given, else a GET.
     * @return the body of the answer
     */
    private static String Request(String aPath, String aBody) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(MainMIDlet.mMaintMidlet.getAppProperty(URL_PROPERTY) + aPath);
        try {
            if (aBody != null) {
                connection.setRequestMethod(HttpConnection.POST);
                OutputStream out = connection.openOutputStream();
                out.write(aBody.getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("Leaderboard answered " + connection.getResponseCode());
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                answer.write(b);
            }
            in.close();
            return new String(answer.toByteArray(), "UTF-8");
        } finally {
            connection.close();
        }
    }

    /**
     * Submit sends the time in a thread of its own, then opens the score screen, which reads the
     * best times again; Back returns to the menu.
     */
    public void commandAction(Command c, Displayable d) {
        final MainMIDlet midlet = MainMIDlet.mMaintMidlet;
        if (c == mBackCommand) {
            midlet.StartNewCanvas(new MainMenu(midlet));
        } else if (c == mSubmitCommand) {
            final String entry = MainMIDlet.GameCode + "\t" + mNameField.getString() + "\t" + mCountryField.getString() + "\t" + mSubmitTime + "\n";
            new Thread() {

                public void run() {
                    try {
                        Request("/submit", entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainMIDlet.IsShowScore = true;
                    midlet.mDisplay.setCurrent(midlet.mScoreCanvas);
                }
            }.start();
        }
    }
}

package com.selbelor.smileyinarow;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays sounds kept in the jar and tells the notifier when one has finished.
 */
public class SoundPlayer implements PlayerListener {

    private IMmitSoundPlayerInterface mNotifier;
    private Vector mPlayers = new Vector();

    public SoundPlayer(IMmitSoundPlayerInterface aNotifier) {
        mNotifier = aNotifier;
    }

    /**
     * Plays an MP3 resource, such as "/res/sound/down.mp3", aLoopCount times.
     */
    public void playSoundMP3(String aResource, int aLoopCount) {
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(aResource), "audio/mpeg");
            player.addPlayerListener(this);
            player.realize();
            player.setLoopCount(aLoopCount);
            mPlayers.addElement(player);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAllPlayer() {
        for (int i = 0; i < mPlayers.size(); i++) {
            ((Player) mPlayers.elementAt(i)).close();
        }
        mPlayers.removeAllElements();
    }

    /**
     * Tells the notifier the number of the player that reached its end.
     */
    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        if (aEvent.equals(PlayerListener.END_OF_MEDIA)) {
            mNotifier.MMITSoundPlayCompleted(mPlayers.indexOf(aPlayer));
        }
    }
}

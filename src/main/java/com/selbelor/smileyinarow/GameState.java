/*
 * A fixed set of five game states held as shared instances. The private constructor prevents other
 * instances, so states compare by identity.
 */
package com.selbelor.smileyinarow;

public class GameState {

    private final int state;

    private GameState(int state) {
        this.state = state;
    }
    public static final GameState PAUSED = new GameState(1);
    public static final GameState PLAYING = new GameState(2);
    public static final GameState GAMEOVER = new GameState(3);
    public static final GameState GAMEINITIAL = new GameState(4);
    public static final GameState GAMECOMPLETED = new GameState(5);

    /**
     * Returns the int code, from 1 to 5.
     */
    public int State() {
        return state;
    }
}

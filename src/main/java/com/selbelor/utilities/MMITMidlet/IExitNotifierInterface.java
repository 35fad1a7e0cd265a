package com.selbelor.utilities.MMITMidlet;

public interface IExitNotifierInterface {

    /**
     * Called when the back soft key that MMITMainMidlet.SetBackCommand put on a screen is pressed.
     */
    void Exit();
}

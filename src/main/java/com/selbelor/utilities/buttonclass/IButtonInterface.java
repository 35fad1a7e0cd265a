package com.selbelor.utilities.buttonclass;

public interface IButtonInterface {

    /**
     * Called by ButtonClass.IsButtonPointerPressed when the button with this id is hit.
     */
    void ButtonClickNotification(int aButtonId);
}

/*
 * Stand-in for the Nokia UI API's device control, which no served package brings: the emulator
 * has no backlight, so setting the lights does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int aNumber, int aLevel) {
    }
}

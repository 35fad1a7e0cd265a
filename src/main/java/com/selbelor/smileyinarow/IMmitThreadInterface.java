/*
 * MMITThread calls this on each loop pass, passing its own thread number.
 */
package com.selbelor.smileyinarow;

public interface IMmitThreadInterface {

    void MMITThreadNotificationCallback(int aNumber);
}

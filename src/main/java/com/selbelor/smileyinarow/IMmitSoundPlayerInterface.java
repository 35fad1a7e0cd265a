/*
 * Declares a single completion callback that carries an int number.
 */
package com.selbelor.smileyinarow;

public interface IMmitSoundPlayerInterface {

    void MMITSoundPlayCompleted(int aNumber);
}

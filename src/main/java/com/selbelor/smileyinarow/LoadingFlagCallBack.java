/*
 * Declares a single callback that receives a flag name as a String.
 */
package com.selbelor.smileyinarow;

public interface LoadingFlagCallBack {

    public void LoadFlag(String aFlagName);
}

/*
 * Stand-in for the advertisement library's banner callback.
 */
package com.selbelor.utilities.advertisement_v3;

public interface IBannerChangeCallback {

    void BannerChangedNotification(boolean mShowingAds);
}

/*
 * Stand-in for the advertisement library's ads handler: no banner is drawn and none is ever
 * clicked; a full-screen ad shows the screen it is handed.
 */
package com.selbelor.utilities.advertisement_v3;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class AdsHandler {

    public void StartFullScreenAdsSkipIfFull(Displayable aNext) {
        BannerStarterImpl.LaunchFullScreenAds(aNext);
    }

    public boolean IsAdsClicked(int aX, int aY, boolean aTop, boolean aBottom) {
        return false;
    }

    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback, int aWidth, int aHeight, Canvas aCanvas) {
    }
}

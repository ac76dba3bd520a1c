package com.facebook.ads;

/**
 * Stand-in for the ad network's interstitial. There is no ad network here: no ad ever loads.
 */
public class InterstitialAd {
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}

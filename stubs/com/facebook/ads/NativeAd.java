package com.facebook.ads;

/**
 * Stand-in for the ad network's native ad. There is no ad network here: it holds no ad.
 */
public class NativeAd {
}

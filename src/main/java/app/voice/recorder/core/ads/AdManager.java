package app.voice.recorder.core.ads;

import com.facebook.ads.InterstitialAd;

/**
 * Holds the one interstitial. showInterstitial() shows it only once it has loaded; with no ad
 * network here none loads, so callers go on at once.
 */
public class AdManager {
    public static AdManager instance;
    public InterstitialAd interstitialAd;
    public Runnable onAdClosed;
    public Runnable pendingAction;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitial() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd();
        }
    }

    public boolean showInterstitial() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            loadInterstitial();
            return false;
        }
        interstitialAd.show();
        return true;
    }
}

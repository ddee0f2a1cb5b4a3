package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ads SDK's interstitial load callback, which is not served here.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(String error);
}

package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial, which is not served here. No ad server is reached: a
 * load hands a new ad for the unit to the callback at once, and showing it only marks it shown.
 */
public class InterstitialAd {
    public final String unitId;
    public boolean shown;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(unitId));
    }

    public void show(Activity activity) {
        shown = true;
    }
}

/*
 * Passes a loaded interstitial back to the DetailActivity that requested it by writing the
 * activity's interstitialAd field, then shows the ad over that activity; a failed load clears the
 * field so no earlier ad stays there.
 */
package app.common.base.ads;

import com.garranor.shomagro.activity.DetailActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the interstitial that DetailActivity requests on back: keeps it and shows it.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final DetailActivity activity;

    public InterstitialLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        activity.interstitialAd = null;
    }
}

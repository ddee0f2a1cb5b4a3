package app.common.base.ads;

import com.garranor.shomagro.activity.DetailActivity;

import c.b.b.a.a.x.a_2;
import c.b.b.a.a.x.b;

/**
 * Receives the interstitial that DetailActivity requests on back: keeps it and shows it.
 */
public final class InterstitialLoadCallback extends b {
    private final DetailActivity activity;

    public InterstitialLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        activity.interstitialAd = ad;
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        activity.interstitialAd = null;
    }
}

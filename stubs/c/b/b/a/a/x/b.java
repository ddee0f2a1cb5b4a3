package c.b.b.a.a.x;

/**
 * Stand-in for the ads SDK's interstitial load callback, which is not served here.
 */
public abstract class b {
    public abstract void onAdLoaded(a_2 ad);

    public abstract void onAdFailedToLoad(String error);
}

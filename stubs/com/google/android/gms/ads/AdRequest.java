package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, which is not served here. No ad server is reached.
 */
public class AdRequest {
    private AdRequest(Builder builder) {
    }

    /**
     * Stand-in for the request's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

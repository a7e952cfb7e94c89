// Stand-in for the Google mobile ads SDK's UnifiedNativeAd (not served): the assets of a native ad; null means the ad has no such asset.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    /** Advertiser. */
    public abstract String getAdvertiser();

    /** Body text. */
    public abstract String getBody();

    /** Call to action. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    /** Price. */
    public abstract String getPrice();

    /** Star rating. */
    public abstract Double getStarRating();

    /** Store. */
    public abstract String getStore();

    /** Stand-in for OnUnifiedNativeAdLoadedListener. */
    public interface OnUnifiedNativeAdLoadedListener {
        /** A native ad was loaded. */
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}

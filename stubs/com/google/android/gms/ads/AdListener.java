// Stand-in for the Google mobile ads SDK's AdListener (not served): every
// callback is empty, a caller overrides the ones it needs. Meanings as the callers imply them.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was opened (an interstitial is shown). */
    public void onAdOpened() {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad recorded an impression. */
    public void onAdImpression() {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }
}

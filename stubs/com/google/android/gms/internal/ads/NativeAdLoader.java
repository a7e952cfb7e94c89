// Stand-in for the Google mobile ads SDK's native ad loader (the object an AdLoader wraps;
// not served): a load delivers, on the main looper, a placeholder native ad built from the ad unit
// id, or fails without an ad unit id.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAdListenerWrapper nativeListener;
    private final AdListenerWrapper adListener;

    NativeAdLoader(String adUnitId, UnifiedNativeAdListenerWrapper nativeListener,
            AdListenerWrapper adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** Loads one native ad for the request. */
    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                    }
                    return;
                }
                UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl(new NativeAdEngine(adListener), adUnitId);
                if (nativeListener != null) {
                    nativeListener.listener.onUnifiedNativeAdLoaded(ad);
                }
                if (adListener != null) {
                    adListener.listener.onAdLoaded();
                }
            }
        });
    }
}

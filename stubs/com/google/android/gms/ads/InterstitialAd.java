// Stand-in for the Google mobile ads SDK's InterstitialAd (not served): a load reports, on the
// main looper, loaded (or failed without an ad unit id); show() opens the ad, which closes at once
// and is then no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Sets the listener that hears about this ad. */
    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        handler.post(new Runnable() {
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    loaded = false;
                    if (listener != null) {
                        listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: opened, impression, then closed right away. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdImpression();
                    listener.onAdClosed();
                }
            }
        });
    }
}

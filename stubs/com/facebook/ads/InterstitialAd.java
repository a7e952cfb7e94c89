// Stand-in for the Facebook Audience Network SDK's InterstitialAd (not served): a load reports, on
// the main looper, onAdLoaded (or onError without a placement id); show() displays the ad, which
// is dismissed at once and is then no longer loaded. A destroyed ad is invalidated and serves no
// more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    loaded = false;
                    if (listener != null) {
                        listener.onError(InterstitialAd.this, new AdError("No placement id"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    /** Shows the loaded ad: displayed, impression, then dismissed right away. */
    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onLoggingImpression(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Load settings: the listener that hears about the load. */
    public static final class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}

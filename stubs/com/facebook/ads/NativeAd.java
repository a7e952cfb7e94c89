// Stand-in for the Facebook Audience Network SDK's NativeAd (not served): a load delivers, on the
// main looper, a placeholder ad built from the placement id (onAdLoaded), or onError without a
// placement id. Registered views report clicks and the impression; a destroyed ad has no assets
// and serves no more.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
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
                    if (listener != null) {
                        listener.onError(NativeAd.this, new AdError("No placement id"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return serving() ? "Ad " + placementId : null;
    }

    public String getAdBodyText() {
        return serving() ? "Placeholder native ad for " + placementId : null;
    }

    public String getAdCallToAction() {
        return serving() ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return serving() ? "Sponsored" : null;
    }

    /**
     * Shows the ad in its views: the media and icon views get the placeholder image, the clickable
     * views report clicks, and the impression is reported on the main looper.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
        if (!serving()) {
            return;
        }
        mediaView.setBackgroundColor(Color.LTGRAY);
        adIconView.setBackgroundColor(Color.GRAY);
        this.clickableViews = clickableViews;
        View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View clicked) {
                if (serving() && listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
        }
        handler.post(new Runnable() {
            public void run() {
                if (serving() && listener != null) {
                    listener.onLoggingImpression(NativeAd.this);
                }
            }
        });
    }

    /** Stops the registered views from reporting clicks. */
    public void unregisterView() {
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(null);
            }
            clickableViews = null;
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        destroyed = true;
    }

    private boolean serving() {
        return loaded && !destroyed;
    }

    /** Load settings: the listener that hears about the load. */
    public static final class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}

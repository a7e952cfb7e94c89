// Stand-in for the Google mobile ads SDK's UnifiedNativeAdView (not served): holds the asset views;
// setNativeAd binds the ad, so a click on an asset view reports a click of the ad, and the
// binding reports its impression.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdEngine;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

/**
 * In this stub setNativeAd records the impression at once, when the ad is bound, whereas the
 * Google mobile ads SDK counts a native ad's impression only once its view is shown on screen.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        final NativeAdEngine engine = ((UnifiedNativeAdImpl) ad).engine;
        View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View view) {
                engine.recordClick();
            }
        };
        View[] assets = {mediaView, headlineView, bodyView, callToActionView, iconView, priceView,
                starRatingView, storeView, advertiserView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(click);
            }
        }
        engine.recordImpression();
    }
}

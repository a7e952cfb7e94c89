// Stand-in for the Google mobile ads SDK's UnifiedNativeAd implementation (not served): a
// placeholder ad built from the ad unit id (headline, body, call to action and a plain icon; no
// advertiser, price, rating or store). A destroyed ad has no texts.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final NativeAdEngine engine;
    public final NativeAdImage icon;
    private final String headline;
    private final String body;

    UnifiedNativeAdImpl(NativeAdEngine engine, String adUnitId) {
        this.engine = engine;
        this.icon = new NativeAdImage(new ColorDrawable(Color.LTGRAY));
        this.headline = "Ad " + adUnitId;
        this.body = "Placeholder native ad for " + adUnitId;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return engine.isDestroyed() ? null : body;
    }

    @Override
    public String getCallToAction() {
        return engine.isDestroyed() ? null : "Open";
    }

    @Override
    public String getHeadline() {
        return engine.isDestroyed() ? null : headline;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }
}

// Stand-in for the Google mobile ads SDK's AdLoader (not served): loads
// native ads through the loader its builder made.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.NativeAdLoader;

public final class AdLoader {
    private final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.loader = loader;
    }

    /** Loads one native ad for the request. */
    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}

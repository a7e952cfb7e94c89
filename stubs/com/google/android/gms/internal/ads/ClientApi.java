// Stand-in for the Google mobile ads SDK's client API (not served):
// makes native ad loader builders.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ClientApi {

    /** A loader builder for the ad unit. */
    public NativeAdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId,
            AdapterCreator adapterCreator) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}

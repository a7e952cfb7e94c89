// Stand-in for the Google mobile ads SDK's wrapper of a native-ad-loaded listener (not
// served).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class UnifiedNativeAdListenerWrapper {
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public UnifiedNativeAdListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the Google mobile ads SDK's wrapper of an AdListener (not served).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the Google mobile ads SDK's native ad loader builder (not served):
// collects the listeners, build() makes the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class NativeAdLoaderBuilder {
    private final String adUnitId;
    private UnifiedNativeAdListenerWrapper nativeListener;
    private AdListenerWrapper adListener;

    NativeAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener that receives each loaded native ad. */
    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    /** Sets the AdListener of the loaded ads. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    /** Makes the loader. */
    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(adUnitId, nativeListener, adListener);
    }
}

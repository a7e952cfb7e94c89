// Stand-in for the Google mobile ads SDK's engine behind one native ad (not served):
// reports the ad's clicks and impressions to its AdListener until it is destroyed.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class NativeAdEngine {
    private final AdListenerWrapper adListener;
    private boolean destroyed;

    NativeAdEngine(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    /** Destroys the ad: it serves and reports nothing more. */
    public void destroy() throws RemoteException {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** A view of the ad was clicked. */
    public void recordClick() {
        if (!destroyed && adListener != null) {
            adListener.listener.onAdClicked();
        }
    }

    /** The ad was bound to its view: the impression is reported on the main looper. */
    public void recordImpression() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!destroyed && adListener != null) {
                    adListener.listener.onAdImpression();
                }
            }
        });
    }
}

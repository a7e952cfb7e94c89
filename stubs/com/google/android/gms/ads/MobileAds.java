// Stand-in for the Google mobile ads SDK's MobileAds (not served): the SDK initialisation, which
// reports completion on the main looper (the stand-in has nothing to set up).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    /** Initialises the SDK and tells the listener when it is done. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}

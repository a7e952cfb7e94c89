// Stand-in for the Google mobile ads SDK's log helper (not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    /** Logs an error. */
    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning. */
    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

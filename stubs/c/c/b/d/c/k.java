// Stand-in for the Google mobile ads SDK's log helper (obfuscated c.c.b.d.c.k; not served).
package c.c.b.d.c;

import android.util.Log;

public final class k {
    private static final String TAG = "Ads";

    /** Logs an error. */
    public static void Q1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning. */
    public static void U1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

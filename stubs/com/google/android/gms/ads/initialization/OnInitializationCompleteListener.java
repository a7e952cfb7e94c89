// Stand-in for the Google mobile ads SDK's OnInitializationCompleteListener
// (not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** Initialisation has finished. */
    void onInitializationComplete(InitializationStatus status);
}

// Stand-in for the Google mobile ads SDK's LoadAdError (not served): says why a load failed.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

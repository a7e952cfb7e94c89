// Stand-in for the Google mobile ads SDK's AdRequest (not served): an empty request, made by
// its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /** Stand-in for AdRequest.Builder: build() makes the request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

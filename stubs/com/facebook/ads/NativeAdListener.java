// Stand-in for the Facebook Audience Network SDK's NativeAdListener (not served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    /** The ad's media is ready (the placeholder ads have no media to fetch). */
    void onMediaDownloaded(Ad ad);
}

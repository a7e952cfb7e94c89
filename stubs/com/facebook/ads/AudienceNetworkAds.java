// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds (not served): the stand-in
// serves placeholder ads without a network, so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}

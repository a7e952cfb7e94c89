// Stand-in for the Facebook Audience Network SDK's AdOptionsView (not served): the small label that
// marks a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad options");
        addView(label);
    }
}

// Stand-in for the Google mobile ads SDK's native ad image (not served): holds the
// image's drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}

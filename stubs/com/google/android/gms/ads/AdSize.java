// Stand-in for the Google mobile ads SDK's AdSize (not served): the two
// sizes the screens ask for, in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /** Standard banner, 320 x 50. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Medium rectangle, 300 x 250. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

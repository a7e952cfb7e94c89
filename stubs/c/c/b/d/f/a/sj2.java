// Stand-in for the Google mobile ads SDK's client API (obfuscated c.c.b.d.f.a.sj2; not served):
// makes native ad loader builders.
package c.c.b.d.f.a;

import android.content.Context;

public final class sj2 {

    /** A loader builder for the ad unit. */
    public nk2 a(Context context, String adUnitId, jb adapterCreator) {
        return new nk2(adUnitId);
    }
}

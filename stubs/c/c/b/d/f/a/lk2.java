// Stand-in for the Google mobile ads SDK's native ad loader (c.c.b.d.f.a.lk2, the object an
// AdLoader wraps; not served): a load delivers, on the main looper, a placeholder native ad built
// from the ad unit id, or fails without an ad unit id.
package c.c.b.d.f.a;

import android.os.Handler;
import android.os.Looper;

import c.c.b.d.a.e_2;
import c.c.b.d.a.m;

public final class lk2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final i5 nativeListener;
    private final cj2 adListener;

    lk2(String adUnitId, i5 nativeListener, cj2 adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** Loads one native ad for the request. */
    public void a(e_2 request) {
        handler.post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.listener.w(new m("No ad unit id"));
                    }
                    return;
                }
                y4 ad = new y4(new x4(adListener), adUnitId);
                if (nativeListener != null) {
                    nativeListener.listener.c(ad);
                }
                if (adListener != null) {
                    adListener.listener.F();
                }
            }
        });
    }
}

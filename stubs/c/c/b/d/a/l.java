// Stand-in for the Google mobile ads SDK's InterstitialAd (obfuscated c.c.b.d.a.l; not served): a
// load reports, on the main looper, loaded (or failed without an ad unit id); show() opens the ad,
// which closes at once and is then no longer loaded.
package c.c.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class l {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String unitId) {
        adUnitId = unitId;
    }

    /** Sets the listener that hears about this ad. */
    public void c(c_2 adListener) {
        listener = adListener;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        final String unitId = adUnitId;
        handler.post(new Runnable() {
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    loaded = false;
                    if (listener != null) {
                        listener.w(new m("No ad unit id"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.F();
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad: opened, impression, then closed right away. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.H();
                    listener.z();
                    listener.n();
                }
            }
        });
    }
}

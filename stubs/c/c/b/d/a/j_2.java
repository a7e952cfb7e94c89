// Stand-in for the Google mobile ads SDK's base ad view (obfuscated c.c.b.d.a.j_2; not served):
// a load delivers, on the main looper, a placeholder built from the ad unit id as a child view.
// A paused view keeps a delivered ad until it resumes; a destroyed view drops its ad and serves no
// more.
package c.c.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class j_2 extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private f_2 adSize;
    private String adUnitId;
    private boolean paused;
    private boolean destroyed;
    /** An ad delivered while paused, shown on resume. */
    private View pendingAd;

    public j_2(Context context) {
        super(context);
    }

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        final String unitId = adUnitId;
        final f_2 size = adSize;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed) {
                    return;
                }
                if (unitId == null || unitId.isEmpty() || size == null) {
                    Log.w("Ads", "Banner load failed: ad unit id and ad size must be set");
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad " + unitId);
                placeholder.setGravity(Gravity.CENTER);
                float density = getResources().getDisplayMetrics().density;
                placeholder.setLayoutParams(new LayoutParams((int) (size.width * density),
                        (int) (size.height * density), Gravity.CENTER));
                if (paused) {
                    pendingAd = placeholder;
                } else {
                    show(placeholder);
                }
            }
        });
    }

    /** Destroys the view: its ad is removed and no further ad is served. */
    public void a() {
        destroyed = true;
        pendingAd = null;
        removeAllViews();
    }

    /** Pauses the view: an ad delivered now waits for d(). */
    public void c() {
        paused = true;
    }

    /** Resumes the view and shows an ad delivered while it was paused. */
    public void d() {
        paused = false;
        if (pendingAd != null && !destroyed) {
            show(pendingAd);
            pendingAd = null;
        }
    }

    private void show(View ad) {
        removeAllViews();
        addView(ad);
    }
}

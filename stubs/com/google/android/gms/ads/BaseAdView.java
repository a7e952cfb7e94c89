// Stand-in for the Google mobile ads SDK's BaseAdView (not served):
// a load delivers, on the main looper, a placeholder built from the ad unit id as a child view.
// A paused view keeps a delivered ad until it resumes; a destroyed view drops its ad and serves no
// more.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private boolean paused;
    private boolean destroyed;
    /** An ad delivered while paused, shown on resume. */
    private View pendingAd;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        final AdSize size = adSize;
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
    public void destroy() {
        destroyed = true;
        pendingAd = null;
        removeAllViews();
    }

    /** Pauses the view: an ad delivered now waits for resume(). */
    public void pause() {
        paused = true;
    }

    /** Resumes the view and shows an ad delivered while it was paused. */
    public void resume() {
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

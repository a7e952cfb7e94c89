// Stand-in for the Facebook Audience Network SDK's banner AdView (not served): loadAd() delivers,
// on the main looper, a placeholder built from the placement id as a child view (nothing without a
// placement id); a destroyed view drops its ad and serves no more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    Log.w("Ads", "Banner load failed: no placement id");
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad " + placementId);
                placeholder.setGravity(Gravity.CENTER);
                float density = getResources().getDisplayMetrics().density;
                placeholder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (adSize.height * density)));
                removeAllViews();
                addView(placeholder);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

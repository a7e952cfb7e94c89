/*
 * RecyclerView holder for a Google Mobile Ads unified native ad row. The constructor finds the ad
 * view in the row and registers each asset view on it. Binding code then only has to fill the
 * assets and attach the ad.
 */
package app.ads.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixlefen.randomvideocall.joinlivetalk.R;

public class NativeAdHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView adView;
    public NativeAdHolder(View view) {
        super(view);
         adView = view.findViewById(R.id.ad_view);

        // The asset views are searched inside adView rather than the whole row, so their ids must
        // belong to children of R.id.ad_view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}

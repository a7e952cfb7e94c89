/*
 * Base activity that preloads one native ad from whichever network the remote ads config names and
 * shows it inside a given container, such as a dialog's banner area. Loaded ads are cached in the
 * static Utils fields admobAd and fbAd, each new ad destroying and replacing the previous one.
 * Showing only reads that cache, and loading only refills it. onCreate starts a load when the
 * cache for the configured network is empty, and each show queues a fresh load for the next time.
 * All of this is skipped when adsModel is null or its status is off.
 */
package app.call.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.FacebookAdHolder;
import app.ads.ui.NativeAdHolder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientApi;
import com.google.android.gms.internal.ads.ClientApiRegistry;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class NativeAdActivity extends AppCompatActivity {
    /**
     * Static, so shared by every instance; showNativeAd bumps it and reloads only when it reaches
     * exactly 1, then resets it to 0.
     */
    public static int adRequestCount = 0;
    /**
     * Load listener for the Facebook network; only onAdLoaded acts, so an error or click leaves
     * the cached ad as it was.
     */
    public NativeAdListener nativeAdListener = new NativeAdListener() {
        public void onError(Ad ad, AdError adError) {
        }

        public void onMediaDownloaded(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }

        public void onAdClicked(Ad ad) {
        }

        public void onAdLoaded(Ad ad) {
            // The previously cached ad is destroyed before the new one takes its place, so at most
            // one is held.
            if (Utils.fbAd != null) {
                Utils.fbAd.destroy();
                Utils.fbAd = null;
            }
            Utils.fbAd = ad;
        }
    };

    /**
     * Fills the unified ad view. Optional fields with no value are hidden and keep their space;
     * present ones are shown.
     */
    public void populateUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        TextView headlineView = unifiedNativeAdView.findViewById(R.id.ad_headline);
        TextView bodyView = unifiedNativeAdView.findViewById(R.id.ad_body);
        Button callToActionButton = unifiedNativeAdView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = unifiedNativeAdView.findViewById(R.id.ad_icon);
        TextView priceView = unifiedNativeAdView.findViewById(R.id.ad_price);
        TextView storeView = unifiedNativeAdView.findViewById(R.id.ad_store);
        RatingBar ratingBar = unifiedNativeAdView.findViewById(R.id.ad_stars);
        TextView advertiserView = unifiedNativeAdView.findViewById(R.id.ad_advertiser);
        // Headline, body and call to action keep their previous text when missing, unlike the
        // fields below, which are hidden.
        if (nativeAd.getHeadline() != null) {
            headlineView.setText(nativeAd.getHeadline());
        }
        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() != null) {
            callToActionButton.setText(nativeAd.getCallToAction());
        }
        // The icon is read through the implementation class, so nativeAd must be a
        // UnifiedNativeAdImpl or this cast throws ClassCastException.
        NativeAdImage icon = ((UnifiedNativeAdImpl) nativeAd).icon;
        if (icon == null) {
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setImageDrawable(icon.drawable);
            iconView.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.INVISIBLE);
        } else {
            // getStarRating returns a Double, narrowed to float for the RatingBar.
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            advertiserView.setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }
        // Called last, once every child view holds its content, to bind the ad to this view for
        // impressions and clicks.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Shows the cached ad of the configured network in adContainer. Nothing is shown when no ad
     * is cached, and a new load is queued when conditions allow.
     */
    public void showNativeAd(LinearLayout adContainer, Context context) {
        // With no config or ads turned off, nothing is shown and the counter is left untouched.
        if (Utils.adsModel != null && Utils.adsModel.isStatus()) {
            adRequestCount++;
            // getAdType maps the configured native id to a network tag; a tag matching neither
            // branch leaves the container as it is but still counts toward a reload.
            String nativeAdType = Utils.getAdType(Utils.adsModel.getNative_ads());
            if (nativeAdType.equals(Utils.AD_TYPE_ADMOB)) {
                // With no cached ad, nothing is drawn and the container keeps its current
                // children.
                if (Utils.admobAd != null) {
                    try {
                        // Inflating with a null parent means the layout_ attributes of the XML
                        // root are ignored.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.admob_unified_jointalk, null);
                        NativeAdHolder nativeAdHolder = new NativeAdHolder(itemView);
                        populateUnifiedAd(Utils.admobAd, nativeAdHolder.adView);
                        // Old children are removed only after population succeeds, so an exception
                        // keeps the previous content.
                        adContainer.removeAllViews();
                        adContainer.addView(itemView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (nativeAdType.equals(Utils.AD_TYPE_FACEBOOK)) {
                try {
                    if (Utils.fbAd != null) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.fb_unified_jiontalk, null);
                        FacebookAdHolder facebookAdHolder = new FacebookAdHolder(itemView);
                        // The Facebook layout is wrapped in a NativeAdLayout because AdOptionsView
                        // takes it as its host.
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
                        nativeAdLayout.addView(itemView);
                        ((NativeAd) Utils.fbAd).unregisterView();
                        Button ctaButton = facebookAdHolder.ctaButton;
                        LinearLayout adChoicesContainer = facebookAdHolder.adChoicesContainer;
                        MediaView mediaView = facebookAdHolder.mediaView;
                        NativeAd nativeAd = (NativeAd) Utils.fbAd;
                        facebookAdHolder.titleView.setText(nativeAd.getAdvertiserName());
                        facebookAdHolder.bodyView.setText(nativeAd.getAdBodyText());
                        ctaButton.setText(nativeAd.getAdCallToAction());
                        facebookAdHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView);
                        // Only the call-to-action button and the media view are made clickable;
                        // title and body are not.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(ctaButton);
                        clickableViews.add(mediaView);
                        // Binds impressions and clicks to rootView, with mediaView drawing the
                        // media and adIconView the icon.
                        nativeAd.registerViewForInteraction(facebookAdHolder.rootView, mediaView, facebookAdHolder.adIconView, clickableViews);
                        adContainer.removeAllViews();
                        adContainer.addView(nativeAdLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: the counter is 0 on entry, becomes 1 at the top, is reset to 0 here, and a
            // load starts when online with ads on.
            if (adRequestCount == 1) {
                adRequestCount = 0;
                if (Utils.isNetworkAvailable(this) && Utils.adsModel != null && Utils.adsModel.isStatus()) {
                    loadNativeAds();
                }
            }
        }
    }

    /**
     * Shows a full-screen message dialog that cannot be cancelled, with the cached native ad in
     * its banner area; only the Ok button is visible, and it just dismisses.
     */
    public void showAdDialog(String title, String message) {
        final Dialog dialog = new Dialog(this, R.style.AdsDialog);
        // Must be set before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cust_dialouge_layout);
        dialog.setCancelable(false);
        dialog.show();
        // This only works once the dialog is shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleText = dialog.findViewById(R.id.txtTileDialog);
        TextView messageText = dialog.findViewById(R.id.txtMessageDialog);
        Button negativeButton = dialog.findViewById(R.id.btnNegative);
        Button positiveButton = dialog.findViewById(R.id.btnPositive);
        // The cancel and negative buttons are hidden; the negative one still gets text and a
        // listener.
        dialog.findViewById(R.id.btnCancel).setVisibility(View.GONE);
        // Each time the dialog opens, the ad is shown and the next load is queued.
        showNativeAd(dialog.findViewById(R.id.linearAdsBanner), this);
        negativeButton.setVisibility(View.GONE);
        titleText.setText(title);
        messageText.setText(message);
        positiveButton.setText("Ok");
        negativeButton.setText("No");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts an asynchronous load for the configured network. Results arrive through the listeners
     * into Utils.admobAd or Utils.fbAd and are not returned here; offline or with ads off, it does
     * nothing.
     */
    public void loadNativeAds() {
        if (Utils.isNetworkAvailable(this) && Utils.adsModel != null && Utils.adsModel.isStatus()) {
            String nativeAdType = Utils.getAdType(Utils.adsModel.getNative_ads());
            if (nativeAdType.equals(Utils.AD_TYPE_ADMOB)) {
                try {
                    // The configured native value serves both as the network selector and as the
                    // ad unit id.
                    String adUnitId = Utils.adsModel.getNative_ads();
                    Preconditions.checkNotNull(this, "context cannot be null");
                    ClientApi clientApi = ClientApiRegistry.instance.clientApi;
                    AdapterCreator adapterCreator = new AdapterCreator();
                    Objects.requireNonNull(clientApi);
                    // The loader builder is made from the registry's client api and an adapter
                    // creator, and the result of create is cast to NativeAdLoaderBuilder.
                    NativeAdLoaderBuilder loaderBuilder = (NativeAdLoaderBuilder) new AdLoaderBuilderCreator(clientApi, this, adUnitId, adapterCreator).create(this, false);
                    try {
                        // On load, the previous ad's engine is destroyed first; a RemoteException
                        // there is only logged, and the new ad is stored anyway.
                        loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                                UnifiedNativeAd previousAd = Utils.admobAd;
                                if (previousAd != null) {
                                    try {
                                        ((UnifiedNativeAdImpl) previousAd).engine.destroy();
                                    } catch (RemoteException e) {
                                        AdsLog.error("", e);
                                    }
                                    Utils.admobAd = null;
                                }
                                Utils.admobAd = loadedAd;
                            }
                        }));
                    } catch (RemoteException e) {
                        AdsLog.warning("Failed to add google native ad listener", e);
                    }
                    try {
                        // The onAdClicked callback of this listener calls loadNativeAds again, starting a
                        // new request whenever it fires.
                        loaderBuilder.setAdListener(new AdListenerWrapper(new AdListener() {
                            public void onAdClicked() {
                                NativeAdActivity.this.loadNativeAds();
                            }
                        }));
                    } catch (RemoteException e) {
                        AdsLog.warning("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(this, loaderBuilder.build());
                    } catch (RemoteException e) {
                        AdsLog.error("Failed to build AdLoader.", e);
                        adLoader = null;
                    }
                    // The request is built with default options.
                    adLoader.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (nativeAdType.equals(Utils.AD_TYPE_FACEBOOK)) {
                try {
                    // Each load creates a new NativeAd, which is kept only if
                    // nativeAdListener.onAdLoaded stores it in Utils.fbAd.
                    NativeAd nativeAd = new NativeAd(this, Utils.adsModel.getNative_ads());
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this.nativeAdListener).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads only when the cache for the configured network is empty, so an ad cached by an earlier
     * activity is reused instead of fetched again.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Utils.isNetworkAvailable(this) && Utils.adsModel != null && Utils.adsModel.isStatus()) {
            String nativeAdType = Utils.getAdType(Utils.adsModel.getNative_ads());
            if (nativeAdType.equals(Utils.AD_TYPE_ADMOB) && Utils.admobAd == null) {
                loadNativeAds();
            } else if (nativeAdType.equals(Utils.AD_TYPE_FACEBOOK) && Utils.fbAd == null) {
                loadNativeAds();
            }
        }
    }

    /**
     * Cached ads are static and are not released here, so they outlive this activity.
     */
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Receives a newly loaded native ad, stores it in the host fragment's nativeAd field, and inflates
 * an ad layout whose child views are registered as the ad's asset views. Each optional asset is
 * either filled in and shown, or hidden when the ad lacks it. The ad is then bound to the view,
 * and that view replaces whatever the host's container held. It needs the host's rootView and
 * activity to be available when the ad arrives.
 */
package app.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelix.buzzlivenow.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Binds a loaded AdMob native ad into the host fragment's container.
 */
public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SettingsFragment host;

    public NativeAdBinder(SettingsFragment host) { this.host = host; }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The previously held ad is destroyed before its reference is replaced, so each new
        // load makes exactly one such call, on the ad it displaces.
        if (host.nativeAd != null) {
            host.nativeAd.destroy();
        }
        host.nativeAd = nativeAd;
        // The container is looked up in the host's root view, which onCreateView sets before it
        // starts the ad load.
        LinearLayout container = (LinearLayout) host.rootView.findViewById(R.id.native_main_container_setc);
        // Inflated with a null parent, so no layout parameters from the container apply until
        // addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) host.getActivity()
                .getLayoutInflater().inflate(R.layout.ad_unified, null);

        // Each asset view is registered with the ad view so the SDK can match it to the ad's
        // asset. The casts below assume the ad_unified layout uses these widget types.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing text asset is made INVISIBLE, which keeps its space in the layout. A missing
        // icon below uses GONE instead, which collapses it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps at most one ad view in the container, even when ads arrive
        // repeatedly.
        container.removeAllViews();
        container.addView(adView);
    }
}

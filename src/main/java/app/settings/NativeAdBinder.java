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
        // Stored on the host before any view work, so the host already holds this ad if inflating
        // or binding below throws.
        host.nativeAd = nativeAd;
        LinearLayout container = (LinearLayout) host.rootView.findViewById(R.id.native_main_container_setc);
        // Inflated with a null parent, so the layout's root params are not applied and the view
        // takes the container's defaults when added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) host.getActivity()
                .getLayoutInflater().inflate(R.layout.ad_unified, null);

        i.b.a.a.a.C(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);
        i.b.a.a.a.B(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        if (i.b.a.a.a.i(nativeAd, (TextView) i.b.a.a.a.x(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) i.b.a.a.a.G(adView, 0)).setText(nativeAd.getBody());
        }
        // A missing asset is hidden with INVISIBLE, which keeps its space so the layout does not
        // shift. Only the icon uses GONE and collapses.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) i.b.a.a.a.H(adView, 0)).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            i.b.a.a.a.y((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, 0);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) i.b.a.a.a.I(adView, 0)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) i.b.a.a.a.J(adView, 0)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            i.b.a.a.a.z(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            i.b.a.a.a.A(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
        }
        // The container is cleared only after every asset is bound, so the previous ad view stays
        // on screen until the new one is complete.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }
}

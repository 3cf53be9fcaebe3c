package i.b.a.a;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Helpers that bind a native ad's assets into its ad view (used by NativeAdBinder). The int
 * arguments of G, H, I, J, y, z and A are the visibility given to the asset's view.
 */
public final class a {
    private a() {
    }

    /** Registers the media view and the headline, body and call to action views found by id. */
    public static void C(UnifiedNativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int ctaId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(ctaId));
    }

    /** Registers the icon, price, star rating and store views found by id. */
    public static void B(UnifiedNativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    /** Registers the advertiser view found by id and returns the headline view. */
    public static View x(UnifiedNativeAdView adView, int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    /** Shows the headline and returns the body (null when the ad has none). */
    public static String i(UnifiedNativeAd nativeAd, TextView headlineView) {
        headlineView.setText(nativeAd.getHeadline());
        return nativeAd.getBody();
    }

    public static View G(UnifiedNativeAdView adView, int visibility) {
        return show(adView.getBodyView(), visibility);
    }

    public static View H(UnifiedNativeAdView adView, int visibility) {
        return show(adView.getCallToActionView(), visibility);
    }

    public static View I(UnifiedNativeAdView adView, int visibility) {
        return show(adView.getPriceView(), visibility);
    }

    public static View J(UnifiedNativeAdView adView, int visibility) {
        return show(adView.getStoreView(), visibility);
    }

    public static void y(ImageView iconView, Drawable icon, UnifiedNativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        show(adView.getIconView(), visibility);
    }

    public static void z(UnifiedNativeAd nativeAd, RatingBar ratingBar, UnifiedNativeAdView adView, int visibility) {
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        show(adView.getStarRatingView(), visibility);
    }

    public static void A(UnifiedNativeAd nativeAd, TextView advertiserView, UnifiedNativeAdView adView, int visibility) {
        advertiserView.setText(nativeAd.getAdvertiser());
        show(adView.getAdvertiserView(), visibility);
    }

    private static View show(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}

/*
 * Holds the close activity so the ad callbacks can toggle its bannerContainer: a load shows it, an
 * error hides it, and clicks and impressions need no handling.
 */
package app.cricket.core;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.ixdelix.buzzlivenow.CloseActivity;

/** Banner listener of the close screen: shows the banner's place when loaded, leaves it empty on error. */
public class CloseBannerAdListener implements AdListener {
    public final CloseActivity activity;

    public CloseBannerAdListener(CloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE rather than INVISIBLE, so the empty banner takes no space in the layout.
        activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

/*
 * Lets the close activity's native ad callbacks place the ad: the ad's place is looked up once and
 * cached on the activity, and the NativeAdLayout is made and attached on the first successful load
 * only. Both callbacks go through adPlace, so either may come first.
 */
package app.cricket.core;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ixdelix.buzzlivenow.CloseActivity;
import com.ixdelix.buzzlivenow.R;

/**
 * Native ad listener of the close screen: when the ad loads, its NativeAdLayout (the activity's
 * adContainer) is put into the ad's place (adLayout, R.id.native_ad_container), which is shown;
 * on error the place is left empty and GONE.
 */
public class CloseNativeAdListener implements NativeAdListener {
    public final CloseActivity activity;

    public CloseNativeAdListener(CloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LinearLayout place = adPlace();
        // Clears any layout an earlier load added before hiding the place.
        place.removeAllViews();
        place.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the first load creates and attaches the layout; later loads reuse the existing one
        // and just show the place.
        if (activity.adContainer == null) {
            activity.adContainer = new NativeAdLayout(activity);
            adPlace().addView(activity.adContainer);
        }
        adPlace().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    private LinearLayout adPlace() {
        if (activity.adLayout == null) {
            // Cast without a check, so the view with this id must be a LinearLayout; the result is
            // kept on the activity for later calls.
            activity.adLayout = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        }
        return activity.adLayout;
    }
}

/*
 * Implements every native ad callback with an empty body, so loading, errors, clicks, impressions
 * and media downloads leave the page as it is. The fragment is stored, but no callback reads it.
 */
package app.elmetec;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/** Native ad listener of the over-by-over page: like ElmeTecFragment's, it does nothing. */
public class OverByOverAdListener implements NativeAdListener {
    public final OverByOverFragment fragment;

    public OverByOverAdListener(OverByOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}

// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

/** Outcome and events of an ad load. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

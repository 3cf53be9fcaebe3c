// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

/** Outcome and events of a native ad load. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

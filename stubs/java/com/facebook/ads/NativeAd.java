// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

import android.content.Context;

/** A native ad. A load always answers onError(this, AdError.NO_FILL), posted on the main thread. */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    /**
     * Always answers no fill, while the real SDK requests an ad.
     */
    public void loadAd(AdLoadConfig config) {
        config.answerNoFill(this);
    }

    public void destroy() {
    }
}

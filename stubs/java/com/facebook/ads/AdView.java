// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A banner. A load always answers onError(this, AdError.NO_FILL), posted on the main thread. */
public class AdView extends LinearLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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

// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initializes the ad service: there is nothing to set up, so the status is reported at once. */
public class MobileAds {
    /**
     * Reports completion at once, unlike AdMob, which initializes asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}

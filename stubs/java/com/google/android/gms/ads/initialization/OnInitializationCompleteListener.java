// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads.initialization;

/** Told when the ad service has finished initializing. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads.initialization;

/** Initialization status handed to an OnInitializationCompleteListener. */
public class InitializationStatus {
}

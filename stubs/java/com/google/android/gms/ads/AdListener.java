// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads;

/** Receives the outcome of a native ad load; every callback does nothing unless overridden. */
public class AdListener {
    /** The load failed; 3 is "no fill". */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void A() {
    }

    public void r() {
    }
}

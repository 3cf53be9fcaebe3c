// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

/** Size of a banner. */
public class AdSize {
    /**
     * This is the only size here, while the real SDK offers several.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}

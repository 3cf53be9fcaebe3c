// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Only its Image type is used: an ad's image, such as its icon. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads one native ad. With no ad handed in by setNextAd, the answer is onAdFailedToLoad(3)
 * ("no fill"). The answer is posted on the main thread, like a real asynchronous load.
 */
public final class NativeAdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private static UnifiedNativeAd nextAd;

    private NativeAdLoader() {
    }

    /** Test hook: the next load delivers this ad to its OnUnifiedNativeAdLoadedListener. */
    public static synchronized void setNextAd(UnifiedNativeAd ad) {
        nextAd = ad;
    }

    public static void load(Context ctx, final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded,
            final AdListener listener) {
        final UnifiedNativeAd ad;
        synchronized (NativeAdLoader.class) {
            ad = nextAd;
            nextAd = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    onLoaded.onUnifiedNativeAdLoaded(ad);
                } else if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

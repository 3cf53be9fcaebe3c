// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package app.cricket.core.ads;

import android.content.Context;

import i.e.b.a.a.z.b;
import i.e.b.a.a.z.c;

/** Initializes the ad service: there is nothing to set up, so the status is reported at once. */
public class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();

    public void initialize(Context context, c listener) {
        if (listener != null) {
            listener.a(new b());
        }
    }
}

// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package i.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The concrete native ad: plain asset values. c is null when the ad has no icon. */
public class e5 extends UnifiedNativeAd {
    /** An ad image; b_3 is its drawable. */
    public static class Image {
        public final Drawable b_3;

        public Image(Drawable drawable) { b_3 = drawable; }
    }

    public final Image c;
    private final String headline, body, callToAction, price, store, advertiser;
    private final Double starRating;
    /** Set by a() (destroy). */
    public boolean destroyed;

    public e5(String headline, String body, String callToAction, Drawable icon, String price,
            Double starRating, String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon == null ? null : new Image(icon);
        this.price = price;
        this.starRating = starRating;
        this.store = store;
        this.advertiser = advertiser;
    }

    @Override public void a() { destroyed = true; }
    @Override public String b() { return advertiser; }
    @Override public String c() { return body; }
    @Override public String d() { return callToAction; }
    @Override public String e() { return headline; }
    @Override public String f() { return price; }
    @Override public Double g() { return starRating; }
    @Override public String h() { return store; }
}

/*
 * Handles a failed native ad load by showing the host fragment's startappnative layout; its other
 * two callbacks do nothing. onCreateView passes it to the loader together with NativeAdBinder.
 */
package app.settings;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdelix.buzzlivenow.R;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the StartApp fallback container when the native ad fails to load.
 */
public class StartAppAdListener extends AdListener {
    public final SettingsFragment host;

    public StartAppAdListener(SettingsFragment host) { this.host = host; }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("ghgh", "no");
        // Relies on the host's rootView, which is set before the load begins.
        LinearLayout ll = (LinearLayout) host.rootView.findViewById(R.id.startappnative);
        ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void A() {
    }

    @Override
    public void r() {
    }
}

/*
 * Writes the check box state to the "auto_refresh" preference through the settings fragment's
 * context, so each toggle overwrites the stored value.
 */
package app.settings;

import android.widget.CompoundButton;

import app.util.PrefsHelper;

/**
 * Persists auto-refresh switch state.
 */
public class AutoRefreshListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public AutoRefreshListener(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches store the same value as isChecked.
        if (isChecked) {
            PrefsHelper.putBoolean(fragment.context, "auto_refresh", true);
        } else {
            PrefsHelper.putBoolean(fragment.context, "auto_refresh", false);
        }
    }
}

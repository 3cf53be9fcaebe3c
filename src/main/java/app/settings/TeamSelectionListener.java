package app.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads language settings when a new language/team value is selected.
 */
public class TeamSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;

    public TeamSelectionListener(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
        // Position indexes teamCodes, which onResume fills in the same order as the spinner's
        // names. Re-selecting the saved code, compared case-insensitively, starts no load.
        if (!fragment.savedLanguage.equalsIgnoreCase(fragment.teamCodes.get(position))) {
            fragment.pendingLanguage = fragment.teamCodes.get(position);
            fragment.loadSettings();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // required override
    }
}

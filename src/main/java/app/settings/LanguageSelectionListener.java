/*
 * Connects the language spinner to SettingsFragment. A pick that differs from the saved language
 * becomes the fragment's pending language and starts loadSettings. Picking the saved language
 * again does nothing.
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the settings when a new language is selected.
 */
public class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;

    public LanguageSelectionListener(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes languageCodes, which onResume fills in the same order as the spinner's
        // names. Re-selecting the saved code, compared case-insensitively, starts no load.
        if (!fragment.savedLanguage.equalsIgnoreCase(fragment.languageCodes.get(position))) {
            // Set before loadSettings runs, so that load works with the newly chosen code.
            fragment.pendingLanguage = fragment.languageCodes.get(position);
            fragment.loadSettings();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // required override
    }
}

/*
 * Shows the settings screen: a language spinner built from AppConfig.languages, an auto-refresh
 * check box, the version name and a native ad slot. loadSettings requests the settings URL with
 * pendingLanguage appended, and this fragment acts as the CommentaryCallback that receives the
 * outcome. On success the language is stored, labels and titles are refreshed, shared static
 * caches are reset and the host is told through SettingsCallback. On failure or with no network, a
 * dialog offers a retry or restores the spinner to savedLanguage. onResume reloads savedLanguage
 * from preferences each time and discards any pending choice.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdelix.buzzlivenow.ALGNMainActivity;
import com.ixdelix.buzzlivenow.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.NativeAdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.android.volley.Request;

import app.data.ElmeTecData;
import app.commentary.CommentaryData;
import app.config.AppConfig;
import app.core.FixtureListCache;
import app.core.HomeListCache;
import app.core.ResultListCache;
import app.util.ViewUtils;
import app.util.network.CommentaryCallback;
import app.util.network.CommentaryLoader;
import app.matches.MatchListCache;
import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.ScorecardLabels;

import java.util.ArrayList;
import java.util.Map;

public class SettingsFragment extends Fragment implements CommentaryCallback {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Fallback used when there is neither a custom URL nor a stored "settings_url" preference; the
     * pending language code is appended to it.
     */
    public static final String DEFAULT_SETTINGS_URL = "https://smapps.cricbuzz.com/cbzvernacular/settings/";

    /**
     * Set to the host activity in onAttach and used for preferences, dialogs and the connectivity
     * check.
     */
    public Context context;
    /**
     * True between onAttach and onDetach; onLoadSuccess ignores results that arrive outside that
     * window.
     */
    public boolean isAttached;
    /**
     * The host activity itself, cast in onAttach, so the host must implement SettingsCallback.
     */
    public SettingsCallback callback;
    public View rootView;
    /**
     * Kept here so NativeAdBinder can destroy the previous ad when a new one loads.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Language code for the request in progress; empty when none is pending. loadSettings appends
     * it to the settings URL.
     */
    public String pendingLanguage;
    /**
     * Language code last read from or written to preferences, defaulting to "english". It is used
     * to put the spinner back when a retry is declined.
     */
    public String savedLanguage;
    public Spinner languageSpinner;
    /**
     * languageNames and languageCodes are parallel lists filled in the same map iteration, so
     * index i in one matches index i in the other.
     */
    public ArrayList<String> languageNames;
    public ArrayList<String> languageCodes;

    /**
     * Implemented by the host activity and called after a new language has been applied and the
     * caches cleared.
     */
    public interface SettingsCallback {
        void onLanguageApplied();
    }

    /**
     * Re-reads both labels through ScorecardLabels so they show the current language; rootView
     * must already be inflated.
     */
    public final void updateLabels() {
        final TextView languagetxt = (TextView) rootView.findViewById(R.id.languagetxt);
        languagetxt.setText(ScorecardLabels.label("Language"));
        final TextView autorefreshtxt = (TextView) rootView.findViewById(R.id.autorefeshtxt);
        autorefreshtxt.setText(ScorecardLabels.label("Auto Refresh"));
    }

    public final void updateActionBarTitle() {
        // Requires the host activity to be an AppCompatActivity, otherwise this throws ClassCastException.
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        String title = ScorecardLabels.label("Settings");
        actionbar.setTitle(title);
    }

    /**
     * Yes calls loadSettings again. No puts the spinner back on the saved language and hides the
     * progress indicator.
     */
    public final void showNoConnectionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ScorecardLabels.label("No Connection"));
        builder.setMessage(ScorecardLabels.label("No Internet"));
        builder.setPositiveButton(ScorecardLabels.label("Yes"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadSettings();
            }

        });
        builder.setNegativeButton(ScorecardLabels.label("No"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                // Searches the codes case-insensitively for savedLanguage. With codes [english,
                // hindi] and savedLanguage "Hindi", i stops at 1. If nothing matches, i ends equal
                // to the list size and falls back to 0.
                int i = 0;
                for (; i < languageNames.size(); i++) {
                    if (languageCodes.get(i).equalsIgnoreCase(savedLanguage)) {
                        break;
                    }
                }
                if (i >= languageNames.size()) {
                    i = 0;
                }
                // With the pending code cleared, a later request appends nothing to the URL until
                // pendingLanguage is set again.
                pendingLanguage = "";
                languageSpinner.setSelection(i);
                getActivity().setProgressBarIndeterminateVisibility(false);
            }

        });
        builder.show();
    }

    public SettingsFragment() {
    }

    public void loadSettings() {
        // Without a connected network no request is made and the no-connection dialog is shown
        // instead.
        if (AppUtils.isNetworkConnected(context)) {
            getActivity().setProgressBarIndeterminateVisibility(true);
            AppConfig appc = AppConfig.getInstance();
            // AppConfig.loading guards against overlapping requests. While it is set, a call only
            // shows the progress indicator and issues nothing.
            if (!appc.loading) {
                appc.loading = AppConfig.settingsActive = true;
                // The fragment, request tag and context are placed on the shared AppConfig
                // instance before the request starts, because the request uses AppConfig's own
                // response and error listeners.
                appc.callback = this;
                appc.requestTag = "language_settings";
                appc.context = context;
                AppConfig.settingsUrl = "";
                // URL precedence is a non-blank custom URL, then the stored "settings_url"
                // preference, then DEFAULT_SETTINGS_URL. A custom URL made only of spaces counts
                // as blank.
                if (AppConfig.customSettingsUrl != null && AppConfig.customSettingsUrl.trim().length() > 0) {
                    AppConfig.settingsUrl = AppConfig.customSettingsUrl;
                    appc.usingCustomUrl = true;
                } else {
                    AppConfig.settingsUrl = PrefsHelper.getString(appc.context, "settings_url", "");
                    // An absent or empty stored URL falls back to the default.
                    if (AppConfig.settingsUrl.equalsIgnoreCase("")) {
                        AppConfig.settingsUrl = DEFAULT_SETTINGS_URL;
                    }
                }
                appc.requestStartTime = System.currentTimeMillis();
                // The code is joined directly to the base. For example, a base ending "/settings/"
                // with code "hindi" gives a URL ending "/settings/hindi".
                CommentaryLoader.load(AppConfig.settingsUrl + pendingLanguage, appc.responseListener, appc.errorListener, Request.Method.GET);
            }
        } else {
            showNoConnectionDialog();
        }
    }

    @Override
    public void onLoadError(String result) {
        // Any load failure leads to the same retry dialog as having no connection.
        showNoConnectionDialog();
    }

    @Override
    public void onLoadSuccess(String result) {
        // Skipped once the fragment is detached, since getActivity() would then return null.
        if (isAttached) {
            // Function to store the data to storage.
            PrefsHelper.putString(context, "language", pendingLanguage);
            getActivity().setProgressBarIndeterminateVisibility(false);
            AppConfig.refreshNeeded = false;
            updateLabels();
            // The title is set directly on ALGNMainActivity, together with its sectionTitle, and
            // then again through updateActionBarTitle.
            ALGNMainActivity mainActivity = (ALGNMainActivity) getActivity();
            mainActivity.sectionTitle = ScorecardLabels.label("Settings");
            mainActivity.getSupportActionBar().setTitle(mainActivity.sectionTitle);
            updateActionBarTitle();

            // Reset the cached lists so they are loaded again in the new language.
            ViewUtils.items = new ArrayList<>();
            HomeListCache.items = new ArrayList<>();
            ResultListCache.items = new ArrayList<>();
            MatchListCache.items = new ArrayList<>();
            MatchListCache.states = new ArrayList<>();
            ElmeTecData.items = new ArrayList<>();
            ElmeTecData.headers = new ArrayList<>();
            CommentaryData.items = new ArrayList<>();
            CommentaryData.headers = new ArrayList<>();
            FixtureListCache.items = new ArrayList<>();
            FixtureListCache.states = new ArrayList<>();

            // savedLanguage takes the applied code only after the host has been notified.
            // pendingLanguage is then cleared so the next request starts with no language
            // appended.
            callback.onLanguageApplied();
            savedLanguage = pendingLanguage;
            pendingLanguage = "";
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
        // Both casts throw ClassCastException unless the host is an ALGNMainActivity that
        // implements SettingsCallback.
        callback = (SettingsCallback) activity;
        ALGNMainActivity mainActivity = (ALGNMainActivity) activity;
        // The fragment must be created with an arguments bundle; without one, getArguments()
        // returns null and this throws.
        mainActivity.onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
        isAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so updateLabels, onResume and the ad listeners can find views after creation.
        rootView = inflater.inflate(R.layout.settings, container, false);
        TextView myversion = (TextView) rootView.findViewById(R.id.myversion);
        myversion.setText(ViewUtils.versionName);
        // The ad answers through NativeAdBinder when one loads, else through StartAppAdListener.
        NativeAdLoader.load(getActivity(), new NativeAdBinder(this), new StartAppAdListener(this));

        return rootView;
    }

    @Override
    public void onDetach() {
        // Clearing isAttached turns any late onLoadSuccess into a no-op.
        isAttached = false;
        AppConfig.settingsActive = false;
        super.onDetach();
    }

    @Override
    public void onResume() {
        ((Activity) context).setProgressBarIndeterminateVisibility(false);
        int langpos = 0;
        // Preferences are reread on every resume, so any unapplied pending choice is dropped.
        savedLanguage = PrefsHelper.getString(context, "language", "english");
        pendingLanguage = "";
        updateActionBarTitle();
        // Without a language map in AppConfig, the spinner and check box are neither filled nor
        // wired.
        if (AppConfig.languages != null) {
            CheckBox autorefresh = (CheckBox) rootView.findViewById(R.id.settings_autorefresh);
            languageSpinner = (Spinner) rootView.findViewById(R.id.fav_team_spinner);
            updateLabels();

            languageNames = new ArrayList<String>();
            languageCodes = new ArrayList<String>();
            // Spinner order follows the map's iteration order, which keeps names and codes aligned
            // by index.
            for (Map.Entry<String, String> entry : AppConfig.languages.entrySet()) {
                languageNames.add(entry.getValue());
                languageCodes.add(entry.getKey());
            }

            languageSpinner.setOnItemSelectedListener(new LanguageSelectionListener(this));

            // Getting the position of language according to savedLanguage
            for (int i = 0; i < languageNames.size(); i++) {
                // If no code matches, langpos stays 0 and the first language is selected.
                if (languageCodes.get(i).equalsIgnoreCase(savedLanguage)) {
                    langpos = i;
                    break;
                }
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, languageNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languageSpinner.setAdapter(spinnerArrayAdapter);
            languageSpinner.setSelection(langpos);
            // Auto refresh counts as on when the preference has never been written.
            autorefresh.setChecked(PrefsHelper.getBoolean(context, "auto_refresh", true));
            // setChecked runs before this new listener is attached, so the restored state is not
            // reported to it.
            autorefresh.setOnCheckedChangeListener(new AutoRefreshListener(this));
        }
        super.onResume();
    }

}

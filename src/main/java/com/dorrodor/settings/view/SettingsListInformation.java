/*
 * Builds the information section of the settings list. The XML loaded in onCreate supplies the
 * categories, and onCreateView walks each child of each category, matching its key against
 * SettingsPreferencesKeys to set a localized title, a summary or a click action. Click actions
 * open the open-source licenses screen, the walkthrough, or a support email dialog run through
 * checkAction. After its children are handled, a category left with no preferences is removed from
 * the screen. The preference screen must already be filled when the loop runs, which the order of
 * onCreate before onCreateView provides.
 */
package com.dorrodor.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.business.GenericActionExecutorCheckerKt;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.traking.Tracker;
import com.dorrodor.traking.TrackerAction;
import com.dorrodor.utils.SupportedCountriesManager;
import com.dorrodor.walkthrough.view.WalkthroughActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SettingsListInformation extends CommonSettingsList {
    /**
     * Returns a new fragment on every call rather than a shared instance.
     */
    public static SettingsListInformation getInstance() {
        return new SettingsListInformation();
    }

    @Override
    public String getTitle() {
        return getLocalized(R.string.settings_section_information);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tracked on each view creation, before the superclass builds the list view.
        Tracker.track(TrackerAction.SETTINGS_PAGE_OPENED);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        List<Preference> preferencesToExclude = new LinkedList<Preference>();

        // The bound is read again on each pass because empty categories are removed from the
        // screen inside this loop.
        for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); i++) {
            final String preferenceKey = this.getPreferenceScreen().getPreference(i).getKey();
            // Each top-level preference must be a PreferenceGroup, or this cast throws
            // ClassCastException.
            PreferenceGroup preferenceCategory = (PreferenceGroup) this.findPreference(preferenceKey);

            for (int j = 0; j < preferenceCategory.getPreferenceCount(); j++) {
                Preference preference = preferenceCategory.getPreference(j);
                // valueOf needs every child key to match a SettingsPreferencesKeys constant
                // exactly: an unknown key throws IllegalArgumentException and a null key throws
                // NullPointerException. Keys with no case here must still exist in the enum, and
                // they fall through to default.
                switch (SettingsPreferencesKeys.valueOf(preference.getKey())) {
                    case REGION: {
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_region, getActivity(), new Object[0]));
                        // The summary is the name of the region held in the settings.
                        setPreferenceSummary(preference, getSettings().getJWRegion().getName());
                        break;
                    }
                    case COUNTRY_CONFIG: {
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_countryConfig, getActivity(), new Object[0]));
                        // With no user, the summary is left as the XML defines it.
                        if (getSettings().getUser() != null) {
                            // The name arrives through a callback, so the summary is set whenever
                            // getName calls it. A null name shows "-"; any other name is passed to
                            // JWLocalizer as a key.
                            SupportedCountriesManager.INSTANCE.getName(getSettings().getUser().getCountryConfig(), (countryName) -> {
                                setPreferenceSummary(preference, countryName != null ? JWLocalizer.get(countryName, getActivity(), new Object[0]) : "-");
                                return null;
                            });
                        }
                        break;
                    }
                    case VERSION: {
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_version, getActivity(), new Object[0]));
                        // The version summary is a fixed literal rather than a value read at
                        // runtime.
                        setPreferenceSummary(preference, "2.6.31");
                        break;
                    }
                    case COPYRIGHT: {
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_copyRight_title, getActivity(), new Object[0]));

                        Calendar c = Calendar.getInstance();
                        int year = c.get(Calendar.YEAR);
                        Map<String,String> placeholders = new HashMap<>();
                        placeholders.put("currentYear", String.valueOf(year));
                        setPreferenceSummary(preference, JWLocalizer.get(R.string.login_copyright, getActivity(), placeholders));

                        break;
                    }
                    case LICENSES: {
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_section_licenses, getActivity(), new Object[0]));
                        // The licenses screen title is set through a static setter just before
                        // that screen is launched. Returning true marks the click as handled.
                        preference.setOnPreferenceClickListener(clicked -> {
                            OssLicensesMenuActivity.setActivityTitle(getLocalized(R.string.settings_section_licenses));
                            Intent licensesActivity = new Intent(getActivity(), OssLicensesMenuActivity.class);
                            startActivity(licensesActivity);
                            return true;
                        });
                        break;
                    }
                    case TOUR: {

                        preference.setOnPreferenceClickListener(clicked -> {
                            // The walkthrough event is tracked before the walkthrough activity is
                            // started.
                            Tracker.track(TrackerAction.SETTINGS_WALKTHROUGH);
                            startWalkthrough();
                            return true;
                        });

                        setPreferenceTitle(preference, JWLocalizer.get(R.string.settings_takeATour, getActivity(), new Object[0]));
                        setPreferenceSummary(preference, JWLocalizer.get(R.string.settings_takeATour_description, getActivity(), new Object[0]));
                        break;
                    }
                    case SUPPORT: {
                        preference.setOnPreferenceClickListener(clicked -> {

                            // The host activity must be an SCActivity for this cast. The dialog is
                            // built only inside checkAction's callback, which receives null as its
                            // second argument.
                            GenericActionExecutorCheckerKt.checkAction((SCActivity) getActivity(), null, checker -> {
                                SupportEmailDialogBuilder builder = new SupportEmailDialogBuilder();
                                // Each callback casts the fragment's current context to
                                // SCActivity, so the fragment must still be attached when the
                                // loader or the email result is reported.
                                builder.setListener(new SupportEmailDialogBuilder.Listener() {
                                    @Override
                                    public void onSendEmailComplete() {
                                        ((SCActivity) SettingsListInformation.this.getContext())
                                                .showOkAlertDialog(R.string.supportAndFeedBackDialog_sendEmailSuccess, R.string.generic_success);
                                    }

                                    @Override
                                    public void onSendEmailError() {
                                        ((SCActivity) SettingsListInformation.this.getContext())
                                                .showOkAlertDialog(R.string.supportAndFeedBackDialog_sendEmailError, R.string.generic_error);
                                    }

                                    @Override
                                    public void showLoader() {
                                        ((SCActivity) SettingsListInformation.this.getContext()).showProgressDialog();
                                    }

                                    @Override
                                    public void hideLoader() {
                                        ((SCActivity) SettingsListInformation.this.getContext()).hideProgressDialog();
                                    }
                                });

                                builder.create(getActivity()).show();

                                return null;
                            });

                            return true;
                        });
                        // Only the title is set here; the summary stays as the XML gives it.
                        setPreferenceTitle(preference, JWLocalizer.get(R.string.common_label_COMMENTS_AND_SUGGESTIONS, getActivity(), new Object[0]));
                        break;
                    }
                    default:
                        break;
                }
            }

            for (Preference pref : preferencesToExclude) {
                preferenceCategory.removePreference(pref);
            }

            // Removes all preference categories without any preference
            if (preferenceCategory.getPreferenceCount() == 0) {
                // Removing a category shifts the later ones down one index, so decrementing i
                // makes the next pass revisit the same index. For example, with categories A, B
                // and C where A is empty, i goes from 0 to -1, and the loop increment brings it
                // back to 0, which is now B.
                this.getPreferenceScreen().removePreference(preferenceCategory);
                i--;
            }
        }


        return view;
    }

    private void startWalkthrough() {
        Intent intent = new Intent(getActivity(), WalkthroughActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading the resource here fills the preference screen before onCreateView iterates over
        // it.
        addPreferencesFromResource(R.xml.settings_information);
    }
}

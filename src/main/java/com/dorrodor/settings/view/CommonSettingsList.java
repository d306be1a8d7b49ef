package com.dorrodor.settings.view;

import androidx.preference.Preference;

import com.dorrodor.common.view.SCGenericSettingsFragment;

/**
 * A settings screen of preference rows whose titles and summaries are set from code.
 */
public abstract class CommonSettingsList extends SCGenericSettingsFragment {

    protected void setPreferenceTitle(Preference preference, String title) {
        preference.setTitle(title);
    }

    protected void setPreferenceSummary(Preference preference, String summary) {
        preference.setSummary(summary);
    }
}

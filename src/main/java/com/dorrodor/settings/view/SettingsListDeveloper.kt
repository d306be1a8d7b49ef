/*
 * Builds in code a preference screen with a single row, the server set-up, whose click opens
 * SetupServerActivity. getInstance returns a new instance on each call.
 */
package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.dorrodor.R

/**
 * The developer settings (developer builds only): the server the app talks to.
 */
class SettingsListDeveloper : CommonSettingsList() {

    override fun getTitle(): String = getLocalized(R.string.settings_section_developer)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        preferenceScreen.addPreference(Preference(context).apply {
            isIconSpaceReserved = false
            setPreferenceTitle(this, getLocalized(R.string.setupJWServer_title))
            setOnPreferenceClickListener {
                startActivity(Intent(activity, SetupServerActivity::class.java))
                // Returning true marks the click as handled, so the preference framework does
                // nothing more with it.
                true
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance() = SettingsListDeveloper()
    }
}

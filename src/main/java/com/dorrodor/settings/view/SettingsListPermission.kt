/*
 * Builds in code one row for each of three runtime permissions, with a title from a string
 * resource and a summary of granted or denied. The state comes from checkSelfPermission at the
 * moment the screen is built. Every row's click opens the system's details page for this package.
 */
package com.dorrodor.settings.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings as AndroidSettings
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.dorrodor.R

/**
 * The permissions the app uses, each granted or not; a tap opens the system's page of the app.
 */
class SettingsListPermission : CommonSettingsList() {

    override fun getTitle(): String = getLocalized(R.string.settings_section_permissions)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION to R.string.settings_permission_location,
            Manifest.permission.BLUETOOTH_CONNECT to R.string.settings_permission_bluetooth,
            Manifest.permission.POST_NOTIFICATIONS to R.string.settings_permission_notifications
        ).forEach { (permission, title) ->
            preferenceScreen.addPreference(Preference(context).apply {
                // The permission name is the row's key, so each row is unique and can be found by
                // its permission.
                key = permission
                isIconSpaceReserved = false
                setPreferenceTitle(this, getLocalized(title))
                // The state is read only once here, so the summary stays the same until the
                // preferences are created again.
                val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                setPreferenceSummary(this, getLocalized(if (granted) R.string.settings_permission_granted else R.string.settings_permission_denied))
                setOnPreferenceClickListener {
                    // The package URI built from the app's package name selects this app's details
                    // page.
                    startActivity(Intent(AndroidSettings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                    true
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() = SettingsListPermission()
    }
}

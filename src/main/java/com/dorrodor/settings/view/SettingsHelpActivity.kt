/*
 * Shows the help page for the app inside the menu activity. onCreate sets the title, shows a
 * progress dialog and requests helper info from the documents service; when a URL comes back it
 * builds the page address, hides the loader and pushes a help fragment into the frame container. A
 * null URL or a failed call finishes the activity.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.firstsetup.view.LegalFragmentsProvider
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

/**
 * Settings Help Activity
 */
class SettingsHelpActivity : SCMenuLeftActivity() {

    /**
     * Create and initialize activity.
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getLocalized(R.string.settings_section_help)

        showProgressDialog()
        JWServicesFactory.AccessAutomation.documentsService.getHelperInfo().handleCall(onSuccess = {
            val url = it.item.helperUrl

            if (url == null) {
                finish()
            } else {
                // For a base URL "<base>", installer mode and locale "fr", the page becomes
                // "<base>/pro/fr/android.html"; outside installer mode the segment is "user".
                val appendPath = (if (AvailableFeaturesChecker.isInstallerMode()) "pro" else "user")
                val urlString =
                    "$url/$appendPath/${settings.locale}/android.html"
                hideProgressDialog()
                pushFragment(
                    LegalFragmentsProvider.getHelpFragment(urlString),
                    R.id.frame_container
                )
            }
        }, onError = {
            finish()
        })
    }
}

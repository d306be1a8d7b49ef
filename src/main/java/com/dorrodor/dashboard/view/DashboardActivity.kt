/*
 * Hosts the dashboard screen. On creation it tells the application that the app has started, sets
 * the localized title and pushes a DashboardFragment into frame_container. The agreement, new
 * access point and legal notice checks run only from the callback of the app version check.
 */
package com.dorrodor.dashboard.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.common.view.checkAppVersion
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.checkForNewAccessPoints
import com.dorrodor.common.view.showNotificationLegalsIfNecessary
import com.dorrodor.menu.view.SCMenuLeftActivity

class DashboardActivity : SCMenuLeftActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SCApplication.get(this).onAppStarted()

        title = getLocalized(R.string.menu_item_devices)

        pushFragment(DashboardFragment(), R.id.frame_container)

        checkAppVersion {
            checkForInvalidAgreements()
            checkForNewAccessPoints()
            showNotificationLegalsIfNecessary()
        }
    }

    /**
     * Returning false means connection status events are not kept from showing snackbars on this
     * screen.
     */
    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    /**
     * Returning true asks the base activity to check location and BLE permissions for this screen.
     */
    override fun checkLocationBLEPermissions(): Boolean {
        return true
    }
}

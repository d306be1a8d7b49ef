/*
 * Shows the places list inside a left-menu activity: on creation it marks the app as started,
 * pushes the list fragment into the frame container, then runs the follow-up startup checks.
 */
package com.dorrodor.place

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.common.view.checkAppVersion
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.checkForNewAccessPoints
import com.dorrodor.common.view.showNotificationLegalsIfNecessary
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.place.listview.PlacesListFragment

class PlacesActivity : SCMenuLeftActivity() {

    override fun checkLocationBLEPermissions(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SCApplication.get(this).onAppStarted()

        title = getLocalized(R.string.places_title)
        pushFragment(PlacesListFragment(), R.id.frame_container)

        // The agreement, access-point and legal-notice checks run in that order inside the block
        // passed to checkAppVersion, so whether and when they run depends on when that callback is
        // invoked.
        this.checkAppVersion() {
            this.checkForInvalidAgreements()
            this.checkForNewAccessPoints()
            this.showNotificationLegalsIfNecessary()
        }
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }
}

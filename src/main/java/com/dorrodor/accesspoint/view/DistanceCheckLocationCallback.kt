/*
 * Waits for the first non-null location, stops tracking, and runs the supplied action only when
 * the user is close enough to the access point, warning otherwise.
 */
package com.dorrodor.accesspoint.view

import android.location.Location
import com.dorrodor.R
import timber.log.Timber

internal class DistanceCheckLocationCallback(
    private val fragment: AccessPointCommonFragment,
    private val proceed: () -> Unit
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // The tracker may report no fix yet; the check waits for a real one.
        location ?: return
        // Stop the tracker
        fragment.locationTracker?.stop()
        // The tracker is stopped and cleared before any decision, so one fix yields exactly one
        // outcome.
        fragment.locationTracker = null

        val accessPoint = fragment.viewModel.accessPoint
        val aplocation = Location("gps")
        // Missing coordinates fall back to 0.0, so the distance is measured to latitude and
        // longitude zero.
        aplocation.latitude = accessPoint.latitude ?: 0.0
        aplocation.longitude = accessPoint.longitude ?: 0.0

        fragment.hideProgressDialog()
        Timber.d("maximumDistanceOnRemoteControl = ${accessPoint.maximumDistanceOnRemoteControl}")
        // distanceTo returns metres and the limit defaults to 500; the check is strict, so 450
        // proceeds and exactly 500 warns.
        if (location.distanceTo(aplocation) < (accessPoint.maximumDistanceOnRemoteControl ?: 500)) {
            proceed()
        } else {
            fragment.showOkAlertDialog(R.string.accessPoint_details_commands_tooFarAway, R.string.generic_warning)
        }
    }
}

/*
 * Gates the supplied action on GPS being enabled, then starts a location tracker whose
 * DistanceCheckLocationCallback decides whether to proceed; with GPS off it only shows a warning.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.mapview.LocationTracker

private class LocationCheckAction(
    private val fragment: AccessPointCommonFragment,
    private val activity: FragmentActivity,
    private val proceed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Check if the GPS is enabled
        val locationManager = fragment.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // The progress dialog stays up until the callback receives a fix and hides it.
            fragment.showProgressDialog()
            // The tracker is stored on the fragment so the callback can stop and clear it.
            fragment.locationTracker = LocationTracker(DistanceCheckLocationCallback(fragment, proceed))
            fragment.locationTracker?.start(activity)

        } else {
            fragment.showOkAlertDialog(R.string.accessPoint_details_commands_locationServicesDisabled, R.string.generic_warning)
        }
    }
}

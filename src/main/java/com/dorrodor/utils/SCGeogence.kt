/*
 * Holds one circular geofence and builds a Play services Geofence from it in two forms. The
 * trigger form uses the stored radius. The monitor form is 1000 m wider, and a suffix on the
 * request id tells the two apart.
 */
package com.dorrodor.utils

import com.google.android.gms.location.Geofence

class SCGeogence {
    var distance: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    lateinit var requestId: String

    /**
     * requestId must be set first or the lateinit read throws. Example: requestId "home" with
     * distance 200 and trigger false gives "home_monitor" with a 1200 m radius.
     */
    fun toGeofence(trigger: Boolean): Geofence {
        return Geofence.Builder()
            .setRequestId("${requestId}_${if (trigger) "trigger" else "monitor"}")
            .setCircularRegion(
                latitude,
                longitude,
                (if (trigger) distance else (distance + 1000)).toFloat()
            )
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .setNotificationResponsiveness(5000)
            .build()
    }
}

/**
 * The geofences the app registers with the location service, as Settings stores them.
 */
class SCGeofencesList : ArrayList<SCGeogence>()

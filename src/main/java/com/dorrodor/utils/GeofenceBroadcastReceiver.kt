package com.dorrodor.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the geofence transitions that GeofenceSetupService registered and the "OPEN" action of
 * a geofence notification, and hands both to GeofenceTriggerService.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        GeofenceTriggerService.start(context, intent)
    }
}

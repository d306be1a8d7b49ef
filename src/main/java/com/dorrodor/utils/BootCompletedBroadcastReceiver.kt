/*
 * On boot, clears the stored geofences and starts the geofence setup service, so setup begins from
 * an empty geofence list.
 */
package com.dorrodor.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootCompletedBroadcastReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		val settings = Settings.get(context)
		settings.setGeofences(null)
		GeofenceSetupService.start(context)
	}
}

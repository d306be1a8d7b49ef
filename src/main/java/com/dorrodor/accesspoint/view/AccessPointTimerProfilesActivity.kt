/*
 * Shows one access point's timer profiles. startActivity puts the access point and an optional
 * Bluetooth device into intent extras, and onCreate reads them back to push
 * AccessPointTimerProfilesFragment into frame_container.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity

/**
 * The end user's timer profiles of one automation, opened from its details.
 */
class AccessPointTimerProfilesActivity : SCActivity() {

    companion object {
        /**
         * Both keys are shared by startActivity and onCreate, so they must stay the same in both.
         */
        private const val ACCESS_POINT = "accessPoint"
        private const val BLE_DEVICE = "bluetoothDevice"

        fun startActivity(context: Context?, accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?) {
            // Without a context nothing starts.
            context ?: return
            context.startActivity(Intent(context, AccessPointTimerProfilesActivity::class.java)
                .putExtra(ACCESS_POINT, accessPoint)
                .putExtra(BLE_DEVICE, bluetoothDevice))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        // On recreation no new fragment is pushed; the screen keeps what its saved state restores.
        if (savedInstanceState != null) return
        // If the extra is missing or is not an AccessPoint, the screen closes.
        val accessPoint = intent.getSerializableExtra(ACCESS_POINT) as? AccessPoint ?: return finish()
        // This is null when no device was passed.
        val bluetoothDevice = intent.getParcelableExtra<JWBleDevice>(BLE_DEVICE)
        pushFragment(AccessPointTimerProfilesFragment.getInstance(accessPoint, bluetoothDevice), R.id.frame_container)
    }
}

/*
 * Hosts the end user's radio transmitter screen. startActivity packs an access point, an optional
 * Bluetooth device and a configuration into the intent. onCreate reads them back under the same
 * companion keys and pushes AccessPointRTXEnduserFragment into the frame container. If either
 * required extra is absent, the activity closes.
 */
package com.dorrodor.radiotransmitters.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration

/**
 * The end user's radio transmitters of one automation, opened from its details.
 */
class AccessPointRTXActivity : SCActivity() {

    companion object {
        private const val ACCESS_POINT = "accessPoint"
        private const val BLE_DEVICE = "bluetoothDevice"
        private const val CONFIGURATION = "configuration"

        fun startActivity(context: Context?, accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?, configuration: AccessPointRTXConfiguration) {
            // A null context makes the call do nothing.
            context ?: return
            context.startActivity(Intent(context, AccessPointRTXActivity::class.java).apply {
                putExtra(ACCESS_POINT, accessPoint)
                // The device may be null; onCreate reads it back as nullable.
                putExtra(BLE_DEVICE, bluetoothDevice)
                putExtra(CONFIGURATION, configuration)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        // On recreation, the fragment manager restores the fragment pushed before, so pushing
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val accessPoint = intent.getSerializableExtra(ACCESS_POINT) as? AccessPoint
        val configuration = intent.getSerializableExtra(CONFIGURATION) as? AccessPointRTXConfiguration
        // Without either required extra there is nothing to show, so the activity closes at once.
        if (accessPoint == null || configuration == null) {
            finish()
            return
        }
        val bluetoothDevice = intent.getParcelableExtra<JWBleDevice>(BLE_DEVICE)
        pushFragment(AccessPointRTXEnduserFragment.getInstance(accessPoint, bluetoothDevice, configuration), R.id.frame_container)
    }
}

/*
 * Shows the setup-parameters screen for one access point. The companion's startActivity puts the
 * access point into the intent as Gson JSON, together with the Bluetooth device bundle. onCreate
 * hands those extras to AccessPointSetupParametersFragment. The resume, pause and stop callbacks
 * start and stop CloudLiveHandlerPool for the decoded access point.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.parameters.view.AccessPointSetupParametersFragment
import com.dorrodor.utils.SCBundleUtils

class AccessPointSetupParametersActivity : SCActivity() {
    /**
     * Decoded on first use, which is in onResume, from the JSON string stored under "AccessPoint".
     * If that extra is missing, fromJson yields null and the !! throws.
     */
    private val accessPoint: AccessPoint by lazy {
        SCBundleUtils.gson.fromJson(intent.extras?.getString(
            "AccessPoint"),
            AccessPoint::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.access_point_setup_parameter_activity)
        // With no extras there is nothing to configure, so the activity finishes and returns
        // before any fragment is pushed.
        val fragmentAP = intent?.extras?.let {
            AccessPointSetupParametersFragment.getInstance(it)
        } ?: run {
            finish()
            return
        }
        pushFragment(fragmentAP, R.id.frame_container)
    }

    override fun onResume() {
        super.onResume()
        CloudLiveHandlerPool.start(accessPoint)
    }

    override fun onPause() {
        super.onPause()
        // Stop runs in both onPause and onStop, so a normal pause followed by a stop calls it
        // twice for a single start.
        CloudLiveHandlerPool.stop(accessPoint)
    }

    override fun onStop() {
        super.onStop()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    companion object {
        fun startActivity(
            context: Context?,
            accessPoint: AccessPoint,
            bluetoothDevice: JWBleDevice?
        ) {
            if (context == null) return
            val intent = Intent(context, AccessPointSetupParametersActivity::class.java)
            val bundle = SCBundleUtils.putBluetoothDevice(bluetoothDevice)
            (bundle ?: Bundle()).putSerializable("AccessPoint",
                SCBundleUtils.gson.toJson(accessPoint))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}

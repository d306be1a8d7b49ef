package com.dorrodor.accesspoint.view

import android.os.Bundle
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCBundleUtils

/**
 * Overwrites the fragment's own arguments in place with current view model state; throws if unset.
 */
fun AccessPointCommonFragment.requireUpdatedArguments(): Bundle {
    val bundle = requireArguments()
    bundle.applyCommonArguments(viewModel.accessPoint, viewModel.bluetoothDevice)
    return bundle
}

fun AccessPointCommonFragment.getUpdatedArguments(): Bundle? {
    val bundle = arguments ?: return null
    bundle.applyCommonArguments(viewModel.accessPoint, viewModel.bluetoothDevice)
    return bundle
}

fun Bundle.applyCommonArguments(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?): Bundle {
    // Stored as a JSON string; readers must parse, not cast.
    putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
    SCBundleUtils.putBluetoothDevice(bluetoothDevice, this)
    return this
}

package com.dorrodor.installer.accesspointdetails.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Makes the access point screens' view models, each built from the access point, its Bluetooth
 * device (null when none is near) and a context: the constructor that AccessPointDetailsViewModel
 * and its subclasses have.
 */
class SCAccessPointViewModelFactory(
    private val accessPoint: AccessPoint,
    private val bluetoothDevice: JWAccessAutomationBleDevice?,
    private val context: Context?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(AccessPoint::class.java, JWAccessAutomationBleDevice::class.java, Context::class.java)
            .newInstance(accessPoint, bluetoothDevice, context)
}

package com.dorrodor.publickey.view

import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * A tap on one of a key's access points opens its details; the list reloads when it shows again.
 */
class AccessPointListener(private val dialog: PublicKeyAccessPointDialog) : ListAdapterListener<AccessPoint> {
    override fun openDetails(item: AccessPoint) {
        val activity = dialog.activity ?: return
        dialog.justOpenDetailAccessPoint = true
        AccessPointDetailsActivity.startActivity(activity, item, NegotiatorsPool.getBluetoothDevice(item) as? JWBleDevice)
    }
}

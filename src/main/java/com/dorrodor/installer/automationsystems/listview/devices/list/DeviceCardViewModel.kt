/*
 * Exposes one device as bindable values for a device card layout. Most getters recompute from the
 * wrapped item on each read, so access point counts and Bluetooth state reflect the item and
 * NegotiatorsPool at the moment the binding reads them. The badge drawable and status label are
 * fixed when the model is built.
 */
package com.dorrodor.installer.automationsystems.listview.devices.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class DeviceCardViewModel(
        private val context: Context,
        device: Device
) : CardViewModel<Device>(device) {

    /**
     * Chosen once at construction, so a later change to the firmware flag shows only after a new
     * model is created; the transparent drawable shows nothing instead of leaving the binding
     * without a drawable.
     */
    private val badgeIcon: Drawable = if (device.isNewFirmwareAvailable()) {
        SCUtils.getDrawableFromResID(context, R.drawable.ic_badge_update)!!
    } else {
        ColorDrawable(Color.TRANSPARENT)
    }

    @get:Bindable
    val accessPointsCount: String
        get() = item.accessPointList.size.toString()

    @get:Bindable
    val deviceType: String
        get() = item.getLocalizedType(context) ?: ""

    /**
     * True only when NegotiatorsPool has a Bluetooth device for this item and
     * isConnectedWithBluetooth is false, so the two flags are not both true in one read.
     */
    @get:Bindable
    val isUsableWithBluetooth: Boolean
        get() = NegotiatorsPool.getBluetoothDevice(item) != null &&
                !isConnectedWithBluetooth

    @get:Bindable
    val isConnectedWithBluetooth: Boolean
        get() = NegotiatorsPool.getItem(item) != null

    /**
     * The progress label shows only while the device has no access points.
     */
    @get:Bindable
    val isVisibleProgressLabel: Boolean
        get() = item.accessPointList.isEmpty()

    @get:Bindable
    val statusColor: SCColor
        get() = SCColor.scOrange

    @get:Bindable
    val badgeDrawable: Drawable
        get() = badgeIcon

    val statusLabel: String =
            JWLocalizer.get(R.string.accessPoint_installationStatus_inProgress, context)
}

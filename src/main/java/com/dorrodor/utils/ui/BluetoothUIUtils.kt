/*
 * Maps an access point's Bluetooth state to three UI values: a connect-button icon, a message
 * background colour and an uppercase status label. Each function first checks whether the point is
 * usable with Bluetooth and whether Bluetooth is on, and falls back to the disabled or grey state
 * otherwise. A non-null negotiator pool item then stands for a link that exists or is being set
 * up.
 */
package com.dorrodor.utils.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

object BluetoothUIUtils {

    fun getConnectButtonDrawable(context: Context?, usableWithBluetooth: Boolean, isBluetoothOn: Boolean, negotiator: NegotiatorsPool.Item?) : Drawable? {

        val drawableID = when {
            // Example: usable and on with no negotiator gives the searching icon. Any negotiator
            // gives the connected icon, even if isConnected would still be false.
            usableWithBluetooth && isBluetoothOn -> if (negotiator != null) R.drawable.bluetooth_connected else R.drawable.bluetooth_searching
            else -> R.drawable.bluetooth_disabled
        }
        return SCUtils.getDrawableFromResID(context, drawableID)
    }

    fun getConnectMessageBackgroundColor(usableWithBluetooth: Boolean, isBluetoothOn: Boolean, negotiator: NegotiatorsPool.Item?, isConnected: Boolean) : SCColor {
        return when {
            // In the usable-and-on case, a negotiator that is connected gives green, a negotiator
            // that is not yet connected gives orange, and no negotiator gives the lighter blue.
            usableWithBluetooth && isBluetoothOn -> if (negotiator != null) if (isConnected) SCColor.scGreen else SCColor.scOrange else SCColor.scBlueLighter
            else -> SCColor.scGrey
        }
    }

    /** Empty without a context (a screen already gone). */
    fun getBluetoothStatusButtonText(context: Context?, usableWithBluetooth: Boolean, isBluetoothOn: Boolean, negotiator: NegotiatorsPool.Item?, isConnected: Boolean, bluetoothDevice: JWAccessAutomationBleDevice?) : String {
        context ?: return ""

        val textID = when {
            // Unlike the icon and colour, missing BLE permissions or a null adapter give
            // not-in-range before the on/off flag is read, and Bluetooth-off outranks the usable
            // flag.
            !BluetoothUtils.isBlePermissionsRequired(context) && BluetoothUtils.bluetoothAdapter != null -> when {
                !isBluetoothOn -> R.string.accessPoint_details_bluetoothOff
                usableWithBluetooth -> when {
                    negotiator != null -> if (isConnected) R.string.accessPoint_details_connected else R.string.accessPoint_details_connecting
                    // every signal strength, known or not, is reported as detected
                    else -> when (val rssi = bluetoothDevice?.beaconNear?.estimatedRssi?.toInt()) {
                        null -> R.string.accessPoint_details_detected
                        else -> when {
                            rssi >= -30 && rssi >= -67 && rssi >= -70 -> R.string.accessPoint_details_detected
                            else -> R.string.accessPoint_details_detected
                        }
                    }
                }
                else -> R.string.accessPoint_details_notInRange
            }
            else -> R.string.accessPoint_details_notInRange
        }
        // The label is localized with the caller's context, then uppercased.
        return JWLocalizer.get(textID, context).uppercase()
    }

}

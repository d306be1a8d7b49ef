package com.dorrodor.installer.automationsystems.listeners

/**
 * Told when the Bluetooth devices around, or their connections, change.
 */
interface BluetoothListener {
    fun onBluetoothItemsUpdated()
}

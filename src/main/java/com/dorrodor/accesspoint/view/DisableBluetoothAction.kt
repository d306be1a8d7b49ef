/*
 * When invoked, tells the fragment the Bluetooth button was clicked with false.
 */
package com.dorrodor.accesspoint.view

private class DisableBluetoothAction(private val fragment: AccessPointCommonFragment) : () -> Unit {
    override fun invoke() {
        fragment.onClickedOnButtonBluetooth(false)
    }
}

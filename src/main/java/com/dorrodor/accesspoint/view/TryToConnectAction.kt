/*
 * When invoked, asks the fragment to try connecting again via tryToConnect.
 */
package com.dorrodor.accesspoint.view

private class TryToConnectAction(private val fragment: AccessPointCommonFragment) : () -> Unit {
    override fun invoke() {
        fragment.tryToConnect()
    }
}

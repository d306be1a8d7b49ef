/*
 * Opens the wallet services screen: it keeps the base class's connection status snackbars, answers
 * false to the location and BLE permission check, and on each creation pushes the services
 * fragment, tagged with its class name.
 */
package com.dorrodor.digitalservices.view.wallet

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

class WalletServicesActivity : BusinessServiceCommonActivity() {
    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushFragmentWithTag(WalletServicesFragment.getInstance(), R.id.frame_container, WalletServicesFragment::class.java.name)
    }
}

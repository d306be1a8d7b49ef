/*
 * Hosts the end-user active-services screen: the location and BLE permission check is off,
 * connection-status snackbars are not suppressed, and on creation an
 * ActiveServicesForEnduserFragment is pushed into the frame container.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

class ActiveServicesForEnduserActivity : BusinessServiceCommonActivity() {

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }
    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushFragmentWithTag(
            ActiveServicesForEnduserFragment.getInstance(),
            R.id.frame_container,
            ActiveServicesFragment::class.java.name
        )
    }

}

/*
 * Hosts the active-services screen: it turns the location and BLE permission check off, keeps
 * connection-status snackbars on, and on creation pushes an ActiveServicesFragment into the frame
 * container, tagged with that fragment's class name.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

class ActiveServicesActivity : BusinessServiceCommonActivity() {

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }
    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushFragmentWithTag(
            ActiveServicesFragment.getInstance(),
            R.id.frame_container,
            ActiveServicesFragment::class.java.name
        )
    }
}

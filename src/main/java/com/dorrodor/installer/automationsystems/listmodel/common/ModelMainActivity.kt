/*
 * Hosts a list-model screen in the left-menu activity by pushing the subclass's fragment into
 * frame_container.
 */
package com.dorrodor.installer.automationsystems.listmodel.common

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

abstract class ModelMainActivity : SCMenuLeftActivity() {

    abstract val listModelFragment: ModelMainFragment<*>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pushes only on first creation, since after a restore the framework recreates fragments
        // that were already added. A null fragment leaves the container empty.
        if (savedInstanceState == null) {
            listModelFragment?.let { pushFragment(it, R.id.frame_container) }
        }
    }

    override fun checkLocationBLEPermissions(): Boolean = true

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean = false
}

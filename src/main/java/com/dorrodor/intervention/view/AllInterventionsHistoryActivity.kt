/*
 * Hosts the intervention history screen by pushing a history fragment, made with no arguments,
 * into the frame container when the activity is created.
 */
package com.dorrodor.intervention.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

class AllInterventionsHistoryActivity : SCMenuLeftActivity() {
    override fun checkLocationBLEPermissions(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushFragment(InterventionsHistoryFragment.getInstance(null), R.id.frame_container)
    }
}

/*
 * Opens the general layout and pushes AddAutomationSystemFragment for the Place in the intent.
 * When that extra is missing or is not a Place, the activity finishes before pushing anything.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCActivity

/**
 * Adds automations to the place given as the "place" extra.
 */
class AddAutomationSystemActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        val place = intent?.extras?.getSerializable("place") as? Place ?: return finish()
        // Skipped on recreation, when the restored fragment is reused.
        if (savedInstanceState == null) {
            pushFragment(AddAutomationSystemFragment.instance(place), R.id.frame_container)
        }
    }
}

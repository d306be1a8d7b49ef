/*
 * Opens the general layout and places AccessPointsNewFragment in its frame container. The fragment
 * receives, unchanged, the string passed to startActivity under the accessPointsList extra.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * Shows the automations newly shared with the user; the list comes as the JSON text of an
 * AccessPointsNewResponse.
 */
class AccessPointsNewActivity : SCActivity() {

    companion object {
        private const val ACCESS_POINTS_LIST = "accessPointsList"

        fun startActivity(context: Context, accessPointsList: String) {
            context.startActivity(Intent(context, AccessPointsNewActivity::class.java).putExtra(ACCESS_POINTS_LIST, accessPointsList))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        // The fragment is pushed only on first creation, because after recreation the fragment
        // manager restores it. A missing extra reaches the fragment as an empty string.
        if (savedInstanceState == null) {
            pushFragment(AccessPointsNewFragment.newInstance(intent.getStringExtra(ACCESS_POINTS_LIST) ?: ""), R.id.frame_container)
        }
    }
}

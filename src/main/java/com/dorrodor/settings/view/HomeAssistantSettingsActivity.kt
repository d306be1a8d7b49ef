/*
 * Shows the settings screen of one smart-home service. The companion's start puts the chosen
 * Provider on the intent as a serializable extra, and onCreate reads it back to push
 * HomeAssistantSettingsFragment into the frame container.
 */
package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.common.view.SCActivity

/**
 * The set-up of one smart-home service (its PIN).
 */
class HomeAssistantSettingsActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) {
            // The cast fails if the activity is launched without the extra, and start always sets
            // it.
            pushFragment(HomeAssistantSettingsFragment.newInstance(intent.getSerializableExtra(EXTRA_PROVIDER) as Provider), R.id.frame_container)
        }
    }

    override fun hasParentActivity(): Boolean = true

    companion object {
        private const val EXTRA_PROVIDER = "provider"

        fun start(activity: SCActivity, provider: Provider) {
            activity.startActivity(Intent(activity, HomeAssistantSettingsActivity::class.java).putExtra(EXTRA_PROVIDER, provider))
        }
    }
}

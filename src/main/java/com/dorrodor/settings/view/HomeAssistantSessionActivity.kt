/*
 * Shows one provider's smart-home sessions. start packs the provider and its sessions into the
 * intent, and onCreate unpacks them into HomeAssistantSessionFragment on first creation.
 */
package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.common.view.SCActivity

/**
 * The sessions of one smart-home service.
 */
class HomeAssistantSessionActivity : SwipeRefreshSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Both extras are cast without checks, so the activity has to be opened through start;
            // a missing extra makes the cast fail.
            val provider = intent.getSerializableExtra(EXTRA_PROVIDER) as Provider
            @Suppress("UNCHECKED_CAST")
            val list = (intent.getSerializableExtra(EXTRA_LIST) as ArrayList<HomeAssistant>).toTypedArray()
            pushFragment(HomeAssistantSessionFragment.newInstance(provider, list), R.id.frame_container)
        }
    }

    companion object {
        private const val EXTRA_PROVIDER = "provider"
        private const val EXTRA_LIST = "homeAssistants"

        fun start(activity: SCActivity, provider: Provider, homeAssistants: List<HomeAssistant>) {
            // The list is copied into an ArrayList so that it can travel as a serializable extra.
            activity.startActivity(Intent(activity, HomeAssistantSessionActivity::class.java)
                .putExtra(EXTRA_PROVIDER, provider)
                .putExtra(EXTRA_LIST, ArrayList(homeAssistants)))
        }
    }
}

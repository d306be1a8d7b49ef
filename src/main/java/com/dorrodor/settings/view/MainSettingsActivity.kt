package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

/**
 * The settings hub of the left menu: one card per settings screen.
 */
class MainSettingsActivity : SCMenuLeftActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pushFragment(SettingsSplitViewFragment(), R.id.frame_container)
    }
}

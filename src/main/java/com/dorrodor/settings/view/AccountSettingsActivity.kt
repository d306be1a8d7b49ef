package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

/**
 * The account: profile, picture, e-mails, sessions, keys, linked services, deletion and log-out.
 */
class AccountSettingsActivity : SCMenuLeftActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pushFragment(AccountSettingsFragment.getInstance(), R.id.frame_container)
    }
}

/*
 * On first creation, opens the e-mails list in the frame container with a user provider bound to
 * this activity. After recreation, the restored fragment is kept.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.settings.model.UserProvider

/**
 * The account's e-mails.
 */
class EditUserEmailActivity : SwipeRefreshSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pushFragment(UserEmailsFragment.newInstance(UserProvider(this)), R.id.frame_container)
    }
}

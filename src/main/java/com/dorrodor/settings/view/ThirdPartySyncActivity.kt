/*
 * Hosts a new ThirdPartySyncFragment in the first-setup layout. It is pushed only when there is no
 * saved state, because a restored activity already has its fragment.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * Third-party sync: the smart-home services linked to the account.
 */
class ThirdPartySyncActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) pushFragment(ThirdPartySyncFragment(), R.id.frame_container)
    }

    override fun hasParentActivity(): Boolean = true
}

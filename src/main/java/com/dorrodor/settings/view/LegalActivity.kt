/*
 * Shows the privacy policy fragment that LegalFragmentsProvider builds, inside the first-setup
 * layout. The fragment is pushed only when there is no saved state, because a restored activity
 * already has it.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.firstsetup.view.LegalFragmentsProvider

/**
 * The privacy policy.
 */
class LegalActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) pushFragment(LegalFragmentsProvider.getPrivacyPolicyFragment(), R.id.frame_container)
    }

    override fun hasParentActivity(): Boolean = true
}

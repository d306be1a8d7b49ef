/*
 * Hosts LanguageSetupFragment, created with true, in the shared first-setup layout. It is pushed
 * only on a first creation, because a restored activity gets its fragment back from the fragment
 * manager.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * The app's language.
 */
class LanguageSetupActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) pushFragment(LanguageSetupFragment.newInstance(true), R.id.frame_container)
    }

    override fun hasParentActivity(): Boolean = true
}

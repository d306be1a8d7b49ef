package com.dorrodor.settings.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * Edits a part of the profile: the form named by the "extra_form_type" extra.
 */
class EditUserActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) pushFragment(EditUserFragment().apply { arguments = intent.extras }, R.id.frame_container)
    }

    override fun hasParentActivity(): Boolean = true
}

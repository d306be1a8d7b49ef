/*
 * Shows a UsersFragment in frame_container when the activity is created.
 */
package com.dorrodor.users.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

class UsersActivity : SCMenuLeftActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushFragment(UsersFragment(), R.id.frame_container)
    }
}

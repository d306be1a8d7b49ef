/*
 * Shows the calendar screen by pushing a CalendarFragment into the frame container on creation,
 * and returns false from both the permission and snackbar hooks.
 */
package com.dorrodor.calendar.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

class CalendarActivity : SCMenuLeftActivity() {

    override fun checkLocationBLEPermissions() = false

    override fun avoidSnackbarForConnectionStatusEvents() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show fragment
        pushFragment(CalendarFragment(), R.id.frame_container)

    }

}

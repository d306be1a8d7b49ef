/*
 * Hosts the courses screen in the left-menu activity base, pushing a CourseFragment into the frame
 * container on creation and deciding what the back button does.
 */
package com.dorrodor.course.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity

/**
 * Smart Access Courses Activity
 */
class CourseActivity : SCMenuLeftActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushFragment(CourseFragment(), R.id.frame_container)
    }

    override fun onBackPressed() {

        val calendarFrag = supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT")
        // Only a visible LocationCoursesFragment under the CALENDAR_FRAGMENT tag is removed; every
        // other case finishes the activity directly instead of popping the back stack.
        if (calendarFrag is LocationCoursesFragment && calendarFrag.isVisible) {
            supportFragmentManager.beginTransaction().remove(calendarFrag).commit()
        } else{
            finish()
        }
    }

    override fun checkLocationBLEPermissions() = true

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }
}

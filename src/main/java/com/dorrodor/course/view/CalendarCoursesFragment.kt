/*
 * Inflates the calendar courses layout and, while creating its view, replaces the parent manager's
 * root container with a LocationsFragment tagged CALENDAR_FRAGMENT, adding that change to the back
 * stack.
 */
package com.dorrodor.course.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrodor.R

class CalendarCoursesFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.calendar_courses_fragment, container, false)
        val fragment = parentFragmentManager.beginTransaction()
        fragment.replace(R.id.root, LocationsFragment(), "CALENDAR_FRAGMENT")
        fragment.addToBackStack(null)
        fragment.commit()

        return view
    }
}

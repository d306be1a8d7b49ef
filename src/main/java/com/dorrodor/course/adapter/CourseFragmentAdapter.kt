/*
 * Supplies the two course tabs for a ViewPager. Position 0 gives a new UserCoursesFragment titled
 * with the localized user-courses string, and any other position gives a CalendarCoursesFragment
 * with the calendar title.
 */
package com.dorrodor.course.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.course.view.CalendarCoursesFragment
import com.dorrodor.course.view.UserCoursesFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab in the resumed state.
 */
class CourseFragmentAdapter(val context: Context, fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            UserCoursesFragment()
        } else {
            CalendarCoursesFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            JWLocalizer.get(R.string.courses_userCourses, context)
        } else JWLocalizer.get(R.string.courses_calendarCourses, context)
    }
    override fun getCount() = 2
}

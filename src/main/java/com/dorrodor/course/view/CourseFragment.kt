/*
 * Shows the courses module as tabs: view creation inflates and stores the binding, then wires a
 * ViewPager to a CourseFragmentAdapter and links the tab layout to it. The binding exists only
 * between onCreateView and onDestroyView, so setViewPager must run after the binding is stored, or
 * it returns without doing anything.
 */
package com.dorrodor.course.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.course.adapter.CourseFragmentAdapter
import com.dorrodor.databinding.CourseFragmentBinding

/**
 * Smart Access - Courses module, fragment with tabs.
 */
class CourseFragment:SCGenericFragment() {

    override val title get() = JWLocalizer.get(R.string.courses_title, activity)
    private var binding:CourseFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Lets this fragment contribute items to the host's options menu.
        setHasOptionsMenu(true)
        val binding = CourseFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        setViewPager()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views while it stays
        // alive.
        binding = null
    }

    private fun setViewPager(){

        val binding = binding ?: return
        // The pages are managed by the activity's fragment manager, not by this fragment's child
        // manager.
        binding.viewpager.adapter = CourseFragmentAdapter(requireActivity(), requireActivity().supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }
}

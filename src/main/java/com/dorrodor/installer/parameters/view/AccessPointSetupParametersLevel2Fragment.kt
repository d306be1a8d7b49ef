/*
 * Shows one parameter group as tabs over a ViewPager whose pages come from a view model scoped to
 * the parent fragment, so both fragments share it. loadGroup keeps the group in groupToLoad. If
 * the view exists, it also gives the pager a fresh adapter; otherwise onCreateView applies the
 * group once inflated. The view model reloads level 2 either way. Selecting a page asks the
 * current adapter to reload it.
 */
package com.dorrodor.installer.parameters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointSetupParametersLevel2FragmentBinding
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevel2Adapter
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel

class AccessPointSetupParametersLevel2Fragment : SCGenericFragment() {

    companion object {
        fun getInstance(): AccessPointSetupParametersLevel2Fragment {
            return AccessPointSetupParametersLevel2Fragment()
        }
    }

    /**
     * Resolved against the parent fragment, so this fragment and its parent use one view model
     * instance; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: AccessPointSetupParametersViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Last group passed to loadGroup, kept so it can be applied after the view is created; null
     * means nothing has been loaded yet.
     */
    private var groupToLoad: AccessPointParameterGroupWithParameters? = null
    /**
     * Non-null only between onCreateView and onDestroyView; loadGroup checks it to decide whether
     * the pager can be updated right away.
     */
    var binding: AccessPointSetupParametersLevel2FragmentBinding? = null

    override val title: String
        get() = getLocalized(R.string.accessPoint_details_setupParameters)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val list =
            AccessPointSetupParametersLevel2FragmentBinding.inflate(inflater, container, false)
        binding = list

        list.viewModel = viewModel
        // Tab count and titles follow the pager's adapter, so the tabs change whenever loadGroup
        // sets a new adapter.
        list.tabs.setupWithViewPager(list.viewPager)
        list.tabs.applyFont(WLFonts.Type.regular.typeface, false)

        list.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                // Lets the adapter refresh the page now shown; for example, picking the third tab
                // calls reload(2).
                reloadPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }
        })
        // swallow touches so the pages can't be swiped by hand
        list.viewPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })

        // Replays the last group, including one that arrived before the view was inflated.
        groupToLoad?.let {
            loadGroup(it)
        }

        return list.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes later loadGroup calls only store the group instead of
        // touching a destroyed view.
        binding = null
    }

    fun loadGroup(group: AccessPointParameterGroupWithParameters?) {

        binding?.let {
            groupToLoad = group

            it.viewPager.adapter =
                viewModel.getAdapterLevel2(context, parentFragmentManager, group)
        } ?: run {
            groupToLoad = group
        }

        // Runs with or without a view, so the view model always follows the newest group.
        viewModel.reloadLevel2(group)
    }

    private fun reloadPage(page: Int) {
        (binding?.viewPager?.adapter as? AccessPointSetupParametersLevel2Adapter)?.reload(page)
    }
}

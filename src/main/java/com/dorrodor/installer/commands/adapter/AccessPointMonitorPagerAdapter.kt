/*
 * Builds the monitor's pages once, at construction, from the type of view model it is given. An
 * AccessPointMonitorViewModelV2 gets one fragment per visible page, picked by how its page number
 * maps to MonitoringV2Pages. An AccessPointMonitorViewModel gets the two fixed fragments, and any
 * other type gets no pages. Every fragment has the view model injected, and titles is filled in
 * step with pages, so one position indexes both. reload() and reloadCurrentPage() reach only
 * AccessPointMonitorPageFragmentV2 pages, and onDestroy() takes the view model back from the
 * fragments.
 */
package com.dorrodor.installer.commands.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.installer.commands.view.AccessPointAdvancedMonitorPageFragment
import com.dorrodor.installer.commands.view.AccessPointAdvancedMonitorPageFragmentV2
import com.dorrodor.installer.commands.view.AccessPointBasicMonitorPageFragment
import com.dorrodor.installer.commands.view.AccessPointBasicMonitorPageFragmentV2
import com.dorrodor.installer.commands.view.AccessPointMonitorPage2FragmentV2
import com.dorrodor.installer.commands.view.AccessPointMonitorPage3FragmentV2
import com.dorrodor.installer.commands.view.AccessPointMonitorPageFragment
import com.dorrodor.installer.commands.view.AccessPointMonitorPageFragmentV2
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2.MonitoringV2Pages

/**
 * The pages of the monitor: the basic and the graph page for the first monitoring version; for
 * the second, one page for each page the access point describes, shown the way its number says.
 */
class AccessPointMonitorPagerAdapter(
    private val context: Context?,
    viewModel: AccessPointMonitorViewModelCommon<*>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled as a side effect while pages is built, so it must be declared before pages. Otherwise
     * it would still be uninitialised when the pages initializer adds to it. First-version pages
     * add null, which means no title.
     */
    private val titles = mutableListOf<String?>()

    private val pages: List<Fragment> = when (viewModel) {
        is AccessPointMonitorViewModelV2 -> viewModel.getVisiblePages().map { page ->
            titles.add(JWLocalizer.get(page.pageTitle, context))
            // A page number that maps to none of BASIC, SECOND or THIRD falls to the advanced page
            // fragment. Each fragment receives its own page number.
            when (MonitoringV2Pages.getMonitoringPage(page.pageNumber)) {
                MonitoringV2Pages.BASIC -> AccessPointBasicMonitorPageFragmentV2.getInstance(page.pageNumber)
                MonitoringV2Pages.SECOND -> AccessPointMonitorPage2FragmentV2.getInstance(page.pageNumber)
                MonitoringV2Pages.THIRD -> AccessPointMonitorPage3FragmentV2.getInstance(page.pageNumber)
                else -> AccessPointAdvancedMonitorPageFragmentV2.getInstance(page.pageNumber)
            }.also { it.viewModel = viewModel }
        }
        is AccessPointMonitorViewModel -> listOf(AccessPointBasicMonitorPageFragment(), AccessPointAdvancedMonitorPageFragment()).onEach {
            titles.add(null)
            it.viewModel = viewModel
        }
        else -> emptyList()
    }

    override fun getCount(): Int = pages.size

    /**
     * Returns the instance built at construction rather than a new fragment, so the pager keeps
     * working with the fragments that had the view model injected.
     */
    override fun getItem(position: Int): Fragment = pages[position]

    /**
     * Any position past the titles list also yields null, the same as a first-version page.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    /** Redraws the lists of every page. */
    fun reload() {
        // Pages that are not AccessPointMonitorPageFragmentV2 are skipped by the cast, so this
        // does nothing for first-version pages.
        pages.forEach { (it as? AccessPointMonitorPageFragmentV2)?.refreshAdapters() }
    }

    /** Redraws the lists of the page on screen. */
    fun reloadCurrentPage() {
        // Only the first page whose isThisSelectedPage() is true is refreshed. When no page
        // reports itself as selected, nothing happens.
        pages.filterIsInstance<AccessPointMonitorPageFragmentV2>().firstOrNull { it.isThisSelectedPage() }?.refreshAdapters()
    }

    /** The pages let go of the view model, which outlives them. */
    fun onDestroy() {
        // Both casts are tried on every page, so fragments of either version release the view
        // model. A page of neither type keeps it.
        pages.forEach {
            (it as? AccessPointMonitorPageFragmentV2)?.viewModel = null
            (it as? AccessPointMonitorPageFragment)?.viewModel = null
        }
    }
}

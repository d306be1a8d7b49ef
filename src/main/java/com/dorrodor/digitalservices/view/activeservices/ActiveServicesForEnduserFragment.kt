/*
 * Shows the end-user active services as tabs: an access-rights page always, and an eSIM page only
 * while the view model reports eSIM as visible. The fragment owns an
 * ActiveServicesForEnduserViewModel. On each resume it registers as listener and requests the eSIM
 * status, and onLoadedESimStatus refreshes the pager and retitles the tabs. The nested
 * PagerAdapter rebuilds its page list from a visibility callback every time it is read, so the tab
 * set changes after notifyDataSetChanged. Selecting a tab forwards onSelected to its page when
 * that page implements PaceFragmentInterface.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.ActiveServicesEnduserFragmentBinding
import com.dorrodor.digitalservices.view.activeservices.enduser.ActiveServicesForEndUserAccessRightsFragment
import com.dorrodor.digitalservices.viewmodel.activeservices.ActiveServicesForEnduserViewModel
import java.util.Locale

class ActiveServicesForEnduserFragment : SCGenericFragment(),ActiveServicesForEnduserViewModel.Listener {

    companion object {
        fun getInstance() = ActiveServicesForEnduserFragment()
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_ACTIVE_SERVICES_TITLE, context)
    }

    private var binding: ActiveServicesEnduserFragmentBinding? = null
    /**
     * Lazy, so it is built on first use with the child fragment manager. The lambda reads
     * isESimVisible at each call, so the adapter follows the view model's current value rather
     * than the one at construction.
     */
    private val adapter: PagerAdapter by lazy { PagerAdapter(childFragmentManager) { viewModel.isESimVisible } }
    /**
     * Created with the fragment, so it outlives view recreation; its listener is set in onResume
     * and cleared in onDestroy.
     */
    internal val viewModel = ActiveServicesForEnduserViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ActiveServicesEnduserFragmentBinding.inflate(inflater).let { root ->
            binding = root
            root.viewPager.adapter = adapter
            root.tabLayout.applyFont(WLFonts.Type.regular.typeface)
            // The adapter supplies no page titles, so these tabs get their text later from
            // reloadTabLayoutTitles.
            root.tabLayout.setupWithViewPager(root.viewPager)
            root.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }
                    // The position maps through the current page list; with eSIM hidden the list
                    // is [ACCESS_RIGHT], so position 0 is ACCESS_RIGHT.
                    val innerItem = adapter.enumValues[tab.position]
                    // getItem(Page) looks up by ordinal, which equals the position because
                    // ACCESS_RIGHT is always first and ESIM second.
                    // ActiveServicesForEnduserEsimFragment does not implement
                    // PaceFragmentInterface, so selecting its tab calls nothing.
                    adapter.getItem(innerItem)?.onSelected()
                }
            })
            root.tabLayout.visibility = View.VISIBLE
            return root.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles whatever tabs exist now; onLoadedESimStatus does this again once the page set may
        // have changed.
        reloadTabLayoutTitles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
        // Requested on every resume, so the eSIM tab can appear or disappear after the user
        // returns to the screen.
        viewModel.loadESimStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so a status result arriving without a
        // view still reaches onLoadedESimStatus, where the null binding makes the title update a
        // no-op.
        viewModel.listener = null
    }

    /**
     * Titles each tab by its index in the page list, upper-cased with Locale.ROOT so casing does
     * not depend on the device locale; indexes with no tab are skipped.
     */
    private fun reloadTabLayoutTitles() {
        adapter.enumValues.forEachIndexed { index, innerItem ->
            binding?.tabLayout?.getTabAt(index)?.let { tab ->
                val tabTitle = JWLocalizer.get(innerItem.title, activity)
                tab.text = tabTitle.uppercase(Locale.ROOT)
            }
        }
    }

    interface PaceFragmentInterface {
        fun onSelected()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    class PagerAdapter(
        fragmentManager: FragmentManager,
        private val isEsimVisible:(()->Boolean)
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return enumValues.size
        }

        /**
         * These fresh instances are the first results of getItem; instantiateItem swaps in the
         * fragments the manager actually creates or restores, so later lookups reach the live
         * ones.
         */
        var fragmentAccessRights: ActiveServicesForEndUserAccessRightsFragment =
            ActiveServicesForEndUserAccessRightsFragment.getInstance()
        var fragmentEsim = ActiveServicesForEnduserEsimFragment.getInstance()

        override fun getItem(position: Int): Fragment {
            return when (enumValues[position]) {
                Page.ACCESS_RIGHT -> fragmentAccessRights
                Page.ESIM -> fragmentEsim
            }
        }

        /**
         * super may return a fragment restored from saved state without calling getItem; the safe
         * casts store it only when its type matches the page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (enumValues[position]) {
                Page.ACCESS_RIGHT -> (fragment as? ActiveServicesForEndUserAccessRightsFragment)?.let { fragmentAccessRights = it }
                Page.ESIM -> (fragment as? ActiveServicesForEnduserEsimFragment)?.let { fragmentEsim = it }
            }
            return fragment
        }

        /**
         * Returns null when the page's fragment does not implement PaceFragmentInterface.
         */
        fun getItem(page: Page): PaceFragmentInterface? {
            return getItem(page.ordinal) as? PaceFragmentInterface
        }

        enum class Page {
            ACCESS_RIGHT,
            ESIM;

            val title: Int
                get() = when (this) {
                    ACCESS_RIGHT -> R.string.common_label_BUSINESS_services_page_accessRights
                    ESIM -> R.string.common_label_BUSINESS_services_page_eSIM
                }
        }

        /**
         * Rebuilt on each read as [ACCESS_RIGHT] or [ACCESS_RIGHT, ESIM]; getCount, getItem and
         * instantiateItem all read it, so they agree with the callback's current value.
         */
        val enumValues: List<Page>
            get() {
                val values = mutableListOf(
                    Page.ACCESS_RIGHT
                )
                if (isEsimVisible()) {
                    values.add(Page.ESIM)
                }
                return values
            }
    }


    override fun onLoadedESimStatus() {
        // The pager re-reads getCount and the tab layout rebuilds its tabs from the adapter, which
        // leaves them untitled, so the titles are set again right after.
        adapter.notifyDataSetChanged()
        reloadTabLayoutTitles()
    }
}

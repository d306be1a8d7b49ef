/*
 * Hosts the request list in a pager with a single hidden tab. It loads data through a view model
 * it shares with that list. It also offers a speed-dial import action whenever the view model
 * allows it. onCreateView wires the pager and tabs, clears the speed dial and starts load. load
 * shows progress, calls viewModel.load, and on completion hides progress, tells the child list to
 * refresh and rebuilds the speed dial. A finished import runs load again, so the same completion
 * path refreshes the list after an import. The child list instance is held in one lazy field, so
 * the pager and load always address the same fragment.
 */
package com.dorrodor.settings.view.organization_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.OrganizationRequestsPagerFragmentBinding
import com.dorrodor.settings.view.import_data_organization.ImportDataOrganizationFragment
import com.dorrodor.settings.viewmodel.organization_requests.OrganizationsRequestsViewModel
import com.dorrodor.utils.SCUtils

class OrganizationRequestsPagerFragment: SCGenericFragment() {

    /**
     * Valid only while the view exists; refreshSpeedDial returns early when it is null, so a load
     * ending after onDestroyView skips the speed dial.
     */
    private var binding: OrganizationRequestsPagerFragmentBinding? = null
    /**
     * Index of the last selected tab; 0 when the selected tab is null.
     */
    private var currentPage: Int = 0

    /**
     * Wraps the single child instance, so getItem hands the pager that same fragment each time.
     */
    private val adapter: PagerAdapter by lazy {
        PagerAdapter(childFragmentManager, incomingRequestsFragment)
    }

    /**
     * One view model is shared with the child list, so data loaded here is what the child fragment
     * reads; a child rebuilt by the system takes it from here.
     */
    val viewModel: OrganizationsRequestsViewModel by lazy {
        // Created on first use from the current settings.user.
        OrganizationsRequestsViewModel(settings.user)
    }

    /**
     * The list the system rebuilt with this fragment, when there is one: the pager shows that
     * instance, so it is the one told when a load ends.
     */
    private val incomingRequestsFragment: OrganizationRequestsFragment by lazy {
        // When no list was restored, a new one is made with isOutcoming false, sharing this
        // viewModel.
        childFragmentManager.fragments.filterIsInstance<OrganizationRequestsFragment>().firstOrNull()
            ?: OrganizationRequestsFragment.getInstance(viewModel, false)
    }

    /************************************************************************************************
     * INNER CLASSES
     ***********************************************************************************************/
    private class PagerAdapter(fragmentManager: FragmentManager,
                               val incomingRequestsFragment: OrganizationRequestsFragment)
        : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each constant's ordinal is both its pager position and its tab index.
         */
        enum class Page {
            INCOMING_REQUESTS;

            val title: Int
                get() = R.string.common_label_INCOMING_REQUEST
        }

        override fun getItem(position: Int): Fragment {
            // position indexes values() directly; getCount keeps it within range, here only
            // position 0.
            val page = Page.values()[position]
            return when (page) {
                // Returns the held instance rather than a new fragment.
                Page.INCOMING_REQUESTS -> incomingRequestsFragment
            }
        }

        override fun getCount(): Int {
            return Page.values().size
        }
    }

    /************************************************************************************************
     * OVERRIDDEN METHODS
     ***********************************************************************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment manager attaches the root.
        val binding = OrganizationRequestsPagerFragmentBinding.inflate(inflater).also { this.binding = it }
        binding.apply {
            viewPager.adapter = adapter
            tabLayout.applyFont(WLFonts.Type.regular.typeface)
            // Creates one tab per page from the adapter; the loop below then sets each tab's
            // localized text.
            tabLayout.setupWithViewPager(viewPager)
            for (page in arrayListOf(PagerAdapter.Page.INCOMING_REQUESTS)) {
                // Skips a page whose tab does not exist instead of failing.
                val tab = tabLayout.getTabAt(page.ordinal) ?: continue
                tab.text = JWLocalizer.get(page.title, activity)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    currentPage = tab?.position ?: 0
                    refreshSpeedDial()
                }
            })

            // Hidden because there is only one page, so tabs offer no choice.
            tabLayout.visibility = View.GONE

        }.also {
            // Hidden first; refreshSpeedDial shows it again only when it adds an action.
            it.speedDial.hide()

            refreshSpeedDial()
            // Runs on every view creation, so returning to this screen reloads the data.
            load()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_INSTALLER_ENTERPRISE_REQUESTS)
    }

    /************************************************************************************************
     * PRIVATE METHODS
     ***********************************************************************************************/
    private fun refreshSpeedDial() {
        val binding = this.binding ?: return
        binding.speedDial.run {
            // Cleared first so that repeated calls, after each load or tab change, do not stack
            // duplicate items.
            clearActionItems()

            val actions = arrayListOf<SpeedDialActionItem>()

            // The import action is added only when the view model allows it; otherwise the list
            // stays empty and the dial is hidden below.
            if (viewModel.isImportDataButtonVisible()) {
                val actionImportData = SpeedDialActionItem.Builder(R.id.import_data, R.drawable.ic_import)
                    .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                    .setLabel(getLocalized(R.string.common_label_IMPORT_DATA))
                    .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                    .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                    .create()
                actions.add(actionImportData)
            }
            addAllActionItems(actions)

            // Replaces any earlier listener, so each refresh leaves exactly one listener.
            setOnActionSelectedListener {
                when (it.id) {
                    R.id.import_data -> importData()
                }
                // Returning false lets the speed dial close after the tap.
                return@setOnActionSelectedListener false
            }


            if (actionItems.isNotEmpty()) {
                show()
            } else {
                hide()
            }
        }
    }

    private fun importData() {

        // The first lambda sets checkOrganizationIsExpired on the check's argument; the second
        // opens the import dialog.
        checkAction(this, {
            it.checkOrganizationIsExpired = true
        }, {
            ImportDataOrganizationFragment.newInstance {
                // The dialog's completion reloads, so imported data reaches the list and the speed
                // dial.
                load()
            }.show(childFragmentManager, ImportDataOrganizationFragment::class.simpleName)
        })
    }

    fun load() {
        // Hidden only in the load callback.
        showProgressDialog()
        viewModel.load {
            hideProgressDialog()
            // The child refreshes first; the speed dial is then rebuilt so the import action
            // follows what isImportDataButtonVisible returns after the load.
            incomingRequestsFragment.notifyLoadEnd()
            refreshSpeedDial()
        }
    }

}

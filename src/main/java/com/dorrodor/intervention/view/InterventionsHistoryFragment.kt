/*
 * Shows the intervention history for an access point, with a filter spinner that picks all, draft,
 * pending or completed interventions. The access point arrives as JSON in the arguments and is
 * passed to both the list view model factory and the list fragment. The adapter reads from the
 * list view model and reports to the list fragment. A filter choice calls the list view model and
 * then refreshes the list fragment, and the list view model's listener points at the list fragment
 * only from onResume until onStop.
 */
package com.dorrodor.intervention.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.intervention.adapter.InterventionsHistoryAdapter
import com.dorrodor.intervention.viewmodel.InterventionsHistoryListViewModel
import com.dorrodor.intervention.viewmodel.InterventionsViewModel
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.SCBundleUtils

class InterventionsHistoryFragment : ModelMainFragment<Intervention>() {
    /**
     * Parsed once, on first use, from the "AccessPoint" argument string with the shared Gson
     * instance.
     */
    private val accessPoint by lazy {
        SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"),
            AccessPoint::class.java)
    }

    override val listViewModel: InterventionsHistoryListViewModel by viewModels { InterventionsHistoryListViewModel.Companion.Factory(accessPoint) }

    override val adapter: InterventionsHistoryAdapter by lazy {
        InterventionsHistoryAdapter(listViewModel, listFragment)
    }

    override val viewModel: InterventionsViewModel by lazy {
        // The callback given to InterventionsViewModel rebuilds the fourth spinner's entries when
        // the filter layout exists, then redraws every row.
        InterventionsViewModel {
            binding?.layoutFilters?.fourthSpinner?.let { spinner ->
                initSpinner(
                    spinner,
                    fourthSpinnerList
                )
            }
            adapter.notifyDataSetChanged()
        }
    }

    // Reuses the list fragment already attached to the child fragment manager, if any
    override val listFragment: InterventionsHistoryListFragment by lazy {
        ((childFragmentManager.findFragmentByTag("listFragment")
            as? InterventionsHistoryListFragment)
            ?: InterventionsHistoryListFragment()).apply {
                // Set on both a newly created list fragment and a reused one.
                this.accessPoint = this@InterventionsHistoryFragment.accessPoint
            }
    }

    override fun onResume() {
        super.onResume()
        // Cleared again in onStop, so the list view model does not call into the list fragment
        // while this screen is stopped.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    /**
     * A getter, so the strings are looked up on each read; their order must match the positions
     * handled in onItemSelected.
     */
    override val fourthSpinnerList: Array<String> get() {
        return arrayOf(
            getLocalized(R.string.common_label_interventions_allTypes),
            getLocalized(R.string.common_label_interventions_onlyDrafts),
            getLocalized(R.string.common_label_interventions_pending),
            getLocalized(R.string.common_label_interventions_onlyCompleted),
        )
    }

    override val isFilterEnabled = true

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.fourth_spinner -> {
                // Position indexes fourthSpinnerList: for example, position 1, the drafts label,
                // calls filterForDraft. A position outside 0 to 3 changes no filter but still
                // refreshes the list.
                when (position) {
                    0 -> listViewModel.removeFilter()
                    1 -> listViewModel.filterForDraft()
                    2 -> listViewModel.filterForPending()
                    3 -> listViewModel.filterForCompleted()
                }
                listFragment.updateListView(true)
            }
        }
    }

    override val title: String
        get() = JWLocalizer.get(R.string.accessPoint_details_maintenanceServices, activity)

    companion object {
        // args may be null, as the all-interventions activity passes; the access point is then
        // read from missing arguments.
        fun getInstance(args: Bundle?) : InterventionsHistoryFragment {
            return InterventionsHistoryFragment()
                .apply { arguments = args }
        }
    }
    override val resumeTrackerAction: TrackerAction
        get() = TrackerAction.MAINTENANCE_SERVICES_PAGE_OPENED
    override val pauseTrackerAction: TrackerAction
        get() = TrackerAction.MAINTENANCE_SERVICES_PAGE_CLOSED
}

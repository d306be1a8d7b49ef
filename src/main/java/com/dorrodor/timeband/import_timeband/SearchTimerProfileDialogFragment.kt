/*
 * Shows a popup search over timer profiles and loads results without a query when the view is
 * created. When a profile is picked in the results list, the dialog dismisses itself and sends the
 * profile to its parent as a fragment result. The profile is stored as a Serializable in the
 * result bundle.
 */
package com.dorrodor.timeband.import_timeband

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult

import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.timeband.model.TimerProfileArchive

class SearchTimerProfileDialogFragment : SearchDialogFragment<TimerProfileArchive>() {

    override fun getMode(): SCDialogFragment.Mode = SCDialogFragment.Mode.POPUP

    override val isSearchQueryInputVisible: Boolean = true

    override val title: String get() = getLocalized(R.string.search_timerProfiles_placeholder)

    override fun openNewItem(): TimerProfileArchive = TimerProfileArchive(null, null, null, listOf(), listOf(), null)

    /**
     * Dismisses, then hands the picked profile to the parent under IMPORT_TIMEBAND.
     */
    override val searchResultsFragment: SearchTimerProfileResultsFragment = SearchTimerProfileResultsFragment {
        dismiss()

        val result = Bundle().apply {
            // putSerializable means TimerProfileArchive must implement Serializable.
            putSerializable(SELECTED_TIMER_PROFILE, it)
        }
        setFragmentResult(IMPORT_TIMEBAND, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchResultsFragment.viewModel.loadItemsWithoutQuery()
    }

    companion object {
        /**
         * The parent has to register its fragment result listener with this same key to receive
         * the picked profile, and read it back with SELECTED_TIMER_PROFILE.
         */
        val IMPORT_TIMEBAND = "importTimeBand"
        val SELECTED_TIMER_PROFILE = "selectedTimerProfile"
    }
}

/*
 * Hosts the timer profile archive list in the shared model-list screen. It supplies the archive
 * view model, an adapter tied to that view model and the child list fragment, and a localized
 * title, with filters off and no fourth spinner entries. The child list fragment is reused from
 * the child fragment manager by its "listFragment" tag when present. It is created only if that
 * lookup finds nothing. The view model's listener points at that fragment from onResume until
 * onStop clears it.
 */
package com.dorrodor.timeband

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.timeband.adapter.TimerProfilesArchiveAdapter
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.timeband.viewmodel.TimerProfilesArchiveViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class TimerProfilesArchiveFragment : ModelMainFragment<TimerProfileArchive>() {

    /**
     * Built as a plain property initializer, so each new fragment instance gets a fresh one,
     * unlike the viewModels() property below.
     */
    override val viewModel: ModelFiltersViewModel<TimerProfileArchive> = ModelFiltersViewModel()

    override val listViewModel: TimerProfilesArchiveViewModel by viewModels()

    /**
     * Lazy, so listFragment and listViewModel are resolved only when the adapter is first used.
     */
    override val adapter: TimerProfilesArchiveAdapter by lazy {
        TimerProfilesArchiveAdapter(listViewModel, listFragment as ListAdapterListener<TimerProfileArchive>)
    }

    override val fourthSpinnerList: Array<String> get() = emptyArray()

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_TIMEBAND_TIMER_ARCHIVE_title, context)

    /**
     * Looking the tag up first means a recreated host reuses the restored child instead of making
     * a second list fragment.
     */
    override val listFragment: TimerProfilesArchiveListFragment by lazy {
        childFragmentManager.findFragmentByTag("listFragment") as? TimerProfilesArchiveListFragment
            ?: TimerProfilesArchiveListFragment()
    }

    override val isFilterEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The FAB is never force-hidden here, and it is forced visible only in end-user mode;
        // notifyChange publishes both flags.
        listViewModel.apply {
            forceHideFabButton = false
            forceVisibleFabButton = AvailableFeaturesChecker.isEndUserMode()
            notifyChange()
        }
    }

    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
    }

    /**
     * Clearing the listener here pairs with onResume, so the view model does not call the list
     * fragment while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }
}

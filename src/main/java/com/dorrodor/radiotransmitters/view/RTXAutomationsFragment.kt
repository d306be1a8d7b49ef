/*
 * Sets up the shared list-and-filters screen for RTXAutomation items. It supplies the list
 * fragment, a view model scoped to this fragment that the list fragment also gets, and an adapter
 * built on both. The view model's listener points at the list fragment only between onResume and
 * onStop.
 */
package com.dorrodor.radiotransmitters.view

import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.radiotransmitters.adapter.RTXAutomationsAdapter
import com.dorrodor.radiotransmitters.model.RTXAutomation
import com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel

class RTXAutomationsFragment : ModelMainFragment<RTXAutomation>() {

    override val title: String get() {
        return JWLocalizer.get(R.string.menu_item_rtx, context)
    }


    /**
     * Looking the fragment up by the "listFragment" tag reuses the instance restored after
     * recreation, instead of making a detached duplicate.
     */
    override val listFragment: RTXAutomationsListFragment by lazy {
        childFragmentManager.findFragmentByTag("listFragment") as? RTXAutomationsListFragment
            ?: RTXAutomationsListFragment()
    }
    /**
     * Scoped to this fragment; RTXAutomationsListFragment gets this same instance through
     * requireParentFragment.
     */
    override val listViewModel: RTXAutomationsViewModel by viewModels()
    /**
     * An empty array, so the fourth spinner has no options.
     */
    override val fourthSpinnerList: Array<String>
        get() = arrayOf()
    /**
     * Built directly rather than through viewModels, so each new fragment instance starts with
     * fresh filter state.
     */
    override val viewModel = ModelFiltersViewModel<RTXAutomation>()
    override val adapter: RTXAutomationsAdapter by lazy {
        RTXAutomationsAdapter(
            listViewModel,
            listFragment
        )
    }
    override val isFilterEnabled = false

    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener on stop keeps the view model from calling a stopped list fragment.
        listViewModel.listener = null
    }


}

/*
 * Warranty list screen built on ModelMainFragment for access points. It supplies the list view
 * model, the adapter, an inner list fragment and a fourth spinner that filters by warranty state.
 * The inner fragment is wired as the view model's listener only between onResume and onStop.
 */
package com.dorrodor.warranty.view

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.configurationsarchive.view.InnerWarrantyListFragment
import com.dorrodor.warranty.view.warranty_list.WarrantyAdapter
import com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel

class WarrantiesFragment : ModelMainFragment<AccessPoint>() {

    override val listViewModel: WarrantyListViewModel by viewModels()
    override val adapter: WarrantyAdapter by lazy { WarrantyAdapter(listViewModel, listFragment) }
    override val viewModel: WarrantiesViewModel by lazy { WarrantiesViewModel() }
    override val isFilterEnabled = true
    /**
     * Looking up the tag reuses a fragment that the child fragment manager already holds instead
     * of creating a second one.
     */
    override val listFragment: InnerWarrantyListFragment by lazy { childFragmentManager.findFragmentByTag("listFragment") as? InnerWarrantyListFragment ?: InnerWarrantyListFragment() }

    override val title get() = JWLocalizer.get(R.string.common_label_WARRANTY, context)


    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so the view model keeps no reference to the fragment while it is not
        // shown.
        listViewModel.listener = null
    }

    /**
     * The order must match the position mapping in onItemSelected: 0 is all types, 1 is completed
     * and 2 is in progress.
     */
    override val fourthSpinnerList: Array<String> get() {
        return arrayOf(
            getLocalized(R.string.warranties_allTypes),
            getLocalized(R.string.common_label_COMPLETED),
            getLocalized(R.string.common_label_IN_PROGRESS)
        )
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent?.id) {
            R.id.fourth_spinner -> {
                // 0: all types (no filter), 1: completed, otherwise: in progress
                if (listViewModel.setWarrantyEnd(
                        if (position != 0) position == 1 else null)) {
                    // The list is redrawn only when setWarrantyEnd returns true. Example: position
                    // 2 passes false, and nothing is redrawn if the call reports false.
                    listFragment.updateListView(true)
                }
            }
        }
    }
}

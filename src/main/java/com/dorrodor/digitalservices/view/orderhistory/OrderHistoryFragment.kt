/*
 * Hosts the order history screen in the generic ModelMainFragment by supplying its filter view
 * model, list fragment, list view model and adapter. The list view model is scoped to this
 * fragment so the child list fragment shares it. Its listener points at the list fragment only
 * between onResume and onStop.
 */
package com.dorrodor.digitalservices.view.orderhistory

import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.model.digitalservice.OrderHistoryItem
import com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter

class OrderHistoryFragment : ModelMainFragment<OrderHistoryItem>() {

    companion object {

        fun getInstance() = OrderHistoryFragment()
    }

    /**
     * A new anonymous filters view model is created for each fragment instance and is not obtained
     * from a ViewModelProvider.
     */
    override val viewModel: ModelFiltersViewModel<OrderHistoryItem> = object : ModelFiltersViewModel<OrderHistoryItem>() {}

    override val listFragment: OrderHistoryListFragment by lazy {
        // After recreation the child already registered under the "listFragment" tag is reused;
        // otherwise a new one is created.
        childFragmentManager.findFragmentByTag("listFragment") as? OrderHistoryListFragment
            ?: OrderHistoryListFragment()
    }

    override val listViewModel: OrderHistoryViewModel by viewModels()

    override val adapter: ModelListAdapter<OrderHistoryItem> by lazy {
        // listFragment is passed as both of the last two arguments.
        OrderHistoryAdapter(
            listViewModel,
            listFragment,
            listFragment
        )
    }

    override val title: String get() = JWLocalizer.get(com.dorrodor.R.string.common_label_BUSINESS_HISTORY_TITLE, context)

    override fun onResume() {
        super.onResume()

        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()

        // Cleared in onStop so the view model stops calling into the list fragment while it is not
        // visible.
        listViewModel.listener = null

    }
}

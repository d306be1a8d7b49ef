/*
 * Shows the wallet history rows inside the generic model list, with a filter button and no search
 * or add buttons. Its view model is taken from the parent fragment. A header view is bound to that
 * view model, and a filter change refreshes the bindings and then the list. The filter button
 * opens the wallet history filter popup.
 */
package com.dorrodor.digitalservices.view.wallet

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.WalletHistoryItem
import com.dorrodor.databinding.WalletHistoryHeaderBinding
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment

class WalletHistoryListFragment : ModelListFragment<WalletHistoryItem>() {
    private var headerBinding: WalletHistoryHeaderBinding? = null;
    /**
     * The owner is the parent fragment, so this resolves to the parent's WalletHistoryViewModel
     * and not to a new instance.
     */
    override val viewModel: WalletHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override var adapter: ListAdapter<WalletHistoryItem>? = null
    override var addFilterButton: Boolean = true
    override var searchMenuButton: Boolean = false
    override var addMenuButton: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns true for every position, so no wallet history row can be swiped away.
        swipeToDeleteCallback.isDisabledForPosition = { true }
        binding?.viewHeader?.findViewById<LinearLayout>(R.id.layout_header_content)?.let { layout ->
            val binding = WalletHistoryHeaderBinding.bind(layout)
            this.headerBinding = binding
            viewModel.forceVisibileHeaderIfEmpty = true
            // The bindings are refreshed before the list is rebuilt, so header values bound to the
            // view model follow the new filters.
            viewModel.onReloadForFilters = {
                viewModel.notifyChange()
                updateListView(true)
            }
            binding.viewModel = viewModel
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
    }

    override fun filter() {
        FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_WALLET_HISTORY, false)
            .show(childFragmentManager, "filters")
    }
}

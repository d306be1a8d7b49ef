/*
 * Lists order history items inside OrderHistoryFragment, using the parent's OrderHistoryViewModel.
 * It binds that view model to the list header, which reloads the list when filters change. Row
 * actions open the related documents dialog, and the filter button opens a popup for order history
 * filters.
 */
package com.dorrodor.digitalservices.view.orderhistory

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.dorrodor.business.model.digitalservice.OrderHistoryItem
import com.dorrodor.databinding.OrderHistoryHeaderBinding
import com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment

class OrderHistoryListFragment : ModelListFragment<OrderHistoryItem>(), OrderHistoryAdapterListener {

    /**
     * Only the filter button is shown; search and add are turned off.
     */
    override var addFilterButton: Boolean = true

    override var searchMenuButton: Boolean = false

    override var addMenuButton: Boolean = false

    override var adapter: ListAdapter<OrderHistoryItem>? = null

    private var headerBinding: OrderHistoryHeaderBinding? = null

    // shared with the parent fragment
    override val viewModel: OrderHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swipe-to-delete is disabled for every row.
        swipeToDeleteCallback.isDisabledForPosition = { true }

        // The header is bound only if the header view contains layout_header_content; otherwise
        // the view model hooks below are never set.
        binding?.viewHeader?.findViewById<LinearLayout>(com.dorrodor.R.id.layout_header_content)?.let { containerView ->
            headerBinding = OrderHistoryHeaderBinding.bind(containerView).also {
                // Keeps the header visible when the list is empty, so the filters stay reachable.
                viewModel.forceVisibileHeaderIfEmpty = true
                // After a filter reload, the header binding is notified first and then the list
                // view is refreshed.
                viewModel.onReloadForFilters = {
                    viewModel.notifyChange()
                    updateListView(true)
                }
                it.viewModel = viewModel
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
    }

    override fun showRelatedDocuments(item: OrderHistoryItem) {
        // The dialog is a child of this fragment, tagged with its class name, and gets the item's
        // document ids and cart id.
        OrderHistoryDocumentsFragment.getInstance(item.documents, item.cartId)
            .show(childFragmentManager, OrderHistoryDocumentsFragment::class.java.name)
    }

    override fun openDetails(item: OrderHistoryItem) {

    }

    override fun filter() {
        // The filter popup is opened in order history mode as a child tagged "filters".
        FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_ORDER_HISTORY, false)
            .show(childFragmentManager, "filters")
    }
}

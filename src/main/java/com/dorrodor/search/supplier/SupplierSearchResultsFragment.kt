/*
 * Results list for supplier searches. It builds its view model with itself as the listener for
 * loaded items and starts a load with no query when its view is created.
 */
package com.dorrodor.search.supplier

import android.os.Bundle
import android.view.View

import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class SupplierSearchResultsFragment: SearchResultsFragment<Supplier>() {

    override var viewModel: SearchResultsViewModel<Supplier> = SupplierSearchResultsViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadItemsWithoutQuery()
    }
}

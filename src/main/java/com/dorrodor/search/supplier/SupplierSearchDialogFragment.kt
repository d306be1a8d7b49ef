/*
 * Supplier search dialog: it gives the shared search dialog a supplier results fragment, a
 * localized title and a blank Supplier for new items.
 */
package com.dorrodor.search.supplier

import android.os.Bundle
import android.view.View

import com.dorrodor.R
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.search.common.SearchDialogFragment

class SupplierSearchDialogFragment: SearchDialogFragment<Supplier>() {

    override val searchResultsFragment = SupplierSearchResultsFragment()

    override val title: String get() = getLocalized(R.string.search_suppliers_placeholder)

    override fun openNewItem(): Supplier? = Supplier()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a load with no query once the base view setup has run.
        searchResultsFragment.viewModel.loadItemsWithoutQuery()
    }
}

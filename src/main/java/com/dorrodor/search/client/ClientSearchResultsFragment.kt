package com.dorrodor.search.client

import android.os.Bundle
import android.view.View
import com.dorrodor.business.model.installer.Client
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class ClientSearchResultsFragment : SearchResultsFragment<Client>() {

    /**
     * This fragment is passed as the listener, so loaded clients are delivered back to it.
     */
    override var viewModel: SearchResultsViewModel<Client> = ClientSearchResultsViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clients are listed before the user types.
        viewModel.loadItemsWithoutQuery()
    }
}

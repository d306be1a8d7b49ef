package com.dorrodor.search.client

import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.search.common.SearchDialogFragment

/**
 * Search among the installer's clients, with a new client offered when none fits.
 */
open class ClientSearchDialogFragment : SearchDialogFragment<Client>() {

    override val searchResultsFragment = ClientSearchResultsFragment()

    override val title: String get() = getLocalized(R.string.search_clients_placeholder)

    override fun openNewItem(): Client? = Client()
}

/*
 * Site search dialog: it gives the shared search dialog a site results fragment, a localized title
 * and a blank Site for new items.
 */
package com.dorrodor.search.site

import android.os.Bundle
import android.view.View

import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.search.common.SearchDialogFragment

open class SiteSearchDialogFragment: SearchDialogFragment<Site>() {

    override val searchResultsFragment = SiteSearchResultsFragment()

    override val title: String get() = getLocalized(R.string.search_sites_placeholder)

    override fun openNewItem(): Site? = Site()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base view setup has run, and starts a load that uses no query.
        searchResultsFragment.viewModel.loadItemsWithoutQuery()
    }
}

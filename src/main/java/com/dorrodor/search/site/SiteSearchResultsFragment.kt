package com.dorrodor.search.site

import com.dorrodor.business.model.installer.Site
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class SiteSearchResultsFragment : SearchResultsFragment<Site>() {

    /**
     * This fragment is passed as the listener, so loaded sites are delivered back to it.
     */
    override var viewModel: SearchResultsViewModel<Site> = SiteSearchResultsViewModel(this)
}

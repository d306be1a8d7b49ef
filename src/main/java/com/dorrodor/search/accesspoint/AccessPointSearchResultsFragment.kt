/*
 * Shows access point search results. The fragment passes itself as the items listener, along with
 * the three filter flags, to AccessPointSearchResultsViewModel, which runs the queries.
 */
package com.dorrodor.search.accesspoint

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class AccessPointSearchResultsFragment(
    hideNonSmart: Boolean? = null,
    onlyWhitelisted: Boolean = false,
    allowOnlyParentAccessPoints: Boolean = false
) : SearchResultsFragment<AccessPoint>() {

    override var viewModel: SearchResultsViewModel<AccessPoint> =
        AccessPointSearchResultsViewModel(this, hideNonSmart, onlyWhitelisted, allowOnlyParentAccessPoints)
}

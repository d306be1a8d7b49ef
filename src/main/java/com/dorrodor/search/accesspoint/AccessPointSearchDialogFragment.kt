/*
 * Search dialog for access points, titled with the localized placeholder. Its three flags go
 * unchanged to the results fragment, which uses them to choose the service query. A new item is a
 * default-constructed AccessPoint.
 */
package com.dorrodor.search.accesspoint

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.search.common.SearchDialogFragment

open class AccessPointSearchDialogFragment(
    hideNonSmart: Boolean? = null,
    onlyWhitelisted: Boolean = false,
    allowOnlyParentAccessPoints: Boolean = false
) : SearchDialogFragment<AccessPoint>() {

    override val searchResultsFragment = AccessPointSearchResultsFragment(hideNonSmart, onlyWhitelisted, allowOnlyParentAccessPoints)
    override val title: String
        get() = getLocalized(R.string.search_accessPoints_placeholder)

    override fun openNewItem(): AccessPoint {
        return AccessPoint()
    }
}

/*
 * Matches components that appear as the replacement in any record to revert.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal class DeleteComponentRevertMatcher(
    private val componentsToRevert: List<AccessPointComponentsAndDetailsViewModel.ReplacedComponent>,
) : (AccessPointComponent) -> Boolean {
    override fun invoke(cmp: AccessPointComponent): Boolean {
        // The replacement list is rebuilt on every call.
        return componentsToRevert.map { it.replacement }.contains(cmp)
    }
}

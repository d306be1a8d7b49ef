/*
 * Selects the list entry equal to the component being deleted, compared with ==, which calls
 * equals.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal class DeleteComponentMatcher(
    private val component: AccessPointComponent,
) : (AccessPointComponent) -> Boolean {
    override fun invoke(cmp: AccessPointComponent): Boolean {
        return component == cmp
    }
}

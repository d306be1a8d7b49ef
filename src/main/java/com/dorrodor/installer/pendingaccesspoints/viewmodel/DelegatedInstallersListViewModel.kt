package com.dorrodor.installer.pendingaccesspoints.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

/**
 * The installers of the user's organization to whom a pending access point can be handed, a page
 * at a time; the user is not among them.
 */
class DelegatedInstallersListViewModel(
    val accessPoint: AccessPoint?,
    listener: ((List<User>) -> Unit)?
) : PaginatedListViewModel<User>(null, listener, null) {

    override fun updateItems(page: Int) {
        val user = SCApplication.getStaticInstance().settings?.user
        val organizationId = user?.getCurrentRole()?.organizationId
        if (organizationId == null) {
            loadItems(page, emptyList())
            return
        }
        JWServicesFactory.AccessAutomation.organizationService
            .getInstallers(organizationId, null, searchQuery, page, pageSize)
            .handleCall(
                { response -> loadItems(page, response.page.items.map { it.toUser() }.filter { it.scId != user.scId }) },
                { loadItems(page, emptyList()) }
            )
    }
}

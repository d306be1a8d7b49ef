/*
 * Holds a user's organization requests, split into outgoing and incoming, plus whether any access
 * point exists. load chains two service calls: requests first, then access points, and each step
 * passes completion on whether it succeeds or fails. The access-point flag and the user's roles
 * together decide whether the import-data button shows, so that check can be true only after load
 * has finished.
 */
package com.dorrodor.settings.viewmodel.organization_requests

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationRequest
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.utils.handleCall

class OrganizationsRequestsViewModel(val user: User?) : BaseObservable() {

    private val organizationService = JWServicesFactory.AccessAutomation.organizationService
    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    private var hasAccessPoints = false

    private val outcomingRequests: MutableList<OrganizationRequest> = mutableListOf()
    private val incomingRequests: MutableList<OrganizationRequest> = mutableListOf()

    fun getRequests(isOutcoming: Boolean): List<OrganizationRequest> {
        // Returns copies, so callers cannot change the stored lists.
        return if (isOutcoming) outcomingRequests.toList() else incomingRequests.toList()
    }

    fun load(completion : () -> Unit) {
        loadOrganizationRequests {
            loadAccessPoints(completion)
        }
    }

    fun resendEmail(request: OrganizationRequest, completion: (Boolean, Throwable?) -> Unit) {
        handleCall(
            organizationService.resendInvite(request.id),
            { completion(true, null) },
            { completion(false, it) },
        )
    }

    fun isImportDataButtonVisible(): Boolean {
        if (user == null) return false
        val currentRole: UserRole = user.getCurrentRole() ?: return false
        // Example: an installer or installerAdmin role with a null organizationId counts here, but
        // the same role with an organization id does not.
        val isNotMasterInstaller =
            (currentRole.role == UserRole.Role.installer || currentRole.role == UserRole.Role.installerAdmin) && currentRole.organizationId == null
        // Passes only if at least one role is tied to an organization.
        val doesUserHaveAnyUnionInstaller = user.roles.filter { it.organizationId != null }.isNotEmpty()
        return isNotMasterInstaller && hasAccessPoints && doesUserHaveAnyUnionInstaller
    }

    private fun loadOrganizationRequests(completion: () -> Unit) {
        val scId = user?.scId
        if (scId != null) {
            handleCall(
                organizationService.getRequestsOrganization(scId, 1, 0),
                { manageResponse(it.page.items.toList(), completion) },
                { completion() }
            )
        } else {
            // Without an scId the request step is skipped, but the chain still goes on to access
            // points.
            completion()
        }
    }

    // Filtering requests to outcoming and incoming
    private fun manageResponse(items: List<OrganizationRequest>, completion: () -> Unit) {
        // Clearing first makes each load replace the lists rather than append to them; a null
        // organization id means outgoing, and anything else means incoming.
        outcomingRequests.clear()
        outcomingRequests.addAll(items.filter {
            it.organization.id == null
        })

        incomingRequests.clear()
        incomingRequests.addAll(items.filter {
            it.organization.id != null
        })
        completion()
    }

    private fun loadAccessPoints(completion: () -> Unit) {
        handleCall(
            accessPointService.getAccessPoints(page = 1, pageSize = 1),
            { hasAccessPoints = it.page.items.isNotEmpty(); completion() },
            { completion() }
        )
    }
}

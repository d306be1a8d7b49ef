/*
 * Pages an organization's pending installer invitations from the organization service and lets
 * them be revoked. Loading the first page first asks the parent details view model to refresh,
 * then copies the parent's item into organization so the request uses current data. Later pages
 * reuse the stored organization. Each result is mapped to Organization objects before completion
 * runs.
 */
package com.dorrodor.organization.details.installers

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toOrganization
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.organization.details.OrganizationDetailsViewModel
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.disposables.Disposable

class PendingInstallerListViewModel(var organization: Organization, var parentViewModel: OrganizationDetailsViewModel?, listener: ((List<Organization>) -> Unit)? = null)
    : ModelListViewModel<Organization>(listener) {

    override val deleteItemMessage: Int = R.string.common_label_REVOKE_REQUEST_MESSAGE
    private val organizationService = JWServicesFactory.AccessAutomation.getOrganizationService()
    override var noItemsImage: Int = R.drawable.ic_mn_users
    override var noItemsDetails: Int = 0
    override var noItemsTitle: Int = R.string.organization_noPendingItems_title

    override fun loadPage(page: Int, completion: (List<Organization>) -> Unit) {
        fun loadPendingInstallers(): Disposable? {
            // The request is keyed by the organization's scId plus the requested page and
            // PAGE_SIZE.
            return organization.scId?.let { scId ->
                handleCall(
                    organizationService.getPendingInstallers(scId, page, PAGE_SIZE),
                    {
                        // Keeps the service's order, converting each item with toOrganization.
                        // completion runs before notifyChange, so the caller has the page before
                        // observers are told of the change.
                        val list = mutableListOf<Organization>()
                        it.page.items.forEach{
                            list.add(it.toOrganization())
                        }
                        completion(list)
                        notifyChange()
                    },
                    {
                        // An error is turned into an empty page, so the caller sees no items
                        // rather than a failure.
                        completion(listOf())
                    }
                )
            }
        }

        // A local copy of the mutable property lets Kotlin smart-cast it to non-null inside the
        // block.
        val parentViewModel = parentViewModel
        // Only page 1 triggers the parent refresh. Loading any other page, or having no parent,
        // goes straight to the request.
        if (page == 1 && parentViewModel != null){
            // Refresh the organization from the parent before loading the first page
            parentViewModel.getItem {
                organization = parentViewModel.item
                loadPendingInstallers()
            }
        } else {
            loadPendingInstallers()
        }
    }

    override fun deleteItem(item: Organization, completion: (Boolean, Throwable?) -> Unit) {
        // On success, completion gets true and observers are notified. On failure, completion gets
        // false and the throwable.
        handleCall(
            organizationService.revokeInstallerInvitation(item.scId ?: ""),
            {
                completion(true, null)
                notifyChange()
            },
            {
                completion(false, it)
            }
        )
    }

    override fun createNew(): Organization = Organization()
}

/*
 * Loads organizations page by page from the SDK organization service and maps each DTO to the
 * app's Organization model for the shared list base class. It also supplies the empty-state image
 * and title, the header layout and blank items from createNew.
 */
package com.dorrodor.organization

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toOrganization
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class OrganizationListViewModel(listener: ((List<Organization>) -> Unit)? = null) :

    ModelListViewModel<Organization>(listener) {
    private val organizationService: OrganizationServiceDao = JWServicesFactory.AccessAutomation.organizationService

    override fun deleteItem(item: Organization, completion: (Boolean, Throwable?) -> Unit) {}
    override fun loadPage(page: Int, completion: (List<Organization>) -> Unit) {
        // The request asks for the given page with PAGE_SIZE entries; handleCall is given a
        // success lambda, a failure lambda and connectionListener.
        organizationService.getOrganizations(page, PAGE_SIZE).handleCall(
            { response ->
                val items = response.page.items.map {
                    (it as OrganizationDTO).toOrganization()
                }
                completion.invoke(items)
            }, {
                // A failed call reports an empty list, so the caller gets the same result as a
                // page with no organizations.
                completion.invoke(listOf())
            }, connectionListener)
    }

    override var noItemsImage: Int = com.dorrodor.R.drawable.ic_mn_organisation
    override var noItemsTitle: Int = R.string.organization_noItems_title
    override var noItemsDetails: Int = 0

    override fun createNew(): Organization {
        return Organization()
    }

    override var headerLayout: Int = R.layout.organization_card_header

}

/*
 * Loads the end user's access rights from the business model service and deletes single rights
 * through the access point service, acting as a list view model. The base ModelListViewModel calls
 * loadPage with a page number and supplies pageSize. substatusFilter is read on every load, so it
 * has to be set before the next page is requested. Loading never reports an error: a failed
 * request completes with an empty list, which looks to the caller like a page with no items.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toBusinessModel
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class AccessRightsUserViewViewModel(listener: ((List<UserViewAccessRight>) -> Unit)? = null) :
    ModelListViewModel<UserViewAccessRight>(
        listener = listener
    ) {
    val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService
    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService
    /**
     * Passed as its value, or as null when unset, in each getUserViewAccessRights request made by
     * loadPage.
     */
    var substatusFilter: ServiceSubStatus? = null

    override var noItemsDetails: Int = 0

    override var noItemsImage: Int = R.drawable.ic_business_access_rights

    override var noItemsTitle: Int = R.string.businessModel_manageAccessRight_noItems


    override fun deleteItem(
        item: UserViewAccessRight,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        val id = item.whitelistedUuidm?.id
        val uuidm = item.whitelistedUuidm?.uuidm
        val itemId = item.productItem?.id
        // A delete needs three values: the whitelisted entry's id, its uuidm and the product item
        // id. If any of them is missing, the service is not called and completion reports failure
        // with a plain Throwable.
        if (id == null || uuidm == null || itemId == null) {
            completion(false, Throwable())
            return
        }
        accessPointService.deleteAccessRightFromDevice(id, uuidm, itemId).handleCall(
            onSuccess = {
                completion(true, null)
            },
            onError = {
                completion(false, it)
            }
        )
    }

    override fun createNew(): UserViewAccessRight {
        return UserViewAccessRight(null, null, null, false)
    }

    override fun loadPage(
        page: Int,
        completion: (List<UserViewAccessRight>) -> Unit
    ) {
        // The page number and the base class's pageSize go to the service unchanged. On failure
        // the completion receives an empty list rather than the error.
        businessModelService.getUserViewAccessRights(substatusFilter?.value,page,pageSize).handleCall(
            onSuccess = {
                completion(it.page.items.map { dto -> dto!!.toBusinessModel() })
            },
            onError = {
                completion(emptyList())
            }
        )
    }
}

/*
 * Lists assignable services for a product item by using BaseAssignViewModel, supplying its own
 * empty-state image, title and header layout. It also sends the request that adds an access right
 * to a device. The Factory builds instances from the item and isRenew. assign first checks both
 * ids, then works out the renew flag and builds the request from the chosen service's type. It
 * sends the request through handleCall and turns the outcome into a single completion(success,
 * error) callback.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddAccessRightToDeviceRequest
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.isRenewable
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel.AssignableService
import com.dorrodor.utils.handleCall

class AssignAccessRightToEndUserListViewModel (
    item: SCProductCommon,
    val isRenew: Boolean? = null,
    listener: ((List<AssignableService>) -> Unit)? = null
) : BaseAssignViewModel(item, listener) {

    companion object {
        /**
         * The Factory passes only item and isRenew, so any instance it creates has a null
         * listener.
         */
        class Factory(
            private val item: SCProductCommon,
            private val isRenew: Boolean?
        ) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return when  {
                    // isAssignableFrom is true when the requested class is this class or one of
                    // its supertypes, so the unchecked cast to T holds. Any other class is handed
                    // to the interface's default create.
                    modelClass.isAssignableFrom(AssignAccessRightToEndUserListViewModel::class.java) ->
                        AssignAccessRightToEndUserListViewModel(
                            item, isRenew
                        ) as T
                    else -> super.create(modelClass, extras)
                }
            }
        }
    }

    /**
     * These overrides supply the resources BaseAssignViewModel uses for its empty state and
     * header.
     */
    override var noItemsImage = R.drawable.ic_business_access_rights

    override var noItemsTitle = R.string.businessModel_assignAccessRight_noItems

    override var headerLayout = R.layout.base_assign_header

    /**
     * The service is obtained once, when the instance is constructed, and reused for every assign
     * call.
     */
    private val accessPointService: AccessPointServiceDao =
        JWServicesFactory.AccessAutomation.getAccessPointService()

    fun assign(
        whitelistId: String?,
        uuidm: String?,
        service: SCProductItem?,
        item: AssignableService,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        // A missing whitelist id or uuidm fails at once with a bare Throwable, and no request is
        // sent.
        if (whitelistId == null || uuidm == null) {
            completion(false, Throwable())
            return
        }
        // An explicit isRenew always wins; the substatus is consulted only when isRenew is null.
        // For example, isRenew = false gives false even if the service is renewable.
        val shouldRenew = isRenew ?: isRenewable(service?.substatus)
        handleCall(
            accessPointService.addAccessRightToDevice(
                whitelistId,
                uuidm,
                when (item.type) {
                    // NEW and ENDLESS both ask for a new right with no service id and differ only
                    // in isEndless. Every other type reuses an existing service through
                    // item.item?.id, which may be null.
                    AssignableService.Type.NEW -> AddAccessRightToDeviceRequest(
                        isEndless = false,
                        isNew = true,
                        scServiceId = null,
                        isRenew = shouldRenew
                    )

                    AssignableService.Type.ENDLESS -> AddAccessRightToDeviceRequest(
                        isEndless = true,
                        isNew = true,
                        scServiceId = null,
                        isRenew = shouldRenew
                    )

                    else -> AddAccessRightToDeviceRequest(
                        isEndless = false,
                        isNew = false,
                        scServiceId = item.item?.id,
                        isRenew = shouldRenew
                    )
                }
            ), {
                // Success reports true with no error.
                completion(true, null)
            }, {
                // Failure passes through the throwable that handleCall received.
                completion(false, it)
            }
        )
    }
}

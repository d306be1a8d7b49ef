/*
 * Holds one chosen assignable service during a step-by-step selection and sends the request that
 * adds its access right to a device. The state starts at AccessPointSelection and can change only
 * through update. assign takes the uuidm and service from a WhitelistUuidmAndPublicKey, lets a
 * user picked in MobileSelection override the given whitelist id, and then builds the request by
 * service type. The result of handleCall is reported through one completion callback.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddAccessRightToDeviceRequest
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.digitalservice.isRenewable
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel.AssignableService
import com.dorrodor.utils.handleCall

class AssignAccessRightToEndUserViewModel (
    private val item: AssignableService,
    private val isRenew: Boolean?,
) : BaseObservable() {

    private val accessPointService: AccessPointServiceDao =
        JWServicesFactory.AccessAutomation.getAccessPointService()

    /**
     * This is the backing field for state. Its setter is private, so outside code can change the
     * state only through update.
     */
    private var _state: DetailSelectionState = DetailSelectionState.AccessPointSelection
    var state: DetailSelectionState get() = _state
        private set(value) { _state = value }

    /**
     * The transform is given the current state and its result replaces it, for example moving from
     * AccessPointSelection to MobileSelection.
     */
    fun update(stateUpdate: (DetailSelectionState) -> DetailSelectionState) {
        state = stateUpdate(state)
    }

    fun assign(
        whitelistUuidm: WhitelistUuidmAndPublicKey,
        whitelistId: String?,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        // The selected user's id takes precedence over the given whitelist id
        val resolvedWhitelistId =
            (state as? DetailSelectionState.MobileSelection)?.whitelistedUser?.scId ?: whitelistId
        val uuidm= whitelistUuidm.uuidm
        // Without a whitelist id, from either source, or without a uuidm, the call fails at once
        // with a bare Throwable and sends nothing.
        if (resolvedWhitelistId == null || uuidm == null) {
            completion(false, Throwable())
            return
        }
        // A non-null isRenew wins; otherwise renewability comes from the substatus of the
        // whitelist entry's service.
        val shouldRenew = isRenew ?: isRenewable(whitelistUuidm.scService?.substatus)
        handleCall(
            accessPointService.addAccessRightToDevice(
                resolvedWhitelistId,
                uuidm,
                when (item.type) {
                    // NEW and ENDLESS request a new right without a service id and differ only in
                    // isEndless. Other types attach the existing service id from item.item, which
                    // may be null.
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
                // Failure forwards the throwable that handleCall received.
                completion(false, it)
            }
        )
    }
}

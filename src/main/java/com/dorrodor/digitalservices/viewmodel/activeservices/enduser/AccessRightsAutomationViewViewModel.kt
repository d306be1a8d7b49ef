/*
 * Holds the selection state of an access-rights detail screen and deletes a device's access right
 * through the access point service. state starts at AccessPointSelection and changes only through
 * update or resetState. update applies a transform supplied by the caller to the current value,
 * and resetState restores the starting value.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.utils.handleCall

class AccessRightsAutomationViewViewModel() : BaseObservable() {

    val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
    var state: DetailSelectionState = DetailSelectionState.AccessPointSelection
        private set

    fun update(stateUpdate: (DetailSelectionState) -> DetailSelectionState) {
        this.state = stateUpdate(this.state)
    }

    fun resetState() {
        this.state = DetailSelectionState.AccessPointSelection
    }

    fun deleteItem(item: AutomationViewDeviceAccessRight, completion: (success: Boolean, error: Throwable?) -> Unit) {
        val uuidmId = item.whitelistedUuidm?.id
        val uuidm = item.whitelistedUuidm?.uuidm
        val productId = item.productItem?.id

        // All three identifiers are required; if any is missing, no request is sent and completion
        // receives false with a plain Throwable.
        if (uuidmId != null && uuidm != null && productId != null) {
            // completion is called with true and null on success, or with false and the service
            // error on failure.
            accessPointService.deleteAccessRightFromDevice(uuidmId, uuidm, productId).handleCall(
                    onSuccess = {
                        completion(true, null)
                    },
                    onError = {
                        completion(false, it)
                    }
            )
        } else {
            completion(false, Throwable())
        }
    }
}

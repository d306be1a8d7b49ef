package com.dorrodor.addaccesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.dorrodor.business.model.accesspoint.AccessPointComponent

/**
 * What the add-component dialog asks of the screen that opened it.
 */
interface AddComponentListener {
    /** Looks the code up; onSuccess gets null when nothing is recognised. */
    fun checkComponent(
        code: String,
        onlyProductCode: Boolean,
        onSuccess: (AccessPointComponentWithRecognizedTypeDTO?) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean

    /** completion gets null on success. */
    fun addComponent(
        recognizedComponent: AccessPointComponentWithRecognizedTypeDTO,
        lastUnrecognizedCode: String?,
        selectedStep: AccessPointComponentDTO.Type,
        completion: (Throwable?) -> Unit
    )

    /** newComponent is null when the replacement is skipped. */
    fun replaceComponent(oldComponent: AccessPointComponent, newComponent: AccessPointComponent?)
}

/*
 * Unwraps a standard-type check response and passes only its item, a component with its recognized
 * type, to the success callback; the rest of the response is dropped.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointComponentStandardTypeResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO

internal class CheckComponentSuccessForwarder(
    private val onSuccess: (AccessPointComponentWithRecognizedTypeDTO) -> Unit,
) : (AccessPointComponentStandardTypeResponse) -> Unit {
    override fun invoke(response: AccessPointComponentStandardTypeResponse) {
        onSuccess(response.item)
    }
}

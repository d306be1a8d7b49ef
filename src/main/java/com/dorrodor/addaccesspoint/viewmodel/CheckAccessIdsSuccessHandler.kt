/*
 * Reports a successful access-id check to the completion callback, always with a null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.device.model.CheckAccessIdsDTO

internal class CheckAccessIdsSuccessHandler(
    private val completion: (Boolean, Throwable?) -> Unit
) : (ResponseItem<CheckAccessIdsDTO>) -> Unit {
    override fun invoke(response: ResponseItem<CheckAccessIdsDTO>) {
        // Comparing with true maps a null flag to false.
        completion(response.item.areAllAccessIdsOfMyDevice == true, null)
    }
}

/*
 * Saves the device component and then continues the chain through DeviceComponentSavedCallback.
 * Only the first component in the list is saved, and an empty list skips the save and runs proceed
 * at once.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal class SaveDeviceComponentAction(
    private val deviceComponents: List<AccessPointComponent>,
    private val viewModel: WarrantyComponentListViewModel,
    private val requestBuilder: AccessPointComponentRequest.Builder,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(proceed: () -> Unit) {
        val component = deviceComponents.firstOrNull()
        if (component != null) {
            val scId = component.scId
            // Without a scId no save is made, so the chain stops with the generic error title and
            // proceed is never called.
            if (scId != null) {
                viewModel.saveDeviceComponent(scId, requestBuilder.build(), DeviceComponentSavedCallback(proceed, listener))
            } else {
                listener(false, R.string.error_generic_message, null)
            }
        } else {
            proceed.invoke()
        }
    }
}

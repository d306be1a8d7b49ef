/*
 * Saves the first XMulticom component under the warranty's device, then continues through
 * XMulticomComponentSavedCallback. An empty list skips the save and calls proceed at once.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal class SaveXMulticomComponentAction(
    private val xMulticomComponents: List<AccessPointComponent>,
    private val viewModel: WarrantyComponentListViewModel,
    private val requestBuilder: AccessPointComponentRequest.Builder,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(proceed: () -> Unit) {
        val component = xMulticomComponents.firstOrNull()
        if (component != null) {
            val deviceScId = viewModel.warranty.device?.scId
            val componentScId = component.scId
            // Both ids are needed. If the warranty has no device, or the component has no scId,
            // the chain ends with the generic error title and proceed is not called.
            if (componentScId != null && deviceScId != null) {
                viewModel.saveXMulticomComponent(
                    deviceScId,
                    componentScId,
                    requestBuilder.build(),
                    XMulticomComponentSavedCallback(proceed, listener)
                )
            } else {
                listener(false, R.string.error_generic_message, null)
            }
        } else {
            proceed.invoke()
        }
    }
}

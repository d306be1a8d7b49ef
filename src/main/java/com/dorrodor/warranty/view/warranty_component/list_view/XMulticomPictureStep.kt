/*
 * Acts as the X-Multicom link in the upload chain, receiving proceed as its continuation. With no
 * components it skips ahead, and with missing ids it stops with an error. Otherwise it uploads the
 * first component's picture tied to the warranty's device and proceeds only on success.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import java.io.File

// Uploads the picture for the first X-Multicom component, if any, then continues with proceed.
internal class XMulticomPictureStep(
    private val xMulticomComponents: List<AccessPointComponent>,
    private val model: WarrantyComponentListViewModel,
    private val forSell: Boolean,
    private val pictureFile: File,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(proceed: () -> Unit) {
        val xComponent = xMulticomComponents.firstOrNull()
        if (xComponent != null) {
            // The device is read when invoke runs rather than at construction, so it reflects
            // whatever device the warranty holds at that moment.
            val device = model.warranty.device
            val deviceScId = device?.scId
            val componentScId = xComponent.scId
            // The upload needs both ids. If either the device or the component lacks an scId, the
            // picture cannot be sent.
            if (componentScId != null && deviceScId != null) {
                model.uploadXMulticomComponentPicture(
                    deviceScId,
                    componentScId,
                    forSell,
                    pictureFile,
                    XMulticomPictureResultHandler(proceed, listener)
                )
            } else {
                // The chain stops here with the generic error resource, and proceed is never
                // called.
                listener(false, R.string.error_generic_message, null)
            }
        } else {
            // An empty list is not an error, so the next step runs immediately.
            proceed()
        }
    }
}

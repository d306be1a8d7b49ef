/*
 * Acts as one link in a chain of upload steps: given the continuation proceed, it either starts
 * the device-component upload, stops with an error, or goes straight to proceed. Components after
 * the first are not uploaded.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import java.io.File

// Uploads the picture for the first device component, if any, then continues with proceed.
internal class DevicePictureStep(
    private val deviceComponents: List<AccessPointComponent>,
    private val model: WarrantyComponentListViewModel,
    private val forSell: Boolean,
    private val pictureFile: File,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (() -> Unit) -> Unit {

    override fun invoke(proceed: () -> Unit) {
        val component = deviceComponents.firstOrNull()
        if (component != null) {
            val scId = component.scId
            // A component without scId cannot be uploaded, so the chain stops with the generic
            // error resource and proceed is never called.
            if (scId != null) {
                // proceed runs only once the upload reports success through
                // DevicePictureResultHandler.
                model.uploadDeviceComponentPicture(
                    scId,
                    forSell,
                    pictureFile,
                    DevicePictureResultHandler(proceed, listener)
                )
            } else {
                listener(false, R.string.error_generic_message, null)
            }
        } else {
            // An empty list is not an error, so the chain continues at once.
            proceed()
        }
    }
}

/*
 * Uploads one compressed picture for a set of access-point components and reports the outcome
 * through the listener. The isSell flag chooses both the boolean passed to
 * uploadComponentsWarrantyPicture and the pair of success and failure callbacks handed to
 * handleCall.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.utils.handleCall
import java.io.File

internal class AccessPointComponentsPictureUpload(
    private val isSell: Boolean,
    private val model: WarrantyComponentListViewModel,
    private val accessPointId: String,
    private val componentIds: List<String>,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (File) -> Unit {
    override fun invoke(compressedImage: File) {
        // The two branches differ only in the final flag and the callback classes, and the Sell
        // and Buy callbacks shown report outcomes identically.
        if (isSell) {
            model.accessPointService
                .uploadComponentsWarrantyPicture(accessPointId, componentIds, compressedImage, true)
                .handleCall(
                    SellPictureSuccess(listener),
                    SellPictureFailure(listener)
                )
        } else {
            model.accessPointService
                .uploadComponentsWarrantyPicture(accessPointId, componentIds, compressedImage, false)
                .handleCall(
                    BuyPictureSuccess(listener),
                    BuyPictureFailure(listener)
                )
        }
    }
}

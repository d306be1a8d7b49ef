/*
 * Last step of the component picture chain: it clears the uploading flag, then reports success
 * through completion with null.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class ComponentPictureReloadedCallback(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.isUploadingPicture = false
        completion(null)
    }
}

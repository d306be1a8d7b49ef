/*
 * Failure path of a component picture upload: it clears the uploading flag so the view model
 * leaves its busy state, then forwards the error.
 */
package com.dorrodor.addaccesspoint.viewmodel

private class ComponentPictureUploadFailureHandler(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.isUploadingPicture = false
        completion(error)
    }
}

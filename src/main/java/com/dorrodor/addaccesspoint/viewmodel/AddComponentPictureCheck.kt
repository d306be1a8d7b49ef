/*
 * Runs after an added component is reloaded: it reports success first, then, outside end-user
 * installations, prompts the listener about a picture for the last component in the list. Any
 * picture step among the next installation steps makes the picture required; otherwise a request
 * without a recognized component type only makes it suggested.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest

internal class AddComponentPictureCheck(
    private val completion: (Throwable?) -> Unit,
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val request: AccessPointComponentRequest,
) : () -> Unit {
    override fun invoke() {
        completion(null)
        if (viewModel.isEnduserInstallation()) {
            return
        } else {
            var pictureRequired = false
            var pictureSuggested = false
            viewModel.installationNextSteps?.forEach {
                if (it?.isPicture == true) {
                    pictureRequired = true
                    // This only skips to the next element, so the loop still runs to the end.
                    return@forEach
                }
            }
            // Without a recognized type a picture helps identify the component
            pictureSuggested =
                request.recognizedComponentTypeId == null
            if (pictureRequired) {
                // The last index is passed, for example 2 when three components are loaded.
                viewModel.listener?.onComponentPictureRequired(viewModel.getComponents().size - 1)
            } else if (pictureSuggested) {
                viewModel.listener?.onComponentPictureSuggested(viewModel.getComponents().size - 1)
            }
        }
    }
}

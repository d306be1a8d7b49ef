/*
 * Serves as a (Throwable) -> Unit callback that ignores the error and calls the view model's
 * onUpdated.
 */
package com.dorrodor.accesspoint.viewmodel

internal class UploadPictureFailureCallback(
    private val viewModel: AccessPointDetailsViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.onUpdated()
    }
}

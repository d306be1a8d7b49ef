/*
 * After a component is added, reloads the view model and then runs the picture check with the same
 * completion and request.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest

internal class AddComponentReload(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
    private val request: AccessPointComponentRequest,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload(AddComponentPictureCheck(completion, viewModel, request))
    }
}

/*
 * Serves as a (Response) -> Unit callback that ignores the response and calls update, whereas the
 * failure callback calls onUpdated.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

internal class UploadPictureSuccessCallback(
    private val viewModel: AccessPointDetailsViewModel
) : (Response) -> Unit {

    override fun invoke(it: Response) {
        viewModel.update()
    }
}

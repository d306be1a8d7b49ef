/*
 * Success path of a picture upload: it deletes the local file, then reloads the view model.
 * Completion is reached only through PictureReloadCallback.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response
import java.io.File

private class PictureUploadSuccessHandler(
    private val file: File,
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        file.delete()
        viewModel.reload(PictureReloadCallback(viewModel, completion))
    }
}

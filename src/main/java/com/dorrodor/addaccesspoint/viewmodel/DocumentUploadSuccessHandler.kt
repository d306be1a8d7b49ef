/*
 * Success path of a document upload: it deletes the local file, then starts reload. Completion is
 * reached only through DocumentReloadCallback and DocumentReloadedCallback.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response
import java.io.File

private class DocumentUploadSuccessHandler(
    private val file: File,
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        file.delete()
        viewModel.reload(DocumentReloadCallback(viewModel, completion))
    }
}

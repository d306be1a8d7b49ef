/*
 * Turns the two-argument upload into a one-argument callback. It supplies the stored MIME type
 * along with the compressed file.
 */
package com.dorrodor.addaccesspoint.viewmodel

import java.io.File

private class UploadAccessPointDocumentCallback(
    private val uploadFile: (File, String) -> Unit,
    private val mimeType: String
) : (File) -> Unit {
    override fun invoke(compressedImage: File) {
        uploadFile(compressedImage, mimeType)
    }
}

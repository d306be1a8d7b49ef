/*
 * Failure path of a document upload: it deletes the local file, then forwards the error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import java.io.File

private class DocumentUploadFailureHandler(
    private val file: File,
    private val completion: (Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The Boolean result of delete is ignored, so a file that could not be deleted is not
        // reported.
        file.delete()
        completion(error)
    }
}

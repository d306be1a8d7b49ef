/*
 * Failure path of a picture upload: it deletes the local file, then forwards the error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import java.io.File

private class PictureUploadFailureHandler(
    private val file: File,
    private val completion: (Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        file.delete()
        completion(error)
    }
}

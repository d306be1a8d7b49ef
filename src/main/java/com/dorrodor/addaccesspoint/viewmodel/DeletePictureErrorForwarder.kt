/*
 * Passes a picture-deletion failure to the completion, where null means success.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DeletePictureErrorForwarder(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        completion(throwable)
    }
}

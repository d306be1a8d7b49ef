/*
 * Discards the access-point load error and simply runs the completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class GetAccessPointErrorHandler(
    private val completion: () -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion()
    }
}

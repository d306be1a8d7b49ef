/*
 * Reports any failure of the end-user removal request to the completion as the generic error
 * message resource.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.R

internal class RemoveUserFromBeErrorHandler(private val completion: (Int?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(R.string.error_generic_message)
    }
}

/*
 * Reports a failed whitelist-item removal as the generic error message resource, and drops the
 * throwable.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.R

internal class RemoveUserServiceErrorHandler(private val completion: (Int?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(R.string.error_generic_message)
    }
}

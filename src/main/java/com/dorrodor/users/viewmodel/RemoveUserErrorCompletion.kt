/*
 * Maps any removal failure to the generic error message resource, and drops the throwable's
 * details.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.R

internal class RemoveUserErrorCompletion(private val completion: (Int?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(R.string.error_generic_message)
    }
}

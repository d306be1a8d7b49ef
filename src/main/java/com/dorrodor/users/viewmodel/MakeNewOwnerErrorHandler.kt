/*
 * Reports a failed new-owner request to the completion as false along with the error.
 */
package com.dorrodor.users.viewmodel

internal class MakeNewOwnerErrorHandler(private val completion: (Boolean, Throwable?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(false, error)
    }

}

/*
 * Passes null, meaning no error message, to the completion, whatever flag arrives.
 */
package com.dorrodor.users.viewmodel

internal class RemoveUserSuccessCompletion(private val completion: (Int?) -> Unit): (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        completion.invoke(null)
    }
}

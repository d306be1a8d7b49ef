/*
 * Forwards a failed timer-profile removal's error unchanged to the completion.
 */
package com.dorrodor.users.viewmodel

internal class RemoveTimerProfileErrorHandler(private val completion: (Throwable?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(error)
    }

}

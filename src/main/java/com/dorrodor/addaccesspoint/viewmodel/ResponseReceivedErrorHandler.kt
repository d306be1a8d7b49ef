/*
 * Singleton function object that takes a Throwable; its invoke body performs no action.
 */
package com.dorrodor.addaccesspoint.viewmodel

object ResponseReceivedErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}

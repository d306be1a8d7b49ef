/*
 * Adapts a single-error callback to the completion signature, reporting failure as (false, error).
 */
package com.dorrodor.addaccesspoint.viewmodel

private class SyncErrorCallback(private val completion: (Boolean, Throwable?) -> Unit) : ((Throwable) -> Unit) {

    override operator fun invoke(error: Throwable) {
        completion(false, error)
    }
}

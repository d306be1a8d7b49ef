/*
 * Adapts a boolean result to the completion signature, always passing a null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class SyncSaveCallback(private val completion: (Boolean, Throwable?) -> Unit) : ((Boolean) -> Unit) {

    override operator fun invoke(success: Boolean) {
        completion(success, null)
    }
}

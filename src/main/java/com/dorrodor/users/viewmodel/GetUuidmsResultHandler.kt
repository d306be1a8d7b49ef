/*
 * Adapts a uuidm list callback into a completion that gets the list on success, or null plus the
 * error.
 */
package com.dorrodor.users.viewmodel

internal class GetUuidmsResultHandler(private val completion: (List<String>?, Throwable?) -> Unit) :
    (List<String>, Boolean, Throwable?) -> Unit {
    override fun invoke(uuidms: List<String>, flag: Boolean, error: Throwable?) {
        error?.let {
            completion(null, error)
        } ?: completion(uuidms, null)
    }

}

/*
 * Splits a result by its error: without an error the list goes to completion; with one, only the
 * error does and the list becomes null.
 */
package com.dorrodor.users.viewmodel

internal class GetUuidmsResult(private val completion: (uuidms: List<String>?, error: Throwable?) -> Unit) :
    (List<String>, Boolean, Throwable?) -> Unit {
    override fun invoke(uuidms: List<String>, paging: Boolean, e: Throwable?) {
        if (e == null) completion(uuidms, null)
        else completion(null, e)
    }
}

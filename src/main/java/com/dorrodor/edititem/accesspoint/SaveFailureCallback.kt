/*
 * Passes a failure's throwable on to a completion that also accepts null.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveFailureCallback(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        completion(throwable)
    }
}

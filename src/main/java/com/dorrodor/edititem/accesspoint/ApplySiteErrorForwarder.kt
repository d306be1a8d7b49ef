/*
 * Passes each error it receives straight on to a completion that also accepts null.
 */
package com.dorrodor.edititem.accesspoint

internal class ApplySiteErrorForwarder(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(error)
    }
}

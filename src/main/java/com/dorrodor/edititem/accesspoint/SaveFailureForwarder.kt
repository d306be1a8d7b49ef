/*
 * Forwards each throwable unchanged to the nullable-error completion, as SaveFailureCallback does.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveFailureForwarder(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        completion(throwable)
    }
}

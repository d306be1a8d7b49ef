/*
 * Passes each received error, unchanged, to finalCompletion, the callback supplied at
 * construction.
 */
package com.dorrodor.edititem.accesspoint

internal class SavePlaceErrorForwarder(
    private val finalCompletion: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        finalCompletion(error)
    }
}

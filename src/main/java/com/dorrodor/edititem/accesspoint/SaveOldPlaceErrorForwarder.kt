/*
 * Passes each received error, unchanged, to the oldPlaceCompletion callback supplied at
 * construction.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveOldPlaceErrorForwarder(
    private val oldPlaceCompletion: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        oldPlaceCompletion(error)
    }
}

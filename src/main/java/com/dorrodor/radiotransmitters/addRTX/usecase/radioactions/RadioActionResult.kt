/*
 * Closed set of outcomes for a radio action: four singleton cases plus a failure that carries its
 * throwable.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions

sealed class RadioActionResult {
    object Success : RadioActionResult()
    object NotAuthorized : RadioActionResult()
    object Unreachable : RadioActionResult()
    object Timeout : RadioActionResult()
    data class Failure(val throwable: Throwable) : RadioActionResult()
}

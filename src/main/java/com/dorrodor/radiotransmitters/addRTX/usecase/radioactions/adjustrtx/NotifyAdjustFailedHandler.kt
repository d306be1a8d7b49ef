/*
 * Adapts an error callback into the use case completion by wrapping any throwable in
 * Result.Failure.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

internal class NotifyAdjustFailedHandler(
    private val completion: (AdjustRTXUseCase.Result) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(AdjustRTXUseCase.Result.Failure(it))
    }
}

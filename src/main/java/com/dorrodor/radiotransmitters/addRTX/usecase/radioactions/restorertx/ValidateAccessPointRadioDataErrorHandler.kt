/*
 * Reports any throwable to the completion as null parameters and discards the error itself.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

internal class ValidateAccessPointRadioDataErrorHandler(
    private val completion: (RestoreRTXUseCase.Parameters?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        completion(null)
    }
}

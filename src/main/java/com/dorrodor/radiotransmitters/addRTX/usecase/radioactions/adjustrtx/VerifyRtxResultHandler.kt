/*
 * Maps a verification result onto the adjust use case result, so verification problems never
 * surface as adjust failures.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase

internal class VerifyRtxResultHandler(
    private val completion: (AdjustRTXUseCase.Result) -> Unit
) : (VerifyRTXUseCase.Result) -> Unit {
    override fun invoke(result: VerifyRTXUseCase.Result) {
        when (result) {
            VerifyRTXUseCase.Result.Success -> completion(AdjustRTXUseCase.Result.Success(true))
            is VerifyRTXUseCase.Result.Failure,
            VerifyRTXUseCase.Result.NotAuthorized,
            VerifyRTXUseCase.Result.Timeout,
            VerifyRTXUseCase.Result.Unreachable -> {
                // Failure, NotAuthorized, Timeout and Unreachable all collapse into
                // Success(false), and the failure's throwable is dropped.
                completion(AdjustRTXUseCase.Result.Success(false))
            }
        }
    }
}

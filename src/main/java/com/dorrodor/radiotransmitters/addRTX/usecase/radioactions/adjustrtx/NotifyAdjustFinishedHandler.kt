/*
 * Handles a finished response by choosing how the adjust use case completes. The choice rests only
 * on the stored rtxNum, and the response itself is ignored.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.api.common.Response
import com.dorrodor.business.usecase.CommonRequestBLE

internal class NotifyAdjustFinishedHandler(
    private val rtxNum: Int?,
    private val completion: (AdjustRTXUseCase.Result) -> Unit,
    private val useCase: AdjustRTXUseCase,
    private val parameters: AdjustRTXUseCase.Parameters,
    private val requestBLE: (CommonRequestBLE) -> Unit
) : (Response) -> Unit {
    override fun invoke(it: Response) {
        // A count of zero reports Success(true) at once with no verification step.
        if (rtxNum != null && rtxNum == 0) {
            completion(AdjustRTXUseCase.Result.Success(true))
        } else if (rtxNum != null) {
            useCase.verifyRTX(
                parameters,
                rtxNum,
                completion,
                requestBLE,
            )
        } else {
            // A null count completes with Success(false).
            completion(AdjustRTXUseCase.Result.Success(false))
        }
    }
}

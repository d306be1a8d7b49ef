/*
 * Continues the adjust flow once an API result arrives. On success it forwards the rtxNum from the
 * radio-info payload captured at construction to notifyAdjustFinished. On error it hands the
 * throwable to resetAwaiterForError.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.usecase.CommonRequestBLE

internal class SendRadioInfoResultHandler(
    private val useCase: AdjustRTXUseCase,
    private val payload: GetRadioInfoResponsePayload,
    private val parameters: AdjustRTXUseCase.Parameters,
    private val completion: (AdjustRTXUseCase.Result) -> Unit,
    private val requestBLE: (CommonRequestBLE) -> Unit
) : (ApiResult<Unit>) -> Unit {
    override fun invoke(apiResult: ApiResult<Unit>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // The count comes from the stored payload and not from the API result, which only
                // carries Unit.
                useCase.notifyAdjustFinished(
                    payload.rtxNum,
                    parameters,
                    completion,
                    requestBLE,
                )
            }

            is ApiResult.Error -> {
                // Called with two arguments here, whereas the start-adjust handler also passes
                // true.
                useCase.resetAwaiterForError(completion, apiResult.throwable)
            }
        }
    }
}

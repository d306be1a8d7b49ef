/*
 * Continues the adjust flow after the start result. Success moves on to sendBLERadioCommand1001
 * with the same parameters and callbacks, and an error goes to resetAwaiterForError.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.usecase.CommonRequestBLE

internal class StartBleAdjustResultHandler(
    private val useCase: AdjustRTXUseCase,
    private val parameters: AdjustRTXUseCase.Parameters,
    private val completion: (AdjustRTXUseCase.Result) -> Unit,
    private val requestBLE: (CommonRequestBLE) -> Unit
) : (ApiResult<Unit>) -> Unit {
    override fun invoke(pendingApiResult: ApiResult<Unit>) {
        when (pendingApiResult) {
            is ApiResult.Success -> {
                useCase.sendBLERadioCommand1001(
                    parameters,
                    completion,
                    requestBLE
                )
            }

            is ApiResult.Error -> {
                // The extra true argument is the only difference from the radio-info error path,
                // which omits it.
                useCase.resetAwaiterForError(completion, pendingApiResult.throwable, true)
            }
        }
    }
}

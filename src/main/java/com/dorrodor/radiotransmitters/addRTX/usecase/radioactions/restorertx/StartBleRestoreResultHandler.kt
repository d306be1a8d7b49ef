/*
 * Reacts to the outcome of starting a BLE restore. On error, the use case resets its awaiter with
 * the throwable and the flag true, passing the completion along. On success, it sends the radio
 * config over BLE with the same parameters, completion and requestBle.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.usecase.CommonRequestBLE

internal class StartBleRestoreResultHandler(
    private val useCase: RestoreRTXUseCase,
    private val completion: (RestoreRTXUseCase.Result) -> Unit,
    private val parameters: RestoreRTXUseCase.Parameters,
    private val requestBle: (CommonRequestBLE) -> Unit
) : (ApiResult<Unit>) -> Unit {
    override fun invoke(apiResult: ApiResult<Unit>) {
        when (apiResult) {
            is ApiResult.Error -> {
                useCase.resetAwaiterForError(completion, apiResult.throwable, true)
            }

            is ApiResult.Success -> {
                useCase.sendRadioConfigBLE(parameters, completion, requestBle)
            }
        }
    }
}

/*
 * Reacts to the outcome of starting an MQTT restore. An error makes the use case reset its awaiter
 * with resetSSEListener set to true, and success sends the radio config over MQTT with the same
 * parameters and completion.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.common.ApiResult

internal class StartMqttRestoreResultHandler(
    private val useCase: RestoreRTXUseCase,
    private val completion: (RestoreRTXUseCase.Result) -> Unit,
    private val parameters: RestoreRTXUseCase.Parameters
) : (ApiResult<Unit>) -> Unit {
    override fun invoke(pendingApiResult: ApiResult<Unit>) {
        when (pendingApiResult) {
            is ApiResult.Error -> {
                useCase.resetAwaiterForError(completion, pendingApiResult.throwable, resetSSEListener = true)
            }

            is ApiResult.Success -> {
                useCase.sendRadioConfigMqtt(parameters, completion)
            }
        }
    }
}

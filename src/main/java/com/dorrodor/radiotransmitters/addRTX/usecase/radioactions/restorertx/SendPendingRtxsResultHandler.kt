/*
 * Turns a result listing RTX send inputs into a restore outcome. An error reports Success(false),
 * not a failure result, and an empty list reports Success(true) straight away. Otherwise the whole
 * list goes to the use case's multi-send. Its completion and interaction handlers are both built
 * around the same caller completion, and progress updates are ignored.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.common.ApiResult
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase

internal class SendPendingRtxsResultHandler(
    private val completion: (RestoreRTXUseCase.Result) -> Unit,
    private val useCase: RestoreRTXUseCase
) : (ApiResult<List<SendRTXUseCase.InputParameters>>) -> Unit {
    override fun invoke(apiResult: ApiResult<List<SendRTXUseCase.InputParameters>>) {
        when (apiResult) {
            is ApiResult.Error -> {
                completion(RestoreRTXUseCase.Result.Success(false))
            }

            is ApiResult.Success -> {
                val inputParameters: List<SendRTXUseCase.InputParameters> = apiResult.item
                if (inputParameters.isEmpty()) {
                    completion(RestoreRTXUseCase.Result.Success(true))
                } else {
                    val sendRtxCompletion = SendCompletionHandler(completion)
                    val sendRtxInteractionRequest = InteractionSkipped(completion)
                    useCase.sendMultipleRTXUseCase.execute(inputParameters,
                        sendRtxCompletion,
                        sendRtxInteractionRequest,
                        ProgressUpdateIgnored)
                }
            }
        }
    }
}

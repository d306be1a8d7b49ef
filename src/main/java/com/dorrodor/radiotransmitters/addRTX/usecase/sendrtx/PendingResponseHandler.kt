/*
 * Handles the reply for transmitters left pending. An error resets the waiting state and reports
 * the throwable. A success rebuilds the parameters from the returned indexes and restarts MQTT
 * sending from the first item.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

internal class PendingResponseHandler(
    private val useCase: SendRTXUseCase,
    private val completion: (SendRTXUseCase.Result) -> Unit,
    private val parameters: SendRTXUseCase.Parameters
) : (SendRTXUseCase.PendingRTXResponse) -> Unit {
    override fun invoke(notifyPendingResponse: SendRTXUseCase.PendingRTXResponse) {
        when (notifyPendingResponse) {
            is SendRTXUseCase.PendingRTXResponse.Error -> {
                useCase.resetAwaiterForError(completion, notifyPendingResponse.throwable, resetSSEListener = true)
            }
            is SendRTXUseCase.PendingRTXResponse.Success -> {
                val newParameters = useCase.getNewParameters(parameters, notifyPendingResponse.rtxIdxs)
                if (newParameters == null) {
                    // If no parameters can be built for those indexes, the run ends with an error
                    // that carries no throwable.
                    useCase.resetAwaiterForError(completion, resetSSEListener = true)
                } else {
                    useCase.sendMQTTItem(newParameters, 0, completion)
                }
            }
        }
    }
}

/*
 * Error callback for an MQTT send that hands the throwable to
 * sendTimebandUseCase.resetAwaiterForError, together with the stored completion, and asks it to
 * reset the SSE listener too.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

private class MqttErrorHandler(
    private val sendTimebandUseCase: SendTimebandUseCase,
    private val timebandCompletion: (SendTimebandUseCase.Result) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore errors if stop was requested
        when (sendTimebandUseCase.awaitingStatus) {
            // Returning here means this handler calls no completion at all.
            SendTimebandUseCase.AwaitingStatus.Stopped -> return
            else -> {}
        }

        sendTimebandUseCase.resetAwaiterForError(
            timebandCompletion,
            it,
            resetSSEListener = true
        )
    }
}

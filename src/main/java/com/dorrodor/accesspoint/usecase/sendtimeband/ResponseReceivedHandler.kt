/*
 * Handles the outcome of a BLE request made while a jolly-period timeband reply is awaited, either
 * completing with success or passing the error on to the use case.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

private class ResponseReceivedHandler(
    private val sendTimebandUseCase: SendTimebandUseCase,
    private val awaitingStatus: SendTimebandUseCase.AwaitingStatus
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(isSuccess: Boolean, error: Throwable?) {
        // awaitingStatus must be AwaitingBLESetTimebandJollyPeriod, because both branches cast it
        // and any other status throws ClassCastException.
        when (isSuccess) {
            true -> {
                // The use case leaves the awaiting state before the stored completion gets
                // Success, which carries whether the sent parameters were empty.
                sendTimebandUseCase.resetToNotAwaiting(true)
                (awaitingStatus as SendTimebandUseCase.AwaitingStatus.AwaitingBLESetTimebandJollyPeriod)
                    .timebandCompletion.invoke(SendTimebandUseCase.Result.Success((awaitingStatus as SendTimebandUseCase.AwaitingStatus.AwaitingBLESetTimebandJollyPeriod).sendParameters.isEmpty))
            }

            else -> {
                // The error may be null; true is the same flag that MqttErrorHandler passes by
                // name as resetSSEListener.
                sendTimebandUseCase.resetAwaiterForError(
                    (awaitingStatus as SendTimebandUseCase.AwaitingStatus.AwaitingBLESetTimebandJollyPeriod).timebandCompletion,
                    error,
                    true
                )
            }
        }
    }
}

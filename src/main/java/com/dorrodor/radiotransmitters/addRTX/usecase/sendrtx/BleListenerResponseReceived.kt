/*
 * Routes a BLE set-radio reply back into SendRTXUseCase. A failure ends the wait and reports the
 * error, while a success moves the BLE send loop on to the next transmitter.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

internal class BleListenerResponseReceived(
    private val useCase: SendRTXUseCase,
    private val awaitingStatus: SendRTXUseCase.AwaitingStatus
): (SendRTXUseCase.ActiveRTXResponse) -> Unit {
    /**
     * Both branches cast awaitingStatus to AwaitingBLESetRadioRTX, so it must be that variant. On
     * success the next send uses currentIndex + 1, for example index 2 after item 1.
     */
    override fun invoke(editRTXResponse: SendRTXUseCase.ActiveRTXResponse) {
        when (editRTXResponse) {
            is SendRTXUseCase.ActiveRTXResponse.Error -> useCase.resetAwaiterForError((awaitingStatus as SendRTXUseCase.AwaitingStatus.AwaitingBLESetRadioRTX).completion, editRTXResponse.throwable, true)
            is SendRTXUseCase.ActiveRTXResponse.Success -> useCase.sendBLEItem((awaitingStatus as SendRTXUseCase.AwaitingStatus.AwaitingBLESetRadioRTX).parameters, (awaitingStatus as SendRTXUseCase.AwaitingStatus.AwaitingBLESetRadioRTX).currentIndex + 1, (awaitingStatus as SendRTXUseCase.AwaitingStatus.AwaitingBLESetRadioRTX).completion, (awaitingStatus as SendRTXUseCase.AwaitingStatus.AwaitingBLESetRadioRTX).uiInteractionRequest)
        }
    }
}

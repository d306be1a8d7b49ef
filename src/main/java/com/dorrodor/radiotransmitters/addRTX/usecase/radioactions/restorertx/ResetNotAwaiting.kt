package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

/**
 * Second callback of the BLE request: resets the use case to the not awaiting state.
 */
internal class ResetNotAwaiting(private val useCase: RestoreRTXUseCase) : () -> Unit {
  /**
   * Uses the default relayEvent, unlike BleResponseReceived, which passes true.
   */
  override fun invoke()  = useCase.resetToNotAwaiting()
}

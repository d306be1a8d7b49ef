/*
 * Handles the outcome of a BLE configuration send. On Success it clears the waiting state and
 * resumes sending the remaining pending RTXs; on Error it ends the run through the stored
 * completion. Both branches cast awaitingStatus to AwaitingBLEResponseForConfiguration, so only
 * that variant may be passed in.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.common.ApiResult

/**
 * Handles the BLE response received while awaiting a configuration response
 * (success or failure).
 */
internal class BleResponseReceived(
  private val useCase: RestoreRTXUseCase,
  private val awaitingStatus:  RestoreRTXUseCase.AwaitingStatus
) : (ApiResult<Unit>) -> Unit {
  override fun invoke(apiResult: ApiResult<Unit>) {
    when (apiResult) {

      is ApiResult.Success -> {
        // The waiting state and BLE listener are cleared before the next send starts, so that send
        // begins from the not-awaiting state.
        useCase.resetToNotAwaiting(resetBLEListener = true)

        // Continue with the remaining pending RTXs.
        useCase.sendPendingRTXs(
          (awaitingStatus as RestoreRTXUseCase.AwaitingStatus.AwaitingBLEResponseForConfiguration).parameters,
          (awaitingStatus as RestoreRTXUseCase.AwaitingStatus.AwaitingBLEResponseForConfiguration).completion)
      }
      is ApiResult.Error -> {
        // Failure stops the loop, and the error's throwable is handed to the stored completion.
        useCase.resetAwaiterForError((awaitingStatus as RestoreRTXUseCase.AwaitingStatus.AwaitingBLEResponseForConfiguration).completion, apiResult.throwable, resetBLEListener = true)
      }
    }
  }
}

package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction

/**
 * Answers any UI interaction request by completing with a not fully successful result
 */
internal class InteractionSkipped(
  private val completion: (RestoreRTXUseCase.Result) -> Unit
) : (SendRTXUIInteraction) -> Unit {
  /**
   * Any interaction ends the restore as Success(false) rather than an error, without answering it.
   */
  override fun invoke(interaction: SendRTXUIInteraction) {
    completion(RestoreRTXUseCase.Result.Success(false))
  }
}

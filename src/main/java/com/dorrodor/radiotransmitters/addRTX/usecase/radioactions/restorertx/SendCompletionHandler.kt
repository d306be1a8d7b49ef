package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase

/**
 * The completion handler for successful or failure results
 */
internal class SendCompletionHandler(
  private val completion:  (RestoreRTXUseCase.Result) -> Unit
) : (SendRTXUseCase.Result) -> Unit {

  override fun invoke(result: SendRTXUseCase.Result) {
    // Every send result maps to Success; areRTXsSent is true only for
    // SendRTXUseCase.Result.Success.
    completion(RestoreRTXUseCase.Result.Success(areRTXsSent = result == SendRTXUseCase.Result.Success))
  }
}

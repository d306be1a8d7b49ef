/*
 * Adapts a Throwable callback to the ApiResult callback by wrapping the error in ApiResult.Error
 * before passing it to proceed.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.common.ApiResult
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase

internal class PendingRTXsFailed(
  private val proceed: (ApiResult<List<SendRTXUseCase.InputParameters>>) -> Unit
) : (Throwable) -> Unit {

  override fun invoke(it: Throwable) {
    proceed(ApiResult.Error(it))
  }
}

/*
 * Passed as proceedBLE. Once the BLE request goes ahead, it resumes the restore by calling connect
 * with the same parameters, completion and requestBLE it was built with.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.usecase.CommonRequestBLE

/**
 * First callback of the BLE request: continues with [RestoreRTXUseCase.connect].
 */
internal class ReconnectRestore(
  private val useCase: RestoreRTXUseCase,
  private val parameters: RestoreRTXUseCase.Parameters,
  private val completion: (RestoreRTXUseCase.Result) -> Unit,
  private val requestBLE: (CommonRequestBLE) -> Unit
) : () -> Unit {

  override fun invoke() {
    useCase.connect(parameters, completion, requestBLE)
  }
}

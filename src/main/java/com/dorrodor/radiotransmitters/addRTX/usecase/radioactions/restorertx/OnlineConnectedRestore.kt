package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.usecase.CommonRequestBLE

/**
 * Starts the BLE restore when BLE is already connected and the access point is online.
 */
internal class OnlineConnectedRestore(
  private val useCase: RestoreRTXUseCase,
  private val parameters: RestoreRTXUseCase.Parameters,
  private val completion: (RestoreRTXUseCase.Result) -> Unit,
  private val requestBLE: (CommonRequestBLE) -> Unit
) : (NegotiatorsPool.Item) -> Unit {

  /**
   * The item itself is unused; the restore runs with the parameters, completion and requestBLE
   * captured here.
   */
  override fun invoke(item: NegotiatorsPool.Item) {
    useCase.startBLERestore(parameters, completion, requestBLE)
  }
}

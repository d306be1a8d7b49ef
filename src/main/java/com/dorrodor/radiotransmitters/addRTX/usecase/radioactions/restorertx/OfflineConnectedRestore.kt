package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.usecase.CommonRequestBLE

/**
 * Starts the BLE restore when BLE is already connected and the access point is offline.
 */
internal class OfflineConnectedRestore(
  private val useCase: RestoreRTXUseCase,
  private val parameters: RestoreRTXUseCase.Parameters,
  private val completion: (RestoreRTXUseCase.Result) -> Unit,
  private val requestBLE: (CommonRequestBLE) -> Unit
) : (NegotiatorsPool.Item) -> Unit {

  /**
   * Same as the online case: the item is unused and the captured values start the BLE restore.
   */
  override fun invoke(item: NegotiatorsPool.Item) {
    useCase.startBLERestore(parameters, completion, requestBLE)
  }
}

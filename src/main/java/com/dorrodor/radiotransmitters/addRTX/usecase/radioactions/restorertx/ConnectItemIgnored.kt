package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.NegotiatorsPool

/**
 * No-op negotiator item handler used by [RestoreRTXUseCase.connect].
 */
internal object ConnectItemIgnored : (NegotiatorsPool.Item) -> Unit {
  /**
   * Registration needs a handler; this one does nothing with the item.
   */
  override fun invoke(item: NegotiatorsPool.Item) = Unit
}

package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.NegotiatorsPool

/**
 * No-op negotiator item handler used while BLE is connecting and the access point is online.
 */
internal object ConnectingItemIgnored : (NegotiatorsPool.Item) -> Unit {
  /**
   * The item is ignored; the parameters live in the AwaitingBLEConnection status set beforehand.
   */
  override fun invoke(item: NegotiatorsPool.Item) = Unit
}

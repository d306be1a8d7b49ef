package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.NegotiatorsPool

/**
 * No-op negotiator item handler used while BLE is connecting and the access point is offline.
 */
internal object ConnectingOfflineItemIgnored : (NegotiatorsPool.Item) -> Unit {
  override fun invoke(item: NegotiatorsPool.Item) = Unit
}

/*
 * Progress callback that discards every SendProgressUpdate, for callers that need a handler but
 * show no progress.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.installer.accesspointdetails.common.SendProgressUpdate

internal object ProgressUpdateIgnored : (SendProgressUpdate) -> Unit {
  override fun invoke(it:SendProgressUpdate) = Unit
}

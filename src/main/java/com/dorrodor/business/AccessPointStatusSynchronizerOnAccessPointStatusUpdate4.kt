package com.dorrodor.business

/**
 * Failure handler for the BLE-fields update; the error is dropped without retry.
 */
internal object AccessPointStatusSynchronizerOnAccessPointStatusUpdate4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}

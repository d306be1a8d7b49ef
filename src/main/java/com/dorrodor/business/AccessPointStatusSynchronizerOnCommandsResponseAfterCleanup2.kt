package com.dorrodor.business

/**
 * Failure callback for the command write; the failure is ignored.
 */
internal object AccessPointStatusSynchronizerOnCommandsResponseAfterCleanup2 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Requests raised to the UI during a send. RequestBLE carries two callbacks, proceedBLE and
 * onlyNotifyPending, for the UI to choose from.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

sealed class SendRTXUIInteraction {
    data class RequestBLE(
        val proceedBLE: () -> Unit,
        val onlyNotifyPending: () -> Unit
    ): SendRTXUIInteraction()
}

/*
 * Requests that the send flow makes to the UI: two carry callbacks the UI invokes to choose how to
 * continue, while OnEmptyProfilePending only notifies.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

sealed class SendTimebandUIInteraction {
    data class RequestBLE(
        val proceedBLE: () -> Unit,
        val onlyNotifyPending: () -> Unit
    ): SendTimebandUIInteraction()

    data class RequestReset(
        val proceedWithReset: () -> Unit,
        val onStop: () -> Unit,
    ): SendTimebandUIInteraction()

    object OnEmptyProfilePending: SendTimebandUIInteraction()
}

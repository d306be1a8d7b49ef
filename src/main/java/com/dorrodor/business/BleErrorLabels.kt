@file:JvmName("BleErrorLabelsKt")
package com.dorrodor.business

import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.dorrodor.R

/** The message for a request the board never answered. */
fun getLabelResId(errorCode: ErrorCode): Int = R.string.error_generic_message

@JvmName("labelResIdOf")
fun ErrorCode.getLabelResId(): Int = getLabelResId(this)

/** The message for a board's refusal: a wrong password, an action not allowed, or any other. */
fun getLabelResId(result: ResponsePayload.Result): Int = when (result) {
    ResponsePayload.Result.WRONG_PASSWORD -> R.string.accessPoint_details_error_bluetooth_result_wrongOldPassword
    ResponsePayload.Result.NOT_AUTHORIZED, ResponsePayload.Result.NOT_ALLOWED -> R.string.accessPoint_details_error_notAllowed
    else -> R.string.error_generic_message
}

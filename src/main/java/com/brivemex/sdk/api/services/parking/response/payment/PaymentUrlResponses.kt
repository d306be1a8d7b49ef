/*
 * Names ResponseItem of PaymentUrlDTO as a concrete class, with no members.
 */
package com.brivemex.sdk.api.services.parking.response.payment

import com.brivemex.sdk.api.common.ResponseItem

class PaymentUrlResponse : ResponseItem<PaymentUrlDTO>()

package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.parking.response.payment.CreditCardDTO
import com.dorrodor.business.model.CreditCard

/** A saved payment card; a brand or a provider the app doesn't know is left null. */
fun CreditCardDTO.toCreditCard(): CreditCard = CreditCard().also {
    it.creditCardId = id
    it.provider = enumOrNull<CreditCard.PaymentProvider>(provider?.uppercase())
    it.brand = enumOrNull<CreditCard.Brand>(brand?.name)
    it.span = span
    it.lastUsage = lastUsage
    it.expireMonth = expireMonth?.toIntOrNull()
    it.expireYear = expireYear?.toIntOrNull()
    it.isDefault = default
    it.nickname = nickname
}

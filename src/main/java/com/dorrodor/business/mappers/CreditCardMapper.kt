package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.creditcard.SCCreditCardDTO
import com.dorrodor.business.model.CreditCard

/** A saved payment card; a brand or a provider the app doesn't know is left null. */
fun SCCreditCardDTO.toCreditCard(): CreditCard = CreditCard().also {
    it.creditCardId = id
    it.provider = enumOrNull<CreditCard.PaymentProvider>(provider?.name)
    it.brand = enumOrNull<CreditCard.Brand>(brand?.name)
    it.span = span
    it.lastUsage = lastUsage
    it.expireMonth = expireMonth?.toInt()
    it.expireYear = expireYear?.toInt()
    it.isDefault = default
    it.nickname = nickname
}

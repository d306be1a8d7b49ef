package com.dorrodor.common.view.components

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The country of a region code: "ES-CN" (the Canaries) gives "ES"; a country code stays. */
fun String.removeIsoCountryPart(): String = substringBefore('-')

/** The number in international form ("+39 02 1234 5678"); one that cannot be read stays as it is. */
fun String?.toFormattedPhoneNumber(): String? {
    if (this.isNullOrBlank()) return this
    val util = PhoneNumberUtil.getInstance()
    return runCatching { util.format(util.parse(this, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }.getOrDefault(this)
}

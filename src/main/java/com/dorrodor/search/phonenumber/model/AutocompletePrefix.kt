/*
 * One country-prefix option: it derives the country name in the app locale and the dialing code
 * "+<code>" from an ISO region, and shows as "Name (+code)", the same text that searches match
 * against.
 */
package com.dorrodor.search.phonenumber.model

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dorrodor.business.model.SCGenericModel
import java.util.Locale

class AutocompletePrefix (
    isoCountry: String,
    appLocale: Locale
) : SCGenericModel() {
    private val displayName = Locale(appLocale.language, isoCountry).getDisplayCountry(appLocale)
    val prefix = "+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCountry)}"
    override fun toString() = "$displayName ($prefix)"
}

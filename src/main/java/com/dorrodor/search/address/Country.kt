/*
 * A country with a display name and an ISO code, serialisable so it can be stored in bundles. It
 * counts as filled in once it has an ISO code and displays its name, or empty text when it has
 * none.
 */
package com.dorrodor.search.address

import com.dorrodor.business.model.SCGenericModel
import java.io.Serializable

class Country(
    var country: String? = null,
    var isoCountry: String? = null
) : SCGenericModel(), Serializable {

    companion object {
        fun isEUCountryCde(countryCode: String?): Boolean {
            val countriesAlphaCode2 = arrayListOf(
                "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
                "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
            )
            // Matching is case-sensitive, so "at" or null returns false.
            return countryCode?.let { countriesAlphaCode2.contains(it)} ?: false
        }
    }

    override fun isFilledIn(): Boolean = isoCountry != null
    override fun toString(): String = country.orEmpty()
}

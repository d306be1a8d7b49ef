/*
 * Caches the country list from the i18n service after its first successful load and looks names up
 * by ISO code in it; reset forces a fresh fetch.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.i18n.response.CountryDTO

object SupportedCountriesManager {
    private var countries: List<CountryDTO>? = null

    fun getName(countryCode: String?, completion: (String?) -> Unit) {
        getCountries { list -> completion(list?.find { it.isoCode == countryCode }?.label) }
    }

    fun getCountries(completion: (List<CountryDTO>?) -> Unit) {
        // Calls made before the first load completes each start their own request.
        if (countries != null) {
            completion(countries)
        } else {
            load(completion)
        }
    }

    private fun load(completion: (List<CountryDTO>?) -> Unit) {
        JWServicesFactory.i18nService.countries.handleCall(
            { response ->
                @Suppress("UNCHECKED_CAST")
                countries = response.items.toList() as List<CountryDTO>
                completion(countries)
            },
            {
                // Failures are not cached, so a later call retries.
                completion(null)
            }
        )
    }

    fun reset() {
        countries = null
    }
}

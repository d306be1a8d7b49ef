/*
 * Loads the countries in the stored user's country group and exposes them to data binding as a
 * bullet list. loadUserSupportedCountries first reads the user's country config. It then fetches
 * the full supported-country list, and after that asks the country-config service for the
 * countries in the group. Group entries take the label of the supported country with the same ISO
 * code. A missing config, an empty supported list, an empty group or a failed call each end in
 * onError. Otherwise it calls notifyChange and then proceed.
 */
package com.dorrodor.organization.authorizedcountries

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.dorrodor.SCApplication
import com.dorrodor.utils.Settings
import com.dorrodor.utils.SupportedCountriesManager
import com.dorrodor.utils.handleCall

class AuthorizedCountriesViewModel : BaseObservable() {

    /**
     * Stays empty until a load succeeds, and getCountriesList then returns an empty string.
     */
    var countries = emptyList<CountryDTO>()

    private fun loadAllSupportedCountries(
        proceed: (List<CountryDTO>) -> Unit,
        onError: () -> Unit
    ) {
        // A null or empty result counts as a failure, so the group request is never made.
        SupportedCountriesManager.getCountries { countries ->
            if (countries.isNullOrEmpty()) {
                onError()
            } else {
                proceed(countries)
            }
        }
    }

    fun loadUserSupportedCountries(
        proceed: () -> Unit,
        onError: () -> Unit
    ) {
        val user = Settings.get(SCApplication.staticInstance).user

        // With no user or no country config, onError runs at once and no request is sent.
        val countryConfig = user?.countryConfig ?: run {
            onError()
            return
        }

        loadAllSupportedCountries(
            proceed = { scCountries ->
                handleCall(
                    JWServicesFactory.AccessAutomation.countryConfigService.getCountriesInCountryGroup(countryConfig),
                    { res: ResponseItems<CountryDTO> ->
                        val countries = res.items.toList()
                        if (countries.isEmpty()) {
                            onError()
                        } else {
                            // Prefer the label of the matching supported country
                            this.countries = countries.map { country ->
                                scCountries.find { it.isoCode == country.isoCode }?.let {
                                    // For example, a group entry with ISO code "FR" and a
                                    // supported entry with code "FR" yield a new entry with the
                                    // supported label and the code "FR". Entries with no match are
                                    // kept as the service returned them.
                                    CountryDTO(it.label, country.isoCode)
                                } ?: country
                            }
                            // notifyChange runs before proceed, so bound views refresh before the
                            // caller hides progress.
                            notifyChange()
                            proceed()
                        }
                    },
                    { onError() }
                )
            },
            onError = onError
        )
    }

    /**
     * Each label is localized with the given context and prefixed with a bullet, one country per
     * line. For example, two countries give two lines separated by one newline.
     */
    fun getCountriesList(context: Context): String {
        return countries.joinToString(separator = "\n") {
            "\u2022 ${JWLocalizer.get(it.label, context)}"
        }
    }

}

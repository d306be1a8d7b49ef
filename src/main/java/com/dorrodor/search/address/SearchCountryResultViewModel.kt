/*
 * Builds the country list once from the platform's ISO codes, named in the app locale and sorted
 * by name, then filters that list in memory for each query.
 */
package com.dorrodor.search.address

import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.search.common.results.SearchResultsViewModel
import java.util.Locale

class SearchCountryResultViewModel(listener: (List<Country>) -> Unit) : SearchResultsViewModel<Country>(
    R.string.search_country_search_emptyQuery, listener
) {
    override var loadAllResultsEmptyQuery: Boolean = true

    private val countries: List<Country>

    override fun searchItems(query: String) {
        // Shown results are cleared first; an empty query lists every country, otherwise names are
        // matched as case-insensitive substrings, so "ger" matches "Germany" under an English app
        // locale.
        loadItems(emptyList(), query)
        setLoading(true)
        noItemsTitle = R.string.search_country_noSuggestions
        if (query.isEmpty()) {
            loadItems(countries, query)
        } else {
            loadItems(countries.filter { it.country?.contains(query, true) == true }, query)
        }
        setLoading(false)
    }

    init {
        val settings = SCApplication.getStaticInstance().settings
        val appLocale = settings.getAppLocale()
        countries = Locale.getISOCountries()
            .filter { it.isNotEmpty() }
            .map {
                // Each code is named through getDisplayCountry in the app locale; codes that yield
                // an empty name are removed by the next filter, and sorting uses plain string
                // order of the names.
                Country(
                    Locale(
                        appLocale.language,
                        it
                    ).getDisplayCountry(appLocale), it
                )
            }
            .filter { it.country.isNullOrEmpty().not() }
            .sortedWith (compareBy ({it.country}))
    }
}

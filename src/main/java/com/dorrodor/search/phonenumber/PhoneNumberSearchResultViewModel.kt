/*
 * Serves the phone-prefix search from memory. Every region supported by libphonenumber is built
 * once, in the constructor, into an AutocompletePrefix list. Each query then filters that list and
 * pushes the result through loadItems. Loading is switched off in the same call, so no search is
 * left pending.
 */
package com.dorrodor.search.phonenumber

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.search.phonenumber.model.AutocompletePrefix
import java.util.Locale

class PhoneNumberSearchResultViewModel(
    listener: (items: List<AutocompletePrefix>) -> Unit
) : SearchResultsViewModel<AutocompletePrefix>(
    emptyQueryMessage = R.string.search_prefix_noSuggestions,
    listener = listener
) {
    private val prefixes: List<AutocompletePrefix>
    override var loadAllResultsEmptyQuery: Boolean = true

    init {
        val settings = SCApplication.getStaticInstance().settings
        val appLocale = settings.getAppLocale()

        // The region set is copied into a list and sorted by its country name in the app locale,
        // so regions appear alphabetically in the user's language rather than by ISO code.
        prefixes = ArrayList(PhoneNumberUtil.getInstance().supportedRegions)
            .sortedBy { isoCountry -> Locale(appLocale.language, isoCountry).getDisplayCountry(appLocale) }
            .toList()
            .map { isoCountry -> AutocompletePrefix(isoCountry, appLocale) }
    }

    override fun searchItems(query: String) {
        // Clears the shown items before filtering. Matching uses AutocompletePrefix.toString, so a
        // query can hit the country name or the "+code" part; for example, "+4" matches every
        // prefix whose code starts with 4. An empty query returns all prefixes.
        loadItems(emptyList(), query)
        noItemsTitle = R.string.search_prefix_noSuggestions

        (if (query.isEmpty())
            prefixes
        else
            prefixes.filter { it.toString().contains(query, ignoreCase = true) }
        ).also { prefixes ->
            loadItems(prefixes, query)
            setLoading(false)
        }
    }
}

/*
 * Dialog for picking a phone country prefix: it hosts PhoneNumberResultFragment, takes its title
 * and save-anyway warning from string resources, and offers no way to create a new entry.
 */
package com.dorrodor.search.phonenumber

import com.dorrodor.R
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.search.phonenumber.model.AutocompletePrefix

class PhoneNumberSearchDialogFragment : SearchDialogFragment<AutocompletePrefix>() {

    override val searchResultsFragment = PhoneNumberResultFragment()
    override var saveAnywayWarningLabelResId: Int? = R.string.search_locations_saveAnywayWarning
    override val title get() = getLocalized(R.string.search_prefix_placeholder)
    override fun openNewItem(): AutocompletePrefix? = null
}

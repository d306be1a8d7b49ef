/*
 * Address-picking version of the generic search dialog. It supplies the title, a results fragment
 * that reads this dialog's arguments, a blank starting item and a "save anyway" fallback that
 * wraps the typed text. getInstance packs the current address and an optional forced country into
 * the arguments. onViewCreated reads them back and, when the address already has text, opens
 * CompleteAddressDialogFragment as a child so the user can finish that address, passing along this
 * dialog and the address listener.
 */
package com.dorrodor.search.address

import android.os.Bundle
import android.view.View

import com.dorrodor.R
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.search.common.SearchDialogListenerForAddress

class AddressSearchDialogFragment : SearchDialogFragment<AddressInformation>() {

    override val title: String
        get() {
            return getLocalized(R.string.search_locations_searchTitle)
        }

    override val searchResultsFragment: AddressSearchResultsFragment  by lazy {
        AddressSearchResultsFragment().apply {
           // The results fragment gets this dialog's arguments, so it can read FORCED_COUNTRY
           // without a separate Bundle.
           arguments = this@AddressSearchDialogFragment.arguments
        }
    }

    override var saveAnywayWarningLabelResId: Int? = R.string.search_locations_customMessage

    companion object {

        const val ADDRESS_INFORMATION = "addressInformation"
        const val FORCED_COUNTRY = "forcedCountry"

        fun getInstance(
            addressInformation: AddressInformation?,
            forcedCountry: String? = null
            ): AddressSearchDialogFragment {
            return AddressSearchDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null address is stored as null; onViewCreated then finds nothing and opens
                    // no child dialog.
                    putSerializable(ADDRESS_INFORMATION, addressInformation)
                    putString(FORCED_COUNTRY, forcedCountry)
                }
            }
        }
    }

    override fun openNewItem(): AddressInformation {
        return AddressInformation(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable(ADDRESS_INFORMATION)?.takeIf { it is AddressInformation }?.let {
            val addressInformation = it as AddressInformation
            // It opens only on first creation, not after the fragment is recreated from saved
            // state, so the child dialog is not stacked twice. An address with a null or empty
            // addressString skips it.
            if(savedInstanceState == null && !addressInformation.addressString.isNullOrEmpty()) {
                val forcedCountry = arguments?.getString(FORCED_COUNTRY)
                // The listener is cast with as?, so it becomes null when searchListener is not
                // address-aware.
                CompleteAddressDialogFragment.getInstance(
                    addressInformation = addressInformation,
                    forcedCountry = forcedCountry,
                    listener = searchListener as? SearchDialogListenerForAddress,
                    forceCloseDialogSearchAddress = true,
                    addressSearchDialogFragment = this
                ).show(childFragmentManager, "completeAddress")
            }
        }
    }

    /**
     * The raw query text becomes the selected item, wrapped in an AddressInformation.
     */
    override fun onSaveAnyway(value: String) {
        searchListener?.onItemSelected(AddressInformation(value))
    }
}

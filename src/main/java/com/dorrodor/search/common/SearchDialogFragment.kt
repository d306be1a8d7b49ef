/*
 * Provides a search dialog that hosts a results child fragment under an optional query input and
 * passes the chosen item to searchListener. getContentView inflates the binding, routes selection
 * either straight to the listener or, for addresses, through a Places detail fetch into
 * CompleteAddressDialogFragment, then pushes the results fragment and builds the buttons with
 * setup. setup and askToSaveAnyway swap the button row: the save-anyway button opens a Yes/No
 * confirmation, and No rebuilds the normal row with setup. New items either go straight to the
 * listener or are edited in EditItemActivity, whose "item" result is forwarded to the listener.
 */
package com.dorrodor.search.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.gson.Gson
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.SearchDialogFragmentBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.search.address.AddressSearchResultsViewModel
import com.dorrodor.search.address.CompleteAddressDialogFragment
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.utils.SCUtils
import java.io.Serializable

abstract class SearchDialogFragment<T : SCGenericModel> : SCDialogFragment() {
    /**
     * Held only from getContentView until onDestroyView, so click callbacks read it into a local
     * and return early when it is null.
     */
    private var binding: SearchDialogFragmentBinding? = null

    /**
     * Switches item-selection handling, the save-anyway label and visibility, and the warning text
     * used in askToSaveAnyway.
     */
    open var isAddress: Boolean = false
    open var isAddButtonVisible: Boolean = false
    /**
     * When true, New opens EditItemActivity and waits for its result; when false, the prepared
     * model goes straight to searchListener.
     */
    open var addAsActivity: Boolean = true

    open val isSearchQueryInputVisible: Boolean = true
    /**
     * When null, setup adds no save-anyway button, so askToSaveAnyway and its !! dereferences are
     * never reached.
     */
    open var saveAnywayWarningLabelResId: Int? = null
    /**
     * Assigned only in setup, and stays null when no warning label is set; the query TextWatcher
     * toggles its visibility.
     */
    private var saveAnywayButton: FlatButton? = null
    var searchListener: SearchDialogListener<T>? = null
        /**
         * The JVM name keeps this generated setter from clashing with setSearchListener below,
         * which has the same signature.
         */
        @JvmName("assignSearchListener") set

    fun setSearchListener(listener: SearchDialogListener<T>?) {
        searchListener = listener
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back presses and outside taps do not close the dialog; only the Cancel button dismisses
        // it.
        isCancelable = false

        val binding = SearchDialogFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.viewModel = searchResultsFragment?.viewModel
        if (isAddress) {
            // For addresses, the plain listener is replaced so that each selection first passes
            // through address completion.
            searchResultsFragment?.viewModel?.setOnItemSelected(object : SearchDialogListener<T> {
                override fun onItemSelected(selectedItem: T) {
                    val parent = (selectedItem as AddressInformation)
                    // With a placeId, address components and coordinates are fetched before the
                    // completion dialog opens; without one, it opens immediately.
                    if (parent.placeId != null) {
                        val client = (searchResultsFragment?.viewModel as AddressSearchResultsViewModel).placesClient
                        val fields = listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG)
                        val request = FetchPlaceRequest.newInstance(parent.placeId!!, fields)

                        client.fetchPlace(request).addOnSuccessListener { response ->
                            if (!isAdded) return@addOnSuccessListener
                            val place = response.place
                            parent.fillFromGooglePlaceDetails(place!!)
                            // The listener reaches the completion dialog only if it is a
                            // SearchDialogListenerForAddress; otherwise the safe cast passes null.
                            CompleteAddressDialogFragment.getInstance(
                                parent,
                                arguments?.getString("forcedCountry"),
                                (searchListener as? SearchDialogListenerForAddress<AddressInformation>)
                            ).show(parentFragmentManager, "completeAddress")
                        }.addOnFailureListener { _ ->
                            if (!isAdded) return@addOnFailureListener
                            // Fall back to completing the address as it was selected
                            CompleteAddressDialogFragment.getInstance(
                                parent,
                                arguments?.getString("forcedCountry"),
                                (searchListener as? SearchDialogListenerForAddress<AddressInformation>)
                            ).show(parentFragmentManager, "completeAddress")
                        }
                    } else {
                        CompleteAddressDialogFragment.getInstance(
                            parent,
                            arguments?.getString("forcedCountry"),
                            (searchListener as? SearchDialogListenerForAddress<AddressInformation>)
                        ).show(parentFragmentManager, "completeAddress")
                    }
                }
            })
        } else {
            // The current searchListener value is handed over here, so assigning a listener after
            // the view is created does not reach the view model through this call.
            searchResultsFragment?.viewModel?.setOnItemSelected(searchListener)
        }
        if (isSearchQueryInputVisible) {
            // With the query input shown, the dialog title moves into the input's header label.
            hideTitle()
            binding.searchQueryInput.headerLabel = title
            binding.searchQueryInput.binding.editText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Outside address mode, typing "ab" shows the OK button, and clearing the text to
                // "" or spaces hides it; in address mode the button stays visible.
                override fun afterTextChanged(s: Editable?) {
                    if (isAddress) {
                        saveAnywayButton?.isVisible = true
                    } else {
                        saveAnywayButton?.isVisible = !binding.searchQueryInput.value.isBlank()
                    }
                }
            })
            binding.searchQueryInput.visibility = View.VISIBLE
        } else {
            setTitle()
            binding.searchQueryInput.visibility = View.GONE
        }

        searchResultsFragment?.let { pushChild(R.id.search_results_holder, it) }
        // Runs after the binding is assigned, because setup returns early without it.
        setup()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Clears all buttons and rebuilds the default row in the order Cancel, New, save anyway. It
     * also hides the warning, so the confirmation from askToSaveAnyway is undone.
     */
    fun setup() {
        val binding = binding ?: return

        removeAllButton()
        binding.textViewWarning.visibility = View.GONE

        // Setting functional buttons
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
            hideKeyboard()
        }
        if (isAddButtonVisible) {
            addButton(getLocalized(R.string.generic_new)) {
                // A null result from openNewItem makes New do nothing.
                val newItem = openNewItem()
                newItem?.let { newModel ->
                    newModel.setupFromUnsuccessfulQuery(binding.searchQueryInput.value)

                    if (addAsActivity) {
                       itemResultLauncher.launch(
                           Intent(context, EditItemActivity::class.java).also { intent ->
                               val extras = Bundle()
                               // The model is passed as a JSON string, keyed by its simple class
                               // name.
                               extras.putSerializable(
                                   newModel.javaClass.simpleName,
                                   Gson().toJson(newModel) as Serializable
                               )
                               intent.putExtras(extras)
                           }
                       )
                    } else {
                        searchListener?.onItemSelected(newModel)
                    }
                }
            }
        }
        if (saveAnywayWarningLabelResId != null) {
            if (isAddress) {
                saveAnywayButton = addButton(getLocalized(R.string.common_label_CUSTOM)) {
                    askToSaveAnyway(binding.searchQueryInput.value)
                }
                saveAnywayButton?.isVisible = true
            } else {
                saveAnywayButton = addButton(getLocalized(R.string.generic_ok)) {
                    askToSaveAnyway(binding.searchQueryInput.value)
                }
                saveAnywayButton?.isVisible = !binding.searchQueryInput.value.isBlank()
            }
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val itemResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an "item" extra that is an SCGenericModel is forwarded, with an unchecked cast
            // to T; other results are ignored.
            when (val item = result.data?.getSerializableExtra("item")) {
                is SCGenericModel -> {
                    searchListener?.onItemSelected(
                        item as T
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * The default does nothing; it is reached only from the non-address Yes confirmation.
     */
    open fun onSaveAnyway(value: String) {

    }

    /**
     * Replaces the button row with a No/Yes confirmation and shows the warning text above it.
     */
    private fun askToSaveAnyway(searchQuery: String) {
        removeAllButton()
        hideKeyboard()

        if (!isAddress) {
            val message =
                getLocalized(saveAnywayWarningLabelResId!!, mapOf("value" to searchQuery))
            // The typed query is set in bold inside the message; for example, if "abc" starts at
            // index 6, the span covers 6 to 9.
            val start = message.indexOf(searchQuery)
            val spannable = SpannableString(message)
            spannable.setSpan(
                SCUtils.TypefaceSpannable(WLFonts.Type.bold.typeface),
                start,
                start + searchQuery.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.textViewWarning?.setText(spannable)
        } else {
            binding?.textViewWarning?.setText(getLocalized(saveAnywayWarningLabelResId!!))
        }
        binding?.textViewWarning?.visibility = View.VISIBLE

        // No restores the original buttons and hides the warning by calling setup.
        addNegativeButton(getLocalized(R.string.generic_no)) {
            setup()
        }
        addButton(getLocalized(R.string.generic_yes)) {
            val binding =
                binding ?: return@addButton

            if (isAddress) {
                CompleteAddressDialogFragment.getInstance(
                    AddressInformation(binding.searchQueryInput.value),
                    arguments?.getString("forcedCountry"),
                    (searchListener as? SearchDialogListenerForAddress<AddressInformation>)
                ).show(parentFragmentManager, "completeAddress")
                // After the completion dialog is shown, the normal button row is restored here.
                this.setup()
            } else {
                // Outside address mode, the typed text goes to onSaveAnyway, and the Yes/No
                // buttons remain.
                onSaveAnyway(binding.searchQueryInput.value)
            }
        }
    }

    abstract fun openNewItem(): T?

    override fun onResume() {
        super.onResume()
        // Setting the text fires the TextWatcher, so the save-anyway button visibility matches the
        // restored query before results reload.
        binding?.searchQueryInput?.binding?.editText?.setText(
            searchResultsFragment?.viewModel?.lastQuery
        )
        searchResultsFragment?.viewModel?.loadItemsWithLastQuery()
    }

    /**
     * When null, no child fragment is pushed, the binding gets no view model, and no selection
     * handling is wired.
     */
    abstract val searchResultsFragment: SearchResultsFragment<T>?
}

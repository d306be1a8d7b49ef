/*
 * Shows a dialog for completing an address, with a country field and a small map of the address
 * position. getContentView reads the address, a forced-close flag and an optional forced country
 * from the arguments, binds the address to the layout and keeps a copy so Cancel can restore it.
 * The country is either picked through a country search dialog or fixed and made read-only when a
 * forced country is given. onViewCreated finds or adds a child map fragment; once the map is
 * ready, and each time the address invokes updateMap, initAddressMap redraws a single red marker
 * or hides the map when there is no position. OK hands a valid address to searchListener and
 * closes the dialog, while an invalid one raises an alert.
 */
package com.dorrodor.search.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.databinding.CompleteAddressDialogFragmentBinding
import com.dorrodor.search.common.SearchDialogListenerForAddress
import com.dorrodor.utils.AvailableFeaturesChecker

class CompleteAddressDialogFragment : SCDialogFragment() {

    /**
     * Set by getInstance as a plain field, not through the arguments bundle; it receives the
     * address when OK is pressed with a valid address.
     */
    var searchListener: SearchDialogListenerForAddress<AddressInformation>? = null
    /**
     * Parent search dialog, which Cancel also dismisses, but only when
     * forceCloseDialogSearchAddress is true.
     */
    var addressSearchDialogFragment: AddressSearchDialogFragment? = null
    private var binding: CompleteAddressDialogFragmentBinding? = null

    override val title: String? get() {
        return getLocalized(R.string.search_locations_configurationTitle)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back presses and outside touches cannot dismiss the dialog, which leaves the Cancel and
        // OK buttons added in setup() as the ways to close it here.
        isCancelable = false

        val binding = CompleteAddressDialogFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        arguments?.let {
            forceCloseDialogSearchAddress = it.getBoolean(FORCED_CLOSE_DIALOG_SEARCH_ADDRESS, false)
            // The copy is taken right after reading, before any edits, and Cancel later passes it
            // to reset because edits go straight into viewModel through the binding.
            viewModel = it.getSerializable(ADDRESS_INFORMATION) as AddressInformation?
            initialViewModel = AddressInformation.copy(viewModel)
        }

        binding.viewModel = viewModel
        val showVertically = !AvailableFeaturesChecker.isInstallerMode()
        binding.showVertically = showVertically
        // Whenever the address invokes updateMap, the map is redrawn from its current latLng;
        // before getMapAsync has delivered the map, map is null, so only the map view is hidden.
        viewModel?.updateMap = {
            initAddressMap()
        }

        if (showVertically) { // Make the widget width match parent
            listOf(binding.city, binding.zipCode, binding.civic, binding.street)
                .forEach { view ->
                    view.layoutParams?.let { lp ->
                        (lp as? LinearLayout.LayoutParams)?.let { linearLayoutParam ->
                            linearLayoutParam.run {
                                width = LinearLayout.LayoutParams.MATCH_PARENT
                                height = 0
                            }
                            view.layoutParams = linearLayoutParam
                        }
                    }
                }
        }

        // A non-null forced country skips the country picker and locks the field; otherwise the
        // picker is wired up with the current selection.
        val forcedCountry = arguments?.getString(FORCED_COUNTRY)
        if (forcedCountry == null) {
            binding.autoCompleteCountry.setup(
                SearchCountryFragment(),
                false,
                childFragmentManager
            )
            // Only a country with an ISO code is preselected; otherwise null is passed and nothing
            // is shown as selected.
            binding.autoCompleteCountry.setSelected(
                viewModel?.selectCountry?.takeIf { it.isFilledIn() }
            )
            binding.autoCompleteCountry.setOnItemSelectedListener(object : HeaderAndAutoCompleted.OnItemSelectedListener {
                override fun onItemSelected(selectedItem: SCGenericModel?) {
                    // A selection that is not a Country reaches setupCountry as null.
                    viewModel?.setupCountry(selectedItem as? Country)
                }
            })
        } else {
            // The forced value serves as both display name and ISO code, so "FR" becomes
            // Country("FR", "FR").
            val forcedCountryCde = Country(forcedCountry, forcedCountry)
            viewModel?.setupCountry(forcedCountryCde)
            binding.autoCompleteCountry.setSelected(viewModel?.selectCountry)
            binding.autoCompleteCountry.setEditable(false)
        }

        setup()

        return binding.root
    }

    private var mapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A map fragment kept under the tag "map" after recreation is reused, so a second one is
        // not added into R.id.map.
        mapFragment = childFragmentManager.findFragmentByTag("map") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.map, mapFragment!!, "map").commit()
        }
        // Rotation and zoom gestures are switched off, so the view stays at the zoom level and
        // orientation set by initAddressMap.
        mapFragment?.getMapAsync {
            map = it
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isZoomGesturesEnabled = false
            initAddressMap()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, initAddressMap's binding?. calls do nothing until a new view is built.
        binding = null
    }

    private var initialViewModel: AddressInformation? = null
    var viewModel: AddressInformation? = null
    private var forceCloseDialogSearchAddress = false

    private fun setup() {
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            // Restores the fields to the snapshot taken when the view was built, discarding edits
            // made in this dialog.
            viewModel?.reset(initialViewModel)
            dismiss()
            hideKeyboard()
            if (forceCloseDialogSearchAddress) {
                addressSearchDialogFragment?.dismiss()
            }
        }
        addButton(getLocalized(R.string.generic_ok)) {
            // When viewModel is null, OK does nothing and the dialog stays open.
            viewModel?.run {
                if (isValidAddress()) {
                    searchListener?.onItemSelected(this, false)
                    dismiss()
                } else {
                    (activity as? SCActivity)?.showOkAlertDialog(
                        R.string.generic_message_fillInMissingFields,
                        R.string.generic_warning
                    )
                }
            }
        }
    }

    companion object {
        fun getInstance(
            addressInformation: AddressInformation?,
            forcedCountry: String?,
            listener: SearchDialogListenerForAddress<AddressInformation>?,
            forceCloseDialogSearchAddress: Boolean = false,
            addressSearchDialogFragment: AddressSearchDialogFragment? = null
        ): CompleteAddressDialogFragment {
            val dialog = CompleteAddressDialogFragment().also {
                it.searchListener = listener
                it.addressSearchDialogFragment = addressSearchDialogFragment
                // Only these three values are stored in the bundle; the listener and parent dialog
                // are set as fields above.
                it.arguments = Bundle().apply {
                    putBoolean(FORCED_CLOSE_DIALOG_SEARCH_ADDRESS, forceCloseDialogSearchAddress)
                    putSerializable(ADDRESS_INFORMATION, addressInformation)
                    putSerializable(FORCED_COUNTRY, forcedCountry)
                }
            }
            return dialog
        }
        private const val ADDRESS_INFORMATION = "addressInformation"
        private const val FORCED_COUNTRY = "forcedCountry"
        private const val FORCED_CLOSE_DIALOG_SEARCH_ADDRESS = "forcedCloseDialogSearchAddress"
    }

    override fun onResume() {
        // Each lifecycle override passes the call on to the map fragment before running the
        // dialog's own handling.
        mapFragment?.onResume()
        super.onResume()
    }

    override fun onStart() {
        mapFragment?.onStart()
        super.onStart()
    }

    override fun onStop() {
        mapFragment?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapFragment?.onDestroy()
        super.onDestroy()
    }

    private fun initAddressMap() {
        // Clearing first means at most one marker is ever shown, and the map view stays hidden
        // unless the address has a position.
        map?.clear()
        binding?.map?.visibility = View.GONE
        viewModel?.apply {
            latLng?.let { position ->
                map?.addMarker(
                    with(MarkerOptions()) {
                        this.position(position)
                        this.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    }
                )
                // Centres the camera on the marker at zoom level 12, then makes the map view
                // visible.
                map?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(position)
                            .zoom(12f)
                            .build()
                    )
                )
                binding?.map?.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows a contact list beside a MapView and, when a contact is selected, fills the detail views
 * and geocodes its address to move the map and add a marker. The view model is built with this
 * fragment as its ContactsActionsListener and supplies the list adapter. The binding exists only
 * between onCreateView and onDestroyView, and the lifecycle callbacks are forwarded to the
 * MapView. Clicks on the detail views dial, navigate, email or copy text, reading the values that
 * select stored earlier.
 */
package com.dorrodor.settings.view.contacts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrodor.R
import com.dorrodor.business.model.user.Contact
import com.dorrodor.business.model.user.ContactsGroup
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.ContactFragmentBinding
import com.dorrodor.settings.listener.ContactsActionsListener
import com.dorrodor.settings.viewmodel.contract.ContactsViewModel

class ContactFragment : SCGenericFragment(), ContactsActionsListener, View.OnClickListener {

    override val title: String get() = getLocalized(R.string.settings_contact)

    /**
     * Lazy, so it is built on first use, when requireActivity() has an attached activity to
     * return.
     */
    private val viewModel: ContactsViewModel by lazy {
        ContactsViewModel(
                requireActivity(),
                this
        )
    }

    /**
     * Set only once getMapAsync delivers the map; until then select still fills the text views,
     * but the camera and marker steps do nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every later access goes
     * through ?.
     */
    private var binding: ContactFragmentBinding? = null

    private val geocoder: Geocoder by lazy { Geocoder(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = ContactFragmentBinding.inflate(inflater, container, false).apply {
            this.listView.apply {
                adapter = viewModel.adapter
                dividerHeight = 0
            }

            // One listener serves all four views; onClick tells them apart by view id.
            buttonCall.setOnClickListener(this@ContactFragment)
            buttonNavigate.setOnClickListener(this@ContactFragment)
            textViewEmail.setOnClickListener(this@ContactFragment)
            textViewAddress.setOnClickListener(this@ContactFragment)
        }
        // The !! holds because binding was assigned just above.
        return this.binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must get onCreate with the saved state before getMapAsync; the bundle is the
        // one filled by onSaveInstanceState below.
        this.binding?.mapView?.onCreate(savedInstanceState)
        this.binding?.mapView?.getMapAsync { googleMap ->
            map = googleMap
            // With gestures off, the map stays a fixed preview of the selected address.
            googleMap.uiSettings?.setAllGesturesEnabled(false)

            // Show the first contact of the first group once the map is ready
            val contacts = viewModel.adapter.contactsGroups.first()
            // Requires at least one group holding at least one contact, since first() on an empty
            // list throws.
            this.select(contacts.contacts.first(), contacts)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding?.mapView?.onDestroy()
        this.binding = null
    }

    override fun select(contract: Contact, item: ContactsGroup) {
        // A group titled "Sales" with a contact titled "Main" shows "Sales - Main".
        binding?.textViewContactName?.text = item.title + " - " + contract.title
        binding?.textViewAddress?.text = contract.address
        // The number is kept in the call button's tag rather than shown, and onClick reads it back
        // from there.
        binding?.buttonCall?.tag = contract.number
        binding?.textViewEmail?.text = contract.email

        try {
            // Asks for at most one match; an empty result makes first() throw, and the catch below
            // absorbs that along with geocoder errors, leaving the map unchanged.
            this.geocoder.getFromLocationName(contract.address, 1)?.first()?.apply {
                    LatLng(this.latitude, this.longitude).run {
                        map?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(this, MAP_ZOOM)
                        )

                        val options = MarkerOptions().apply {
                            this.position(this@run)
                            this.title(contract.title)
                            this.snippet(contract.address)
                            this.icon(MarkerGenerator.contactMarker)
                        }

                        // The contact object rides along as the marker's tag.
                        map?.addMarker(options)?.tag = contract
                    }
            }
        } catch (exception: Exception) { }
    }

    override fun onResume() {
        super.onResume()
        this.binding?.mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        this.binding?.mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        this.binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        this.binding?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        this.binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.binding?.mapView?.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Zoom level for the camera move in select; 15 frames roughly street level.
         */
        private const val MAP_ZOOM = 15f
    }

    override fun onClick(v: View?) {
        when{
            v?.id == R.id.button_call -> {
                // Verifica se o aparelho possui chip / chip status
                val phoneNumber = binding?.buttonCall

                val tel = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Dials only when the SIM is ready; otherwise the stored number is copied to the
                // clipboard instead.
                if(tel.simState == TelephonyManager.SIM_STATE_READY) {
                    Intent(Intent.ACTION_DIAL).apply {
                        // The tag holds contract.number, so a tag of 123 gives the URI tel:123.
                        data = Uri.parse("tel:${phoneNumber?.tag}")
                        startActivity(this)
                    }
                } else {
                    phoneNumber?.tag?.let {
                        copyToClipBoard(it, "phone")
                    }

                }

            }
            v?.id == R.id.text_view_address -> {
                // Tapping the address copies its text under the clip label "street".
                binding?.textViewAddress?.text?.apply {
                    copyToClipBoard(this, "street")
                }
            }
            v?.id == R.id.button_navigate -> {
                // abre o GoogleMaps para navegar
                val address = binding?.textViewAddress?.text

                // The google.navigation scheme starts turn-by-turn navigation to the query; a null
                // address becomes an empty query, and setPackage restricts the intent to the
                // Google Maps app.
                Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${address ?: ""}")).apply {
                    setPackage("com.google.android.apps.maps")
                    startActivity(this)
                }
            }
            v?.id == R.id.text_view_email -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    type = "message/rfc822"
                    // SENDTO with a mailto URI opens an email composer addressed to the shown
                    // email text.
                    data = Uri.parse("mailto:${binding?.textViewEmail?.text ?: ""}")
                    startActivity(this)
                }

            }
        }
    }

    private fun copyToClipBoard(value: Any, label: String) {
        val clipboard = activity?.getSystemService(
                Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // toString() covers both callers: the Any tag from the call button and the CharSequence
        // from the address view.
        val clip = ClipData.newPlainText(label, value.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
    }
}

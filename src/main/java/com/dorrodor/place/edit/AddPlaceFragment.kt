/*
 * Creates or edits a place: the Place passed in the arguments goes to AddPlaceViewModel together
 * with this fragment as its save callback, and the view model is bound to the layout. Choosing an
 * address in the search dialog updates the view model, whose updateMap hook redraws one marker on
 * a map that cannot be rotated or zoomed. Photos come back through two activity-result launchers,
 * which are registered as fields because registration must happen before the fragment is created.
 * Tapping done validates the input and saves, and invoke then either returns the place to the
 * activity or shows a warning.
 */
package com.dorrodor.place.edit

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrodor.R
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.ImagePickerView
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.AddPlaceFragmentBinding
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.search.common.SearchDialogFragment
import java.io.Serializable
import java.util.Locale

class AddPlaceFragment : SCGenericFragment(),
    (Boolean, Place?) -> Unit,
    ImagePickerView.TakePictureListener {

    companion object {
        /**
         * With no argument a new empty Place is stored, and the lazy viewModel later reads it back
         * under the same "place" key.
         */
        fun instance(place: Place = Place()): AddPlaceFragment {
            val fragment = AddPlaceFragment()

            val args = Bundle()
            args.putSerializable("place", place)
            fragment.arguments = args

            return fragment
        }
    }

    private var binding: AddPlaceFragmentBinding? = null
    private val viewModel by lazy {
        // The cast is non-nullable, so a fragment built without this argument throws here on first
        // use of viewModel instead of starting with an empty place.
        val place = arguments?.getSerializable("place") as Place
        // Passing this makes the fragment's invoke the callback the view model reports the save
        // result to.
        AddPlaceViewModel(place, this)
    }

    private var map: GoogleMap? = null

    /**
     * Reading the title creates the lazy view model if nothing else has created it yet.
     */
    override val title: String
        get() = getLocalized(
            if (viewModel.isEditingMode()) R.string.places_editPlace_title else R.string.places_addPlace_title
        )

    private val takePictureResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // A cancelled capture leaves both the view model and the picker unchanged; on success
            // the picker's photoFile is copied into the view model.
            if (it.resultCode == Activity.RESULT_OK) {
                binding?.imagePickerView?.let { imagePickerView ->
                    imagePickerView.setImageOnView()
                    viewModel.photoFile = imagePickerView.photoFile
                    imagePickerView.setImageOnView()
                }
            }
        }

    private val pickPictureResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding?.imagePickerView?.let { imagePickerView ->
                    it.data?.data?.let { photoUri ->
                        val contentResolver: ContentResolver = imagePickerView.context?.contentResolver ?: run {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }
                        // Only picked content of an image type is accepted
                        contentResolver.getType(photoUri)?.apply {
                            if (!startsWith("image/")) {
                                showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                                return@registerForActivityResult
                            }
                        } ?: run {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }

                        // The picked content is copied to a temporary file owned by the picker.
                        // When the result has no URI, this step is skipped and the following lines
                        // use whatever photoFile the picker already holds.
                        imagePickerView.createTempFile(Uri.parse(photoUri.toString()))
                    }

                    viewModel.photoFile = imagePickerView.photoFile
                    imagePickerView.setImageOnView()
                }
            }
        }

    /**
     * Called by the view model after save. On success the place is returned under both "item" and
     * "place" before the activity finishes. The progress dialog is hidden on both outcomes, which
     * closes the one opened in onOptionsItemSelected.
     */
    override fun invoke(isSuccessful: Boolean, place: Place?) {
        if (isSuccessful) {
            activity?.let {
                val returnIntent = Intent()
                returnIntent.putExtra("item", place as Serializable)
                returnIntent.putExtra("place", place as Serializable)
                it.setResult(Activity.RESULT_OK, returnIntent)
            }

            activity?.finish()
        } else {
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_warning)
        }

        hideProgressDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call onCreateOptionsMenu is not invoked and the done item never appears.
        setHasOptionsMenu(true)

        binding = AddPlaceFragmentBinding.inflate(inflater, container, false)

        // MapView needs every lifecycle event forwarded by hand, which the overrides below do.
        binding?.mapView?.onCreate(savedInstanceState)
        binding?.mapView?.getMapAsync {
            map = it

            // With these gestures off, the map keeps the fixed camera that initAddressMap sets.
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isZoomGesturesEnabled = false
            initAddressMap()
        }

        binding?.setViewModel(viewModel)
        // When the address changes, the map is redrawn and the search dialog is rebuilt so it
        // opens with the new address.
        viewModel.updateMap = {
            initAddressMap()
            setupAddressSearchDialogFragment()
        }

        // Labels are built in the same order as viewModel.types, so the stored selectedType lines
        // up with the spinner entries.
        binding?.spinnerType?.setup(data = viewModel.types
            .map { it.getLabel(activity as Context) }, this)
        viewModel.selectedType?.let { selectedType ->
            binding?.spinnerType?.setSelection(selectedType)
        }

        setupAddressSearchDialogFragment()
        binding?.autoCompleteAddress?.validationListener = AddPlaceValidationListener()
        binding?.imagePickerView?.takePictureListener = this

        return binding?.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupAddressSearchDialogFragment() {
        // The dialog starts from the current address. A selected item that is not an
        // AddressInformation reaches the listener as null.
        binding?.autoCompleteAddress?.setup(
            AddressSearchDialogFragment.getInstance(viewModel.address) as SearchDialogFragment<AddressInformation>,
            false,
            childFragmentManager
        ) { _, item ->
            viewModel.onAddressSelectedListener.onItemSelected(item as? AddressInformation)
        }
        binding?.autoCompleteAddress?.getParentFragment = { this }
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        // Clears the lambda that captures this fragment, so the view no longer holds a reference
        // to it after destruction.
        binding?.autoCompleteAddress?.getParentFragment = null
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.install, menu)

        menu.findItem(R.id.done)?.apply {
            // Locale.ROOT keeps the uppercase conversion the same on every device locale.
            title = getLocalized(R.string.generic_save).uppercase(Locale.ROOT)
            setupStyle()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done) {
            // Returning true consumes the done tap whether or not the input was valid; invalid
            // input only shows a warning.
            if (viewModel.isValid()) {
                showProgressDialog()
                viewModel.save()
            } else {
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs both when the map becomes ready and from updateMap, so any call made before the map is
     * ready still updates only the separator and visibility. An address without latLng leaves the
     * map hidden and the separator shown; with latLng it places one red marker, animates to zoom
     * 12, shows the map and hides the separator.
     */
    private fun initAddressMap() {
        map?.clear()
        binding?.autoCompleteAddress?.showSeparator()

        binding?.mapView?.visibility = View.GONE
        viewModel.address.latLng?.let { latLng ->
            map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )
            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(latLng)
                        .zoom(12.0f)
                        .build()
                )
            )

            binding?.mapView?.visibility = View.VISIBLE
            binding?.autoCompleteAddress?.hideSeparator()
        }

        activity?.invalidateOptionsMenu()
    }

    override fun pickPicture(
        imagePickerView: ImagePickerView,
        pickPictureIntent: Intent,
        requestCode: Int
    ) {
        // The request code is ignored because the launcher itself delivers the result to its own
        // callback.
        pickPictureResultLauncher.launch(pickPictureIntent)
    }

    override fun takePicture(
        imagePickerView: ImagePickerView,
        takePictureIntent: Intent,
        requestCode: Int
    ) {
        takePictureResultLauncher.launch(takePictureIntent)
    }
}

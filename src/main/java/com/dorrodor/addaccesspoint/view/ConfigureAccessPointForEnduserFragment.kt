/*
 * Runs the end-user installation screen for one access point: two linked form boxes (place, then
 * access point), address and place search, a small preview map, a time-zone spinner and a child
 * components-and-details fragment. getInstance hands in both view models. The form view model is
 * bound to the layout, and the installation view model gets this fragment as its listener on every
 * resume. Confirming validates and saves, then asks the child fragment how to finish: it either
 * notifies the host Listener or starts installDevice. Installation callbacks then drive pairing,
 * network setup and the report, and the MapView gets each lifecycle call while the binding exists.
 */
package com.dorrodor.addaccesspoint.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.utils.InstallUtils
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel
import com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.FormBoxView
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.databinding.ConfigureAccessPointForEnduserFragmentBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.networksetup.view.NetworkInfoFragment
import com.dorrodor.networksetup.view.SaveAndCheckNetworkConfigurationFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.place.search.PlaceSearchDialogFragment
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import java.util.Locale
import java.util.TimeZone

class ConfigureAccessPointForEnduserFragment : SCGenericFragment(),
        AccessPointComponentsAndDetailsFragment.Listener,
        InstallForEnduserViewModel.Listener,
        InstallForEnduserViewModel.RadioListener,
        NetworkSetupViewModel.OnSelectWiFiNetworkListener,
        NetworkSetupViewModel.OnNetworkModeChangeListener {
    /**
     * Implemented by the host activity (resolved in onAttach). saveAndFinalize calls it only when
     * the child fragment reports an installer, with notifyInstallationCompleted always true and
     * popView taken from the completion answer.
     */
    interface Listener {
        fun onAccessPointConfigurationSaved(viewModel: ConfigureAccessPointForEnduserViewModel, notifyInstallationCompleted: Boolean, popView: Boolean)
    }

    /**
     * The access point index from the view model is substituted for the idx placeholder of the
     * localized install title.
     */
    override val title: String
        get() = getLocalized(R.string.install_smart_title, mapOf("idx" to viewModel.accessPointIdx.toString()))

    /**
     * No advanced edit view model is offered for this screen; the getter always returns null.
     */
    override val accessPointAdvancedViewModel: AdvancedAccessPointEditItemViewModel? get() {
        return null
    }

    // Taken from the arguments, falling back to the instance handed to getInstance
    internal val viewModel: ConfigureAccessPointForEnduserViewModel by lazy {
        requireArguments().getParcelable<ConfigureAccessPointForEnduserViewModel>(EXTRA_VIEW_MODEL) ?: viewModelLateInit
    }
    /**
     * Set only by getInstance and read by viewModel only when the arguments hold no parcelable
     * under EXTRA_VIEW_MODEL; reading it uninitialized throws.
     */
    private lateinit var viewModelLateInit: ConfigureAccessPointForEnduserViewModel

    /**
     * Set only by getInstance and not restored from arguments, so after the system recreates the
     * fragment it stays uninitialized, which onCreateView and onResume both check.
     */
    private lateinit var installationViewModel: InstallForEnduserViewModel
    /**
     * Non-null from a completed onCreateView until onDestroy. Every MapView lifecycle forward goes
     * through it and does nothing while it is null.
     */
    private var binding: ConfigureAccessPointForEnduserFragmentBinding? = null

    /**
     * Kept so saveAndFinalize can ask this child whether to mark the installation completed.
     */
    private var fragmentComponentsAndDetails: AccessPointComponentsAndDetailsFragment? = null

    /**
     * Null until getMapAsync delivers, so an earlier initAddressMap adds no marker or camera move
     * but still sets the view visibility.
     */
    private var map: GoogleMap? = null

    /**
     * Null when the activity does not implement Listener, in which case the installer branch of
     * saveAndFinalize notifies nobody.
     */
    internal var listener: Listener? = null

    override fun canGoBack(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The components view model is flagged before the child fragment that reads it is created
        // at the end of this method.
        setHasOptionsMenu(false)
        accessPointComponentsAndDetailsViewModel.isInstallation = true
        accessPointComponentsAndDetailsViewModel.hasConfirmButton = true
        // Rebuilt by the system without the factory: nothing to show, so close. The binding stays
        // null, so the map, never created here, is handed none of the lifecycle calls below.
        if (!::installationViewModel.isInitialized) {
            popLastFragment()
            return ConfigureAccessPointForEnduserFragmentBinding.inflate(inflater, container, false).root
        }
        binding = ConfigureAccessPointForEnduserFragmentBinding.inflate(inflater, container, false)

        // Lets the view model request a map redraw and a rebuild of both search fields; the
        // address dialog is built from the current viewModel.address, so it must be rebuilt to
        // reflect a new one.
        viewModel.updateMap = {
            initAddressMap()
            setupAddressSearchDialogFragment()
        }
        // Lets the view model show or hide the map directly; the call is skipped once the binding
        // is null.
        viewModel.updateMapVisibility = {
            visible ->
            binding?.editAccessPointLayout?.mapView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding?.setViewModel(viewModel)
        binding?.setInstallationViewModel(installationViewModel)

        // Rotate and zoom gestures are turned off so the map acts as a fixed preview; each map
        // delivery stores the map and draws the address.
        binding?.editAccessPointLayout?.mapView?.getMapAsync { googleMap ->
            map = googleMap
            googleMap.uiSettings.isRotateGesturesEnabled = false
            googleMap.uiSettings.isZoomGesturesEnabled = false
            initAddressMap()
        }

        // Clears the included layout's own padding so it lines up with this screen.
        binding?.editAccessPointLayout?.root?.setPadding(0, 0, 0, 0)

        if (binding != null) {
            setupAddressSearchDialogFragment()

            // The map starts hidden; initAddressMap shows it only when the address has
            // coordinates.
            binding?.editAccessPointLayout?.mapView?.visibility = View.GONE
            // MapView needs onCreate with the saved state before use; the overrides below forward
            // the remaining lifecycle calls.
            binding?.editAccessPointLayout?.mapView?.onCreate(savedInstanceState)

            binding?.editAccessPointLayout?.mapView?.getMapAsync { googleMap ->
                map = googleMap
                googleMap.uiSettings.isRotateGesturesEnabled = false
                googleMap.uiSettings.isZoomGesturesEnabled = false
                initAddressMap()
            }
        }

        // Reads settings.user, so a missing user makes this throw before the form listeners are
        // set.
        initTimezoneSpinner()
        // Expanding one form box collapses the other
        binding!!.editAccessPointLayout.formBoxPlace.formBox.onExpandedListener = {
            binding!!.editAccessPointLayout.formBoxAccessPoint.formBox.collapse()
        }

        binding!!.editAccessPointLayout.formBoxAccessPoint.formBox.onExpandedListener = {
            binding!!.editAccessPointLayout.formBoxPlace.formBox.collapse()
        }

        // Next on the place box goes through an online check and then savePlace. proceed() runs
        // only on success, so the box stays open and an error dialog shows on failure or when
        // offline.
        binding?.editAccessPointLayout?.formBoxPlace?.formBox?.onNextClickListener = (object : FormBoxView.OnNextClickListener {
            override fun onNextClicked(proceed: () -> Unit) {
                hideKeyboard()

                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }

                showProgressDialog()
                viewModel.savePlace { error ->
                    hideProgressDialog()

                    if (error != null) {
                        showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    } else {
                        proceed()
                    }
                }
            }
        })

        // Same flow for the access point box; saveAccessPoint(false) must succeed before the box
        // advances.
        binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.onNextClickListener = (object : FormBoxView.OnNextClickListener {
            override fun onNextClicked(proceed: () -> Unit) {
                hideKeyboard()

                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }

                showProgressDialog()
                viewModel.saveAccessPoint(false) { error ->
                    hideProgressDialog()

                    if (error != null) {
                        showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    } else {
                        proceed()
                    }
                }
            }
        })
        // Both the complete button and the confirm button of the navigation bar run the same
        // saveAndFinalize.
        binding?.buttonComplete?.setOnClickListener {
            saveAndFinalize()
        }
        binding?.layoutEnduserNavigation?.buttonProceed?.apply {
            this.setBackgroundResource(R.drawable.raised_btn_google)
            this.setTextColor(SCUtils.getColorFromResID(this@ConfigureAccessPointForEnduserFragment.activity, R.color.scPrimaryDarkest))
            this.text = getLocalized(R.string.generic_confirm).uppercase()
            setOnClickListener {
                saveAndFinalize()
            }
        }
        // Pushed into child_container; this child reads accessPointComponentsAndDetailsViewModel
        // and calls back onAccessPointCreationNeeded.
        val loadFragmentAccessPointComponentsAndDetails = AccessPointComponentsAndDetailsFragment()
        fragmentComponentsAndDetails = loadFragmentAccessPointComponentsAndDetails
        pushChild(R.id.child_container, loadFragmentAccessPointComponentsAndDetails)

        return binding?.root
    }

    /**
     * Wires both search fields to dialogs under childFragmentManager. A selected address is passed
     * to the view model; a result that is not an AddressInformation becomes null through the safe
     * cast.
     */
    private fun setupAddressSearchDialogFragment() {
        val binding = binding ?: return

        binding.editAccessPointLayout.autoCompletePlace.setup(PlaceSearchDialogFragment().apply { addAsActivity = false }, false, childFragmentManager)
        binding.editAccessPointLayout.autoCompleteAddress.setup(AddressSearchDialogFragment.getInstance(viewModel.address), false, childFragmentManager) { _, model ->
            viewModel.onAddressSelectedListener.onItemSelected(model as? AddressInformation)
        }

        // Gives the address field a way to reach this fragment; onDestroy clears it so the view
        // holds no reference to a destroyed fragment.
        binding.editAccessPointLayout.autoCompleteAddress.getParentFragment = { this }
    }

    override fun onStart() {
        super.onStart()
        binding?.editAccessPointLayout?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Same guard as onCreateView: without the installation view model there is nothing to
        // register or load.
        if (!::installationViewModel.isInitialized) return
        // Re-registered on every resume so this fragment, and not a screen shown in between,
        // receives installation, radio and network callbacks.
        installationViewModel.listener = this
        installationViewModel.radioListener = this
        installationViewModel.deviceNetworkSetupViewModel.listenerOnSelectWiFiNetwork = this
        installationViewModel.deviceNetworkSetupViewModel.listenerOnNetworkModeChange = this

        setTitle()

        binding?.let {
            it.editAccessPointLayout.mapView.onResume()
            // The place box is set up with the access point box as its successor; the access point
            // box is last, so it gets null.
            it.editAccessPointLayout.formBoxPlace.formBox.setup(it.editAccessPointLayout.innerFormLayoutContainerPlace, it.editAccessPointLayout.formBoxAccessPoint.formBox)
            it.editAccessPointLayout.formBoxAccessPoint.formBox.setup(it.editAccessPointLayout.innerFormLayoutContainerAccessPoint, null)
        }

        // Reloads on every resume, so returning from another screen refreshes the data.
        load()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null instead of throwing when the activity does not implement
            // Listener.
            listener = activity as? Listener

        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()

        binding?.editAccessPointLayout?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.editAccessPointLayout?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.editAccessPointLayout?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.editAccessPointLayout?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Runs only after a successful save. If isHasInstaller is true, the listener is notified with
     * popView set to isCompleted. If it is false, nothing more happens. If it is null,
     * installation starts through proceedToReport.
     */
    private fun saveAndFinalize() {
        save {
            fragmentComponentsAndDetails?.askToSetInstallationAsCompleted { isHasInstaller, isCompleted ->
                if (isHasInstaller != null) {
                    if (isHasInstaller) {
                        listener?.onAccessPointConfigurationSaved(viewModel, true, isCompleted)
                    }
                } else {
                    proceedToReport()
                }
            }
        }
    }

    /**
     * The progress dialog stays up after loading while the components view model is still
     * uploading a picture.
     */
    private fun load() {
        showProgressDialog()
        viewModel.load {
            activity?.invalidateOptionsMenu()
            if (!viewModel.componentsAndDetailsViewModel.isUploadingPicture) {
                hideProgressDialog()
            }
        }
    }

    /**
     * Clears old markers and hides the map. Only when the address has coordinates does it add a
     * red marker, zoom the camera to level 12, show the map and hide the address separator;
     * otherwise the map stays hidden and the separator visible.
     */
    private fun initAddressMap() {
        map?.clear()
        binding?.editAccessPointLayout?.autoCompleteAddress?.showSeparator()
        binding?.editAccessPointLayout?.mapView?.visibility = View.GONE

        viewModel.address?.latLng?.let {
            this@ConfigureAccessPointForEnduserFragment.map?.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))
            val cameraPosition = CameraPosition.Builder().target(it).zoom(12f).build()
            this@ConfigureAccessPointForEnduserFragment.map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            binding?.editAccessPointLayout?.mapView?.visibility = View.VISIBLE
            binding?.editAccessPointLayout?.autoCompleteAddress?.hideSeparator()
        }

        activity?.invalidateOptionsMenu()
    }

    private fun initTimezoneSpinner() {
        // Changing Raw timezones with Display Name
        val userLocale = Locale(settings.user!!.locale)
        // Each entry is the zone id plus its short non-daylight name in the user's locale, e.g. id
        // "Europe/Paris" with short name "CET" gives "Europe/Paris (CET)".
        val rawSpinnerObjectList = viewModel.timeZones.map {
            "${it.id} (${it.getDisplayName(false, TimeZone.SHORT, userLocale)})"
        }
        binding?.editAccessPointLayout?.spinnerTimeZones?.setup(rawSpinnerObjectList, this)

        binding?.editAccessPointLayout?.spinnerTimeZones?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, view: View?, position: Int) {
                // The position indexes viewModel.timeZones directly, since the spinner list was
                // built from it in the same order.
                viewModel.onDeviceTimeZoneChanged(position)
            }
        })

        // Preselects the stored zone index when the view model has one.
        viewModel.deviceSelectedTimeZone?.let {
            binding?.editAccessPointLayout?.spinnerTimeZones?.setSelection(it)
        }
    }

    /**
     * Validation comes first and shows a fill-in warning without calling the server.
     * onSuccessfullySaved runs only when save reports no error.
     */
    private fun save(onSuccessfullySaved: () -> Unit) {
        hideKeyboard()

        if (!viewModel.isValid()) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            return
        }

        showProgressDialog()
        viewModel.save { error ->
            viewModel.resetDidEditCheckers()
            hideProgressDialog()

            if (error != null) {
                showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.install_error_creatingAccessPoint, R.string.generic_error)
            } else {
                onSuccessfullySaved()
            }
        }
    }

    /**
     * The child fragment asks for the access point to exist; completion runs only after a
     * successful save.
     */
    override fun onAccessPointCreationNeeded(completion: () -> Unit) {
        save {
            completion()
        }
    }

    override val accessPointComponentsAndDetailsViewModel: AccessPointComponentsAndDetailsViewModel get() = viewModel.componentsAndDetailsViewModel
    /**
     * Falls back to the default back handling when the expression yields null, as when the
     * activity is not an InstallActivity.
     */
    override fun runGoBack() {
        ((activity as? InstallActivity)?.backToDevices())
                ?: super.runGoBack()
    }

    /**
     * The completion argument is not invoked; the outcome follows saveAndFinalize's own paths.
     */
    override fun saveBeforeGoBack(completion: () -> Unit) {
        saveAndFinalize()
    }

    /**
     * The parent-fragment lambdas are cleared before the binding is dropped, because afterwards
     * they could no longer be reached. Nulling the binding turns later map forwards into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding?.editAccessPointLayout?.autoCompletePlace?.getParentFragment = null
        binding?.editAccessPointLayout?.autoCompleteAddress?.getParentFragment = null
        binding?.editAccessPointLayout?.mapView?.onDestroy()
        binding = null
    }

    /**
     * Once the access points are loaded, installation starts right away.
     */
    override fun onAccessPointsLoaded()  {
        hideProgressDialog()
        proceedToReport()
    }

    override fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel) {
        hideProgressDialog()
    }

    /**
     * The progress dialog shown here stays until one of the installation callbacks, such as
     * onError, onPairNeeded or onSaveNetwork, hides it.
     */
    internal fun proceedToReport() {
        showProgressDialog()
        installationViewModel.installDevice(null)
    }

    /**
     * With no label, the message is the localized resource. With label "Timeout" and labelResId
     * equal to the generic error message, the message is just "Timeout"; with any other resource
     * it is the localized text, a space, then "Timeout". The dialog cannot be cancelled, and for
     * fatal errors OK also finishes the activity.
     */
    override fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean) {
        val activity = activity ?: return
        val errorMsg = if (label == null) {
            getLocalized(labelResId)
        } else {
            val wrongMsgAsked = labelResId == R.string.error_generic_message
            val specificMsg = if (wrongMsgAsked) "" else getLocalized(labelResId) + " "
            specificMsg + label
        }
        hideProgressDialog()
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(getLocalized(if (isWarning) R.string.generic_warning else R.string.generic_error))
        builder.setMessage(errorMsg)
        builder.setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
            dialog.dismiss()
            if (fatal) {
                activity.finish()
            }
        }
        builder.show()
    }

    /**
     * On disconnect, any open Wi-Fi setup or network info dialog is found by tag and dismissed.
     */
    override fun onDisconnected() {
        childFragmentManager.findFragmentByTag("setupWifiNetwork") .let {
            (it as? SetupWifiNetworkFragment)?.dismiss()
        }
        childFragmentManager.findFragmentByTag("networkInfo") .let {
            (it as? NetworkInfoFragment)?.dismiss()
        }
    }

    /**
     * Moves on to the report only when the host is an InstallActivity.
     */
    override fun onSucceededToInstall() {
        ((activity as? InstallActivity)?.forwardToReport())
    }

    /**
     * Hides progress before showing the pairing dialog for the installation's Bluetooth device.
     */
    override fun onPairNeeded() {
        hideProgressDialog()
        PairNeededFragment.getInstance(installationViewModel.bluetoothDevice  as JWBleDevice).show(childFragmentManager, "pairNeeded")
    }

    /**
     * Set before any branch, so saveAPN is on whichever way the user continues. With a mode
     * selected, it continues directly when no installed, non-replaceable access points exist;
     * otherwise it shows the save-and-check dialog. With no mode selected and a device being
     * replaced, it continues without asking. Otherwise Yes continues and No stops, with the
     * progress already hidden.
     */
    override fun onSaveNetwork() {
        hideProgressDialog()

        val deviceNetworkSetupViewModel = installationViewModel.deviceNetworkSetupViewModel
        deviceNetworkSetupViewModel.saveAPN = true

        val proceed: (forSaving: Boolean, checkModemInfo: Boolean) -> Unit = { forSaving, checkModemInfo ->
            if (checkModemInfo) {
                if (forSaving) {
                    onProceedAfterNetworkConfiguration(false)
                }
            } else {
                if (installationViewModel.getInstalledAndNotReplaceableAccessPointsCount() == 0) {
                    onProceedAfterNetworkConfiguration(false)
                } else {
                    SaveAndCheckNetworkConfigurationFragment.getInstance(deviceNetworkSetupViewModel, true).show(childFragmentManager, "saveAndCheckNetwork")
                }
            }
        }

        if (deviceNetworkSetupViewModel.isNoneSelected()) {
            if (installationViewModel.replacingDevice) {
                proceed(true, true)
            }
            else {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setTitle(getLocalized(R.string.generic_warning))
                alertDialog.setMessage(getLocalized(R.string.install_warning_noNetworkModeSelected))
                alertDialog.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                    dialog.dismiss()
                    proceed(true, true)
                }
                alertDialog.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                    dialog.dismiss()
                    proceed(false, true)
                }
                alertDialog.create().show()
            }
        } else {
            proceed(true, false)
        }
    }

    override fun onSelectWiFiNetwork() {
        InstallUtils.onSelectWiFiNetwork(this, installationViewModel.deviceNetworkSetupViewModel)
    }

    /**
     * The save-and-check dialog is dismissed first in both cases. Cancelling only hides progress
     * and leaves the user on this screen.
     */
    override fun onProceedAfterNetworkConfiguration(canceled: Boolean) {
        childFragmentManager.findFragmentByTag("saveAndCheckNetwork") .let {
            (it as? SaveAndCheckNetworkConfigurationFragment)?.dismiss()
        }

        if (canceled) {
            hideProgressDialog()
        } else {
            installationViewModel.onCompleted()
        }
    }

    override fun onDeviceReplacedForAccessPoints() {
        hideProgressDialog()
        showOkAlertDialog(R.string.install_smart_replaceDeviceForAccessPoint_success, R.string.generic_success)
    }

    /**
     * Neither network-mode change needs any action on this screen.
     */
    override fun networkModeChangedToNone()  {
    }

    override fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>)  {
    }

    /**
     * The radio, BLE and network-save callbacks below are delegated to InstallUtils, with this
     * fragment as the host for dialogs and requests.
     */
    override fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit) {
        InstallUtils.askUserForRadioChoice(this, proceedWithClearAll, proceedWithWaiting)
    }

    override fun askUserForClearAll(proceedWithClearAll: () -> Unit) {
        InstallUtils.askUserForClearAll(this, proceedWithClearAll)
    }

    override fun requestBLE(commonRequestBLE: CommonRequestBLE) {
        InstallUtils.requestBLE(this, commonRequestBLE)
    }

    override fun onFailedToClearAll(result: RadioActionResult) {
        InstallUtils.onFailedToClearAll(this, result)
    }

    override fun networkModeSaveStarted() {
        InstallUtils.networkModeSaveStarted(this)
    }

    override fun networkModeSaveSuccess(resettingToNone: Boolean) {
        InstallUtils.networkModeSaveSuccess(this, installationViewModel.deviceNetworkSetupViewModel, resettingToNone)
    }

    override fun networkModeSaveError() {
        InstallUtils.networkModeSaveError(this)
    }

    companion object {
        private const val EXTRA_VIEW_MODEL = "viewModel"

        /**
         * The form view model is stored both as a field, for immediate use, and as a parcelable
         * argument that survives recreation. The installation view model is stored only as a
         * field.
         */
        fun getInstance(viewModel: ConfigureAccessPointForEnduserViewModel, installationViewModel: InstallForEnduserViewModel) : ConfigureAccessPointForEnduserFragment {
            val fragment = ConfigureAccessPointForEnduserFragment().apply {
                this.viewModelLateInit = viewModel
                this.installationViewModel = installationViewModel
            }
            fragment.arguments = Bundle().apply { putParcelable(EXTRA_VIEW_MODEL, viewModel) }
            return fragment
        }
    }
}

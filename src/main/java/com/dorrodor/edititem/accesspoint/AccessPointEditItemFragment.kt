/*
 * Drives the create and edit screen for an access point. The screen's view model is built from the
 * JSON in the fragment arguments and is bound into the layout together with the advanced
 * (Bluetooth) view model. The screen has collapsible form boxes in a chain: site or place, then
 * access point, then components and details inside a child fragment. Each Next button saves
 * through the view model before it lets the user advance. The view model calls back through small
 * callback objects to redraw the map and spinners, show progress and warn about the distance
 * switch, and the hosted MapView is forwarded the fragment lifecycle events. After a save,
 * finalizeAfterSaving either expands the components box, shows a just-installed report or finishes
 * the activity.
 */
package com.dorrodor.edititem.accesspoint

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.MandatoryComponentsCheckFailedErrorPayload
import com.brivemex.sdk.api.services.accessautomation.response.place.PlacesResponse
import com.dorrodor.R
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.addaccesspoint.view.AccessPointComponentsAndDetailsFragment
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.FormBoxView
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.databinding.EditItemAccessPointFragmentBinding
import com.dorrodor.edititem.EditItemFragment
import com.dorrodor.editmodel.ModelEditItemListFragment
import com.dorrodor.editmodel.client.ClientEditItemListViewModel
import com.dorrodor.installer.accesspointdetails.view.AccessPointDetailsForInstallerActivity
import com.dorrodor.installer.accesspointdetails.view.ComponentsReplacedDialogFragment
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.place.search.PlaceSearchDialogFragment
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.search.client.ClientSearchDialogFragment
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.search.site.SiteSearchDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.GeofenceSetupService
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import com.dorrodor.warranty.view.edit_warranty.EditWarrantyActivity
import java.util.Locale
import java.util.TimeZone

class AccessPointEditItemFragment : EditItemFragment<AccessPoint>(),
    AccessPointComponentsAndDetailsFragment.Listener, AccessPointsViewPagerAdapter.Listener {

    /**
     * Must be assigned before onCreateView runs, because onCreateView binds it into the layout.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var advancedViewModel: AdvancedAccessPointEditItemViewModel

    /**
     * Built on first access from the JSON string in the "AccessPoint" argument. If that argument
     * is missing or parses to null, the !! throws. The view model calls back into this fragment
     * through the callback classes beside it (map, types, typology, progress, distance switch).
     */
    public override val viewModel: AccessPointEditItemViewModel by lazy {
        AccessPointEditItemViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString("AccessPoint"),
                AccessPoint::class.java
            )!!,
            updateMap = ViewModelInitAddress(this),
            onTypeChanged = ViewModelSaveAccessPoint(this),
            onTypesChanged = ViewModelInitTypes(this),
            initialValueTypologyCategory = ViewModelTypologyChanged(this),
            loader = ViewModelProgress(this),
            showDistanceSwitchAlert = ViewModelGeolocation(this),
            checkIfDistanceSwitchIsEnable = ViewModelDistanceSwitch(this),
        ).apply {
            // Turns on the components list in the shared components-and-details view model, which
            // is also exposed through accessPointComponentsAndDetailsViewModel below.
            this.componentsAndDetailsViewModel.showDeviceComponents = true
        }
    }

    /**
     * Created in onCreateView and null before that. Its binding can also be null until its own
     * view exists, so every access goes through safe calls.
     */
    var fragmentComponentsAndDetails: AccessPointComponentsAndDetailsFragment? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that may arrive after the
     * view is gone read it with safe calls.
     */
    internal var binding: EditItemAccessPointFragmentBinding? = null
    /**
     * True until the first successful save of a new item. finalizeAfterSaving clears it and
     * expands the components box instead of finishing.
     */
    var firstSave: Boolean = false
    /**
     * Assigned only when getMapAsync delivers the map. Until then, initAddressMap skips the marker
     * and camera calls.
     */
    private var map: GoogleMap? = null

    /**
     * True for a new non-smart access point. finalizeAfterSaving uses it once to show the
     * just-installed report.
     */
    private var showNonSmartJustInstalledReport = false

    /**
     * Client field list that keeps its loader visible when it finishes. It is pushed into
     * child_container_client only when the site section is visible.
     */
    private val modelEditClientListFragment = ModelEditItemListFragment<Client>().apply {
        isNestedScrollingEnabled = true
        hideLoaderOnFinish = false
    }

    /**
     * Fills the just-installed report; onCreateView sets this fragment as its listener and gives
     * it the layoutJustInstalled container.
     */
    private val accessPointsAdapter = AccessPointsViewPagerAdapter()

    // The warranty screen result is not used
    private val warrantyResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Checks background location permission first, then GPS, then whether the address has both
     * coordinates. It shows one non-cancelable warning for the first check that fails. Nothing is
     * shown when all pass or when the host activity is not an SCActivity.
     */
    internal fun createDialogCheckCommandWithGeolocation() {
        (activity as? SCActivity)?.let { scActivity ->
            if (!SCUtils.checkBackgroundPermission(scActivity)) {
                val dialog: AlertDialog =
                    AlertDialog.Builder(scActivity)
                        .setTitle(getLocalized(R.string.generic_warning))
                        .setMessage(getLocalized(R.string.accessPoint_checkDistanceForAutomaticRemoteControl_gpsBackgroundService_android))
                        .setCancelable(false)
                        .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                dialog.show()
            } else if (!SCUtils.checkIfGPSIsEnable(scActivity)) {
                val dialog: AlertDialog =
                    AlertDialog.Builder(scActivity)
                        .setTitle(getLocalized(R.string.generic_warning))
                        .setMessage(getLocalized(R.string.accessPoint_checkDistanceForAutomaticRemoteControl_gpsDisable_android))
                        .setCancelable(false)
                        .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                dialog.show()
            } else {
                if (currentAddressNotHaveCoordinate()) {
                    val dialog: AlertDialog =
                        AlertDialog.Builder(scActivity)
                            .setTitle(getLocalized(R.string.generic_warning))
                            .setMessage(getLocalized(R.string.accessPoint_checkDistanceForAutomaticRemoteControl_addressEmpty))
                            .setCancelable(false)
                            .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * Returns true when there is no address, or when its longitude or latitude is null. For
     * example, an address with a latitude but a null longitude gives true; both set gives false.
     */
    private fun currentAddressNotHaveCoordinate(): Boolean {
        return if (viewModel.address != null) {
            if (viewModel.address != null && viewModel.address!!.longitude == null ||
                viewModel.address != null && viewModel.address!!.latitude == null
            ) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Uses the same three conditions as createDialogCheckCommandWithGeolocation: GPS on,
     * background permission granted and the address has both coordinates. It stays false when no
     * activity is attached.
     */
    internal fun checkIfDistanceSwitchIsEnable(): Boolean {
        var currentDistanceSwitchStatus: Boolean = false
        activity?.let {
            currentDistanceSwitchStatus =
                SCUtils.checkIfGPSIsEnable(it) &&
                        SCUtils.checkBackgroundPermission(it) &&
                        !currentAddressNotHaveCoordinate()
        }
        return currentDistanceSwitchStatus
    }


    /**
     * While the success layout is visible, the report title wins. Otherwise the title for a new
     * item depends on whether the access point is smart.
     */
    override val newTitleLabelResId: Int
        get() = binding?.layoutSuccess?.takeIf { it.isVisible }
            ?.let { R.string.install_title_report }
            ?: if (viewModel.isSmart) R.string.accessPoint_smart_new
            else R.string.accessPoint_nonSmart_new

    /**
     * Same choice as newTitleLabelResId, but for an item being edited.
     */
    override val editTitleLabelResId: Int
        get() = binding?.layoutSuccess?.takeIf { it.isVisible }
            ?.let { R.string.install_title_report }
            ?: if (viewModel.isSmart) R.string.accessPoint_smart_edit
            else R.string.accessPoint_nonSmart_edit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes onCreateOptionsMenu run, which is where the done item's visibility is decided.
        setHasOptionsMenu(true)
        val binding =
            EditItemAccessPointFragmentBinding.inflate(inflater, container, false).also {
                this.binding = it
                it.viewModel = viewModel
                it.advancedViewModel = advancedViewModel
            }

        // Both flags are computed once, from the state of the item when the view is built. Only
        // finalizeAfterSaving clears them afterwards.
        firstSave = viewModel.isNew()
        showNonSmartJustInstalledReport = viewModel.isNew() && !viewModel.isSmart

        binding.editAccessPointLayout.autoCompleteSite.applyExpandableLayout(binding.editAccessPointLayout.expandableLayoutSite)
        binding.editAccessPointLayout.autoCompleteSite.setup(
            SiteSearchDialogFragment().also { it.addAsActivity = false } as SearchDialogFragment<Site>,
            true,
            childFragmentManager
        )
        // The site counts as valid as soon as any item is selected.
        binding.editAccessPointLayout.autoCompleteSite.validationListener = (object :
            HeaderAndAutoCompleted.ValidationListener {
            override fun isValid(item: SCGenericModel?): Boolean {
                return item != null
            }

            override fun onShowValidationRules() {

            }

        })

        binding.editAccessPointLayout.autoCompleteClient.applyExpandableLayout(binding.editAccessPointLayout.expandableLayoutClient)
        binding.editAccessPointLayout.autoCompleteClient.setup(
            ClientSearchDialogFragment().also { it.addAsActivity = false } as SearchDialogFragment<Client>,
            true,
            childFragmentManager
        )
        viewModel.run {
            onReloadClient = {
                setupClientFragment()
            }
            // Reacts only to a site whose name is an empty string, not null. In that case it opens
            // the site card and site field and collapses the client field; a null or non-empty
            // name changes nothing.
            expandOrCollapseSiteCardAfterSelection = {
                    if (it != null && it.name?.isEmpty() == true) {
                        this@AccessPointEditItemFragment.binding?.editAccessPointLayout?.formBoxSite?.formBox?.expand(true)
                        this@AccessPointEditItemFragment.binding?.editAccessPointLayout?.autoCompleteSite?.expand(true)
                        this@AccessPointEditItemFragment.binding?.editAccessPointLayout?.autoCompleteClient?.collapse(false)
                    }
            }
            // A selected client with an empty referent name collapses the site field and expands
            // the client field. A null client is ignored.
            expandOrCollapseClientCardAfterSelection = {
                it?.let {
                    if (it.referentName?.isEmpty() == true) {
                        this@AccessPointEditItemFragment.binding?.editAccessPointLayout?.autoCompleteSite?.collapse(false)
                        this@AccessPointEditItemFragment.binding?.editAccessPointLayout?.autoCompleteClient?.expand(true)
                    }
                }
            }
        }
        binding.editAccessPointLayout.autoCompleteClient.validationListener = (object :
            HeaderAndAutoCompleted.ValidationListener {
            // The item argument is ignored; the view model alone decides whether the client is
            // valid.
            override fun isValid(item: SCGenericModel?): Boolean {
                return viewModel.isClientValid()
            }

            override fun onShowValidationRules() {

            }

        })
        // setupClientFragment reads item.site.client with !!, so this branch throws if the site or
        // its client is null.
        if (viewModel.isSiteVisible) {
            setupClientFragment()
            pushChild(R.id.child_container_client, modelEditClientListFragment)
        }

        // The place search opens as an activity only in end-user mode.
        binding.editAccessPointLayout.autoCompletePlace.setup(
            PlaceSearchDialogFragment().also { it.addAsActivity = AvailableFeaturesChecker.isEndUserMode() } as SearchDialogFragment<Place>,
            false,
            childFragmentManager
        )

        setupAddressSearchDialogFragment()

        binding.editAccessPointLayout.switchSameAddress.setHeaderLabel(if (AvailableFeaturesChecker.isInstallerMode()) R.string.accessPoint_sameAddress else R.string.accessPoint_sameAddress_enduser)

        // The map stays hidden until initAddressMap finds coordinates. MapView needs onCreate with
        // the saved state before getMapAsync, and the lifecycle overrides below forward the other
        // events.
        binding.editAccessPointLayout.mapView.visibility = View.GONE
        binding.editAccessPointLayout.mapView.onCreate(savedInstanceState)
        binding.editAccessPointLayout.mapView.getMapAsync { googleMap ->
            map = googleMap
            // Rotation and zoom gestures are disabled, so the map only shows the fixed view set by
            // initAddressMap.
            googleMap.uiSettings.isRotateGesturesEnabled = false
            googleMap.uiSettings.isZoomGesturesEnabled = false
            // Draws the marker now that the map exists, since load may already have tried while
            // map was still null.
            initAddressMap()
        }


        // Accordion behaviour: expanding one box collapses the others. The components and details
        // boxes belong to the child fragment's binding, which may still be null here.
        binding.editAccessPointLayout.formBoxSite.formBox.onExpandedListener = {
            this.binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
            fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
            fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
        }

        binding.editAccessPointLayout.formBoxPlace.formBox.onExpandedListener = {
            binding.editAccessPointLayout.formBoxAccessPoint.formBox.collapse(false)
            binding.editAccessPointLayout.formBoxSite.formBox.collapse(false)
        }

        binding.editAccessPointLayout.formBoxAccessPoint.formBox.onExpandedListener = {
            binding.editAccessPointLayout.formBoxSite.formBox.collapse(false)
            binding.editAccessPointLayout.formBoxPlace.formBox.collapse(false)
            fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse(false)
            fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse(false)
        }

        // Each Next handler needs network. When offline it shows a warning and returns without
        // calling proceed, so the box stays open. Saving the site hands proceed to
        // CollapseSiteAndDetailsOnSave.
        binding.editAccessPointLayout.formBoxSite.formBox.onNextClickListener = (object : FormBoxView.OnNextClickListener {
            override fun onNextClicked(proceed: () -> Unit) {
                hideKeyboard()
                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }
                showProgressDialog()
                viewModel.saveClientAndSite(CollapseSiteAndDetailsOnSave(this@AccessPointEditItemFragment, proceed))
            }
        })

        // Saving the place hands proceed to ProceedOnSave after the same offline check.
        binding.editAccessPointLayout.formBoxPlace.formBox.onNextClickListener = (object : FormBoxView.OnNextClickListener {
            override fun onNextClicked(proceed: () -> Unit) {
                hideKeyboard()
                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }
                showProgressDialog()
                viewModel.savePlace(ProceedOnSave(this@AccessPointEditItemFragment, proceed))
            }
        })

        // The access point box is validated locally before saving. The progress dialog is hidden
        // whatever the outcome, and proceed runs only when the save reports a null error.
        binding.editAccessPointLayout.formBoxAccessPoint.formBox.onNextClickListener = (object : FormBoxView.OnNextClickListener {
            override fun onNextClicked(proceed: () -> Unit) {
                hideKeyboard()
                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }
                if (viewModel.isValid()) {
                    showProgressDialog()
                    viewModel.saveAccessPoint(false) { error ->
                        hideProgressDialog()
                        if (error == null) proceed()
                    }
                } else {
                    showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
                }
            }
        })

        // A new child fragment is pushed into child_container each time the view is created. It
        // reaches this fragment's view models through the listener overrides further down.
        fragmentComponentsAndDetails = AccessPointComponentsAndDetailsFragment()
        pushChild(R.id.child_container, fragmentComponentsAndDetails!!)


        // The view model reports component replacement together with an intervention id, which is
        // passed on to the dialog.
        viewModel.onComponentsReplaced = { interventionScId ->
            onComponentsReplaced(interventionScId)
        }


        accessPointsAdapter.listener = this
        accessPointsAdapter.layoutJustInstalled = binding.boxJustInstalled.layoutAccessPoints
        // Starts the automation systems screen in a new, cleared task, then finishes this
        // activity.
        binding.buttonGoToDashboard.setOnClickListener {
            val intent = Intent(activity, AutomationSystemsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            activity?.finish()
        }

        binding.editAccessPointLayout.spinnerTypology.spinnerListener = (object : HeaderAndSpinnerView.SpinnerInterface {
            override fun spinnerOnClick() {
                // When a typology is already chosen, opening the spinner restores the full dynamic
                // list and rebuilds the entries; with no typology it does nothing.
                if (viewModel.typology != null) {
                    viewModel.restoreDynamicListTypology()
                    initTypologySpinner()
                }
            }

        })

        // The Bluetooth button exists only for smart access points in installer mode.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            if (viewModel.isSmart) {
                binding.buttonBluetooth.isVisible = true
                binding.buttonBluetooth.setOnClickListener {
                    val bluetoothAdapter: BluetoothAdapter? = BluetoothUtils.bluetoothAdapter

                    // The checks run in order and the first match wins: show the rationale,
                    // request missing permissions, no adapter, adapter off, no device known to the
                    // advanced view model, then toggle the connection if usable. For example, with
                    // permissions granted, Bluetooth on and a device found but not usable, the
                    // not-paired warning appears.
                    when {
                        BluetoothUtils.isRationaleRequired(requireActivity()) -> {
                            BluetoothUtils.showBleRationaleAlert(this)
                        }
                        BluetoothUtils.isBlePermissionsRequired(binding.root.context) -> {
                            multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                        }
                        bluetoothAdapter == null -> {
                            openPopupDeviceNotDetect()
                        }
                        bluetoothAdapter.isEnabled == false -> {
                            openPopupEnableBluetooth()
                        }
                        advancedViewModel.bluetoothDevice == null -> {
                            // A missing device shows the same popup as a missing adapter.
                            openPopupDeviceNotDetect()
                        }
                        viewModel.usableWithBluetooth() -> {
                            switchBluetoothConnection()
                        }
                        else -> {
                            showOkAlertDialog(viewModel.getNotPairedLabel(requireContext()), getLocalized(R.string.generic_warning))
                        }
                    }
                }
            }
        }

        // In end-user mode, asks the server whether the user has any place at all.
        if (AvailableFeaturesChecker.isEndUserMode())  {
            checkHasPlaces()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The MapView is destroyed before super, and binding is then set to null, so late
        // callbacks see no view.
        binding?.editAccessPointLayout?.mapView?.onDestroy()
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds a fresh client list view model from item.site.client and throws if the site or client
     * is null. It stores that model on both the main view model and the list fragment. Each edited
     * field is forwarded to viewModel.onClientEdited. The first lambda passes its argument to the
     * list fragment's invoke operator and then re-checks the client field. This method runs again
     * on every onReloadClient.
     */
    private fun setupClientFragment() {
        binding?.editAccessPointLayout?.autoCompleteClient?.collapse()
        val client = viewModel.item.site?.client
       val clientViewModel =  ClientEditItemListViewModel(client!!, {
            modelEditClientListFragment(it)
            binding?.editAccessPointLayout?.autoCompleteClient?.check()
        }, {

        }).apply {
           onSetValue = { name, value ->
                viewModel.onClientEdited(name, value)
            }
       }

        viewModel.editClientEditItemListViewModel = clientViewModel
        modelEditClientListFragment.viewModel = clientViewModel


            // Only a list fragment that is already attached can reset its adapter and reload at
            // once. A detached one just keeps the new view model.
            if (modelEditClientListFragment.isAdded) {
                modelEditClientListFragment.resetAdapter(
                    childFragmentManager
                )
                modelEditClientListFragment.load()
            }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Done is shown only when the form is enabled, the access point box is savable and the
        // success layout is GONE. With a null binding the comparison is false, so done is hidden.
        menu.findItem(R.id.done)?.isVisible =
            !viewModel.isDisabled() && viewModel.isAccessPointFormBoxSavable && binding?.layoutSuccess?.visibility == View.GONE
    }


    /**
     * Sets up two address fields, one for the site and one for the access point. Each search
     * dialog starts from the current address, and each selection goes to the matching view model
     * listener. A result that is not AddressInformation arrives there as null.
     */
    internal fun setupAddressSearchDialogFragment() {
        binding?.editAccessPointLayout?.autoCompleteSiteAddress?.setup(
            AddressSearchDialogFragment.getInstance(viewModel.siteAddress),
            false,
            childFragmentManager,
            listener = { _, model ->
                viewModel.onSiteAddressSelectedListener.onItemSelected(model as? AddressInformation)
            }
        )
        // Gives the field a way to reach this fragment. onDestroy sets it back to null.
        binding?.editAccessPointLayout?.autoCompleteSiteAddress?.getParentFragment = {
            this
        }
        binding?.editAccessPointLayout?.autoCompleteAddress?.setup(
            AddressSearchDialogFragment.getInstance(viewModel.address),
            false,
            childFragmentManager,
            listener = { _, model ->
                viewModel.onAddressSelectedListener.onItemSelected(model as? AddressInformation)
            }
        )
        binding?.editAccessPointLayout?.autoCompleteAddress?.getParentFragment = {
            this
        }
    }

    /**
     * Adds one bullet line per failed component, as "TYPE: serial". The type label is uppercased
     * in the default locale and worded for motorised structures when any component is a motor. For
     * example, "Missing" with two details becomes three lines. A null message returns null even
     * when details exist; a null payload returns the message unchanged.
     */
    override fun editMandatoryComponentsCheckFailedAlertMessage(
        initialErrorMessage: String?,
        throwablePayload: MandatoryComponentsCheckFailedErrorPayload?
    ): String? {
        if (initialErrorMessage == null) return null

        var message = initialErrorMessage
        val motorizedStructure = viewModel.componentsAndDetailsViewModel.isAnyComponentMotor
        throwablePayload?.details?.forEach {
            val componentType = getLabel(it.type, context, motorizedStructure).uppercase(Locale.getDefault())
            val componentSN = it.serialNumber
            message += "\n\u2022 $componentType: $componentSN"
        }

        return message
    }

    /**
     * Shows progress, and once the view model has loaded, rebuilds the map and every spinner.
     * Progress stays up while a picture upload is still running.
     */
    private fun load() {
        showProgressDialog()
        viewModel.load {
            initAddressMap()
            initCategorySpinner()
            initTypologySpinner()
            initTypesSpinner()
            initFirmwaresSpinner()
            initTimezoneSpinner()

            if (!viewModel.componentsAndDetailsViewModel.isUploadingPicture) {
                hideProgressDialog()
            }

            // An item without an accessId needs a board replacement. The components adapter is
            // redrawn so the list reflects the new flag.
            if (viewModel.item.accessId == null){
                advancedViewModel.isBoardReplacementNeeded = true
                viewModel.componentsAndDetailsViewModel.adapterComponents.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns early when there are no arguments; a missing key reads as false. The flag is removed
     * before the child is triggered, so each argument triggers the replacement only once.
     */
    fun triggerBoardReplacement() {
        if (arguments?.getBoolean("triggerBoardReplacement") ?: return) {
            arguments?.remove("triggerBoardReplacement")

            fragmentComponentsAndDetails?.triggerBoardReplacement()
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.editAccessPointLayout?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        setTitle()
        binding?.editAccessPointLayout?.mapView?.onResume()
        // The child's box listeners are installed here rather than in onCreateView, because the
        // child's binding exists only after the child's own view is created.
        fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.onExpandedListener = {
            binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
            binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
            fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
        }
        fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.onExpandedListener = {
            binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
            binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
            fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
        }
        // Each box is set up with its inner container and the box that follows it: site or place,
        // then access point, then the child's components box.
        binding?.let {
            if (viewModel.isSiteVisible) {
                it.editAccessPointLayout.formBoxSite.formBox.setup(it.editAccessPointLayout.innerFormLayoutContainerSite, it.editAccessPointLayout.formBoxAccessPoint.formBox)

            } else {
                it.editAccessPointLayout.formBoxPlace.formBox.setup(it.editAccessPointLayout.innerFormLayoutContainerPlace, it.editAccessPointLayout.formBoxAccessPoint.formBox)
            }
            it.editAccessPointLayout.formBoxAccessPoint.formBox.setup(it.editAccessPointLayout.innerFormLayoutContainerAccessPoint, fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox)
        }
    }

    /**
     * A components-replaced dialog that is still pending, because onPause dismissed it, is shown
     * again instead of loading. The isAdded check avoids showing it twice. With no pending dialog,
     * the item is loaded.
     */
    fun resumeComponentsReplacedPopupOrLoad() {
        val dialog = componentsReplacedDialogFragment
        if (dialog != null) {
            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, "componentsReplaced")
            }
        } else {
            load()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.editAccessPointLayout?.mapView?.onPause()
        // Dismissing the dialog does not clear the field, so resumeComponentsReplacedPopupOrLoad
        // can show it again later.
        componentsReplacedDialogFragment?.dismiss()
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
     * Labels are localized in the same order as allCategories, so a spinner position maps directly
     * to a category index in onCategorySelected.
     */
    internal fun initCategorySpinner() {
        binding?.editAccessPointLayout?.spinnerCategory?.setup(viewModel
            .allCategories
            .map { JWLocalizer.get(it.labelResId, activity) }
            .toMutableList(),
            fragment = this
        )
        binding?.editAccessPointLayout?.spinnerCategory?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, v: View?, position: Int) {
                viewModel.onCategorySelected(position)
            }
        })
        viewModel.categorySelectedPosition?.let {
            binding?.editAccessPointLayout?.spinnerCategory?.setSelection(it)
        }
    }

    private fun initTimezoneSpinner() {
        // settings.user must be non-null here, or the !! throws.
        val locale = settings.user!!.locale

        binding?.editAccessPointLayout?.spinnerTimeZones?.setup(
            viewModel
                .timeZones
                .map { timeZone -> "${timeZone.id} (${timeZone.getDisplayName(false, TimeZone.SHORT, Locale(locale))})" },
            fragment = this
        )
        binding?.editAccessPointLayout?.spinnerTimeZones?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, v: View?, position: Int) {
                viewModel.onDeviceTimeZoneChanged(position)
            }
        })
        viewModel.deviceSelectedTimeZone?.let {
            binding?.editAccessPointLayout?.spinnerTimeZones?.setSelection(it)
        }
    }

    /**
     * Positions follow the order of typologies. Selecting one reports its index to the view model.
     */
    internal fun initTypologySpinner() {
        binding?.editAccessPointLayout?.spinnerTypology?.setup(
            viewModel
                .typologies
                .map { JWLocalizer.get(it.labelResId, activity) }
                .toMutableList(),
            fragment = this
        )
        binding?.editAccessPointLayout?.spinnerTypology?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, v: View?, position: Int) {
                viewModel.onTypologySelected(position)
            }
        })
        viewModel.typologySelectedPosition?.let {
            binding?.editAccessPointLayout?.spinnerTypology?.setSelection(it)
        }
    }

    /**
     * A localized "other type" entry is appended after the real types. With three types, positions
     * 0 to 2 are types and 3 is "other".
     */
    internal fun initTypesSpinner() {
        binding?.editAccessPointLayout?.spinnerTypes?.setup(
            viewModel
                .types
                .map { JWLocalizer.get(AccessPoint.getDescription(it), activity) }.toMutableList()
                .also { types ->
                    types.add(JWLocalizer.get(R.string.common_label_otherType, context))
                },
            fragment = this
        )
        binding?.editAccessPointLayout?.spinnerTypes?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, v: View?, position: Int) {
                viewModel.onTypeSelected(position)
                // The firmware list depends on the selected type, so it is rebuilt after every
                // type selection.
                initFirmwaresSpinner()
            }
        })
        viewModel.typeSelectedPosition?.let {
            binding?.editAccessPointLayout?.spinnerTypes?.setSelection(it)
        }
    }

    /**
     * Shows firmware strings in the order of viewModel.firmwares. Selection reports the index.
     */
    private fun initFirmwaresSpinner() {
        binding?.editAccessPointLayout?.spinnerFirmwares?.setup(
            viewModel
                .firmwares
                .map { it.firmware },
            fragment = this
        )
        binding?.editAccessPointLayout?.spinnerFirmwares?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, v: View?, position: Int) {
                viewModel.onFirmwareSelected(position)
            }
        })
        viewModel.firmwareSelectedPosition?.let {
            binding?.editAccessPointLayout?.spinnerFirmwares?.setSelection(it)
        }
    }

    /**
     * Clears the old marker and hides the map first. Only an address with a latLng shows the map,
     * with a red marker at zoom level 15, and hides the address field's separator. Otherwise the
     * map stays hidden and the separator stays visible.
     */
    internal fun initAddressMap() {
        map?.clear()
        binding?.editAccessPointLayout?.autoCompleteAddress?.showSeparator()
        binding?.editAccessPointLayout?.mapView?.visibility = View.GONE
        viewModel.address
            ?.latLng
            ?.also {
                map?.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                binding?.editAccessPointLayout?.mapView?.visibility = View.VISIBLE
                binding?.editAccessPointLayout?.autoCompleteAddress?.hideSeparator()
            }
    }

    /**
     * A smart access point is finalized at once unless it is in installer mode and not yet
     * installed. In that case the child fragment, when present, first reports installation
     * completion. A non-smart item resets the components view model and loads the saved item into
     * it before finalizing.
     */
    override fun onSuccessfullySaved() {
        if (viewModel.isSmart) {
            if (!AvailableFeaturesChecker.isInstallerMode()) {
                finalizeAfterSaving()
            } else if (viewModel.componentsAndDetailsViewModel.isInstalled) {
                finalizeAfterSaving()
            } else {
                val fragmentComponentsAndDetails = fragmentComponentsAndDetails
                if (fragmentComponentsAndDetails == null) {
                    finalizeAfterSaving()
                } else {
                    fragmentComponentsAndDetails.notifyInstallationCompleted {
                        finalizeAfterSaving()
                    }
                }
            }
        } else {
            viewModel.componentsAndDetailsViewModel.apply {
                reset()
                setAccessPoint(viewModel.item) {
                    finalizeAfterSaving()
                }
            }
        }
    }

    /**
     * A disabled form or a visible success layout always allows leaving. Otherwise a savable
     * access point box defers to the base class check.
     */
    override fun canGoBack(): Boolean {
        if (!viewModel.isDisabled()) {
            if (binding?.layoutSuccess?.isVisible == true) {
                return true
            }
            if (viewModel.isAccessPointFormBoxSavable && !super.canGoBack()) {
                return false
            }
        }
        return true
    }

    /**
     * Handles one save stage per call. For a new non-smart item, the first save expands the
     * components box, the second shows the just-installed report and the title change, and the
     * third finishes the activity. An existing item finishes right away.
     */
    private fun finalizeAfterSaving() {
        when {
            firstSave -> {
                firstSave = false
                binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
                binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.expand()
            }
            showNonSmartJustInstalledReport -> {
                showNonSmartJustInstalledReport = false
                accessPointsAdapter.loadForReport(listOf(viewModel))
                binding?.layoutSuccess?.isVisible = true
                activity?.invalidateOptionsMenu()
                setTitle()
            }
            else -> {
                activity?.finish()
            }
        }
    }

    override fun onCompleteAccessPoint(viewModel: AccessPointEditItemViewModel) {
    }

    /**
     * Saves the item first, so the child can continue only once the access point exists.
     */
    override fun onAccessPointCreationNeeded(completion: () -> Unit) {
      save(completion)
    }

    override fun onOpenWarranty(viewModel: AccessPointEditItemViewModel) {
        EditWarrantyActivity.startActivityForResult(activity, warrantyResultLauncher, viewModel.item)
    }

    override fun onReplaceDeviceForAccessPoint(viewModel: AccessPointEditItemViewModel) {
    }

    /**
     * finish only schedules the close, so activity is still available to start the details screen.
     */
    override fun onAccessPointSelected(viewModel: AccessPointEditItemViewModel) {
        activity?.finish()
        AccessPointDetailsForInstallerActivity.startActivity(activity, viewModel.item, null)
    }

    override fun onOpenWizard(viewModel: AccessPointEditItemViewModel) {
    }

    override fun onGoBackToAutomations() {
    }

    /**
     * The child reaches the main view model's components-and-details state through this property,
     * so both share one instance.
     */
    override val accessPointComponentsAndDetailsViewModel: AccessPointComponentsAndDetailsViewModel get() {
        return viewModel.componentsAndDetailsViewModel
    }

    override val accessPointAdvancedViewModel: AdvancedAccessPointEditItemViewModel get() {
        return advancedViewModel
    }

    /**
     * Non-null while a components-replaced dialog is pending. Only its cancel listener clears it.
     */
    private var componentsReplacedDialogFragment: ComponentsReplacedDialogFragment? = null

    private fun connect() {
        advancedViewModel.connect()

    }

    private fun disconnect() {
        advancedViewModel.disconnect(true)
    }

    private fun switchBluetoothConnection() {
        // Toggles the connection: disconnects when connected, otherwise connects.
        if(advancedViewModel.isConnected) {
            disconnect()
        } else {
            connect()
        }

    }

    /**
     * In installer mode, shows the components-replaced dialog. Cancelling it clears the pending
     * dialog, resets the components view model, reloads it and then reloads the whole screen.
     * Other modes only show a success alert.
     */
    private fun onComponentsReplaced(interventionScId: String?) {
        hideProgressDialog()
        if (AvailableFeaturesChecker.isInstallerMode()) {
            componentsReplacedDialogFragment = ComponentsReplacedDialogFragment.getInstance(
                requireArguments(),
                advancedViewModel,
                interventionScId)
            componentsReplacedDialogFragment?.onCancelListener = {
                componentsReplacedDialogFragment = null
                viewModel.componentsAndDetailsViewModel.apply {
                    reset()
                    showProgressDialog()
                    reload {
                        load()
                    }
                }
            }
            componentsReplacedDialogFragment?.show(childFragmentManager, "componentsReplaced")
        } else {
            showOkAlertDialog(R.string.accessPoint_componentsReplaced_message, R.string.generic_success)
        }
    }

    /**
     * Asks for a first page of size one, which is enough to know whether any place exists. Errors
     * leave the view model's place state unchanged.
     */
    private fun checkHasPlaces() {
        val placeService = JWServicesFactory.AccessAutomation.placeService
        handleCall(
            placeService.getPlaces(page = 1, pageSize = 1),
            onSuccess = { value: PlacesResponse ->
                viewModel.setHasPlaces(value.page.items.isNotEmpty())
            },
            onError = {
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the parent-fragment lambdas set in setupAddressSearchDialogFragment if the
        // binding is still held, then starts the geofence service with the current context.
        binding?.editAccessPointLayout?.autoCompleteSiteAddress?.getParentFragment = null
        binding?.editAccessPointLayout?.autoCompleteAddress?.getParentFragment = null
        GeofenceSetupService.start(context)

    }
}

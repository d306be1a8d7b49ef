/*
 * Runs one access-point configuration screen during installation. It binds
 * ConfigureAccessPointViewModel and InstallViewModel to the layout, embeds a client editor list
 * and the components-and-details child fragment, and wires the site, client and address pickers, a
 * map preview and a timezone spinner. While online, each form box's "next" action saves its part
 * through the view model; the confirm action validates and saves everything, then asks the child
 * fragment about completion before reporting to the activity's Listener. From onResume on,
 * InstallViewModel and its network setup view model call back here for errors, pairing, network
 * saving and the hand-off to the report, and the map view gets each fragment lifecycle call
 * forwarded.
 */
package com.dorrodor.addaccesspoint.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.dorrodor.R
import com.dorrodor.addaccesspoint.utils.InstallUtils
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel
import com.dorrodor.addaccesspoint.viewmodel.InstallViewModel
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.FormBoxView
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding
import com.dorrodor.editmodel.ModelEditItemListFragment
import com.dorrodor.editmodel.client.ClientEditItemListViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.networksetup.view.NetworkInfoFragment
import com.dorrodor.networksetup.view.SaveAndCheckNetworkConfigurationFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.search.client.ClientSearchDialogFragment
import com.dorrodor.search.site.SiteSearchDialogFragment
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

import java.util.Locale
import java.util.TimeZone

/**
 * Implements the child fragment's and the install view models' listener interfaces, so those
 * objects can drive dialogs and navigation on this screen once onResume registers it.
 */
class ConfigureAccessPointFragment :
    SCGenericFragment(),
    AccessPointComponentsAndDetailsFragment.Listener,
    InstallViewModel.Listener,
    InstallViewModel.RadioListener,
    NetworkSetupViewModel.OnSelectWiFiNetworkListener,
    NetworkSetupViewModel.OnNetworkModeChangeListener {

    companion object {

        private const val EXTRA_VIEW_MODEL = "viewModel"

        /**
         * Keeps the model both as a field and as a Parcelable argument, but installationViewModel
         * lives only in the field, so a usable instance has to come from this factory before
         * onCreateView reads installationViewModel.
         */
        fun getInstance(
            model: ConfigureAccessPointViewModel,
            installationViewModel: InstallViewModel
        ): ConfigureAccessPointFragment {

            val fragment = ConfigureAccessPointFragment()
            fragment.viewModelLateInit = model

            fragment.installationViewModel = installationViewModel
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_VIEW_MODEL, model)

            fragment.arguments = bundle

            return fragment
        }
    }


    private lateinit var viewModelLateInit: ConfigureAccessPointViewModel
    /**
     * Prefers the model parcelled into the arguments and falls back to the field set by
     * getInstance only when the arguments hold no model under EXTRA_VIEW_MODEL.
     */
    internal val viewModel: ConfigureAccessPointViewModel by lazy {
        requireArguments().getParcelable(EXTRA_VIEW_MODEL) ?: viewModelLateInit
    }

    private lateinit var installationViewModel: InstallViewModel
    private var map: GoogleMap? = null
    /**
     * Created once with the fragment and reused: setupClientFragment swaps its view model rather
     * than building a new list fragment.
     */
    private val modelEditClientListFragment: ModelEditItemListFragment<Client> =
        ModelEditItemListFragment<Client>().apply {
            isNestedScrollingEnabled = true
            hideLoaderOnFinish = false
        }

    var binding: ConfigureAccessPointFragmentBinding? = null
    var fragmentComponentsAndDetails: AccessPointComponentsAndDetailsFragment? = null
        private set

    var listener: Listener? = null
        private set

    /**
     * The access point index fills the "idx" placeholder of the localized install title.
     */
    override val title: String?
        get() = getLocalized(
            R.string.install_smart_title,
            mapOf("idx" to viewModel.accessPointIdx.toString()))

    override fun canGoBack(): Boolean {
        return false
    }

    override val accessPointComponentsAndDetailsViewModel: AccessPointComponentsAndDetailsViewModel
        get() = viewModel.componentsAndDetailsViewModel
    /**
     * This screen never supplies an advanced edit view model to the child fragment.
     */
    override val accessPointAdvancedViewModel: AdvancedAccessPointEditItemViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)
        // Set on the shared components view model before the child fragment is pushed at the end
        // of this method, so the child sees both flags from its first setup.
        accessPointComponentsAndDetailsViewModel.isInstallation = true
        accessPointComponentsAndDetailsViewModel.hasConfirmButton = true

        val binding = ConfigureAccessPointFragmentBinding.inflate(
            inflater,
            container,
            false
        ).also {
            this.binding = it
        }

        // Lets the view model redraw the map and rebuild both address pickers, which take the
        // current siteAddress and address only when they are set up.
        viewModel.updateMap = {
            initAddressMap()
            setupAddressSearchDialogFragment()
        }

        binding.apply {
            viewModel = this@ConfigureAccessPointFragment.viewModel
            installationViewModel = this@ConfigureAccessPointFragment.installationViewModel

            // Each map callback keeps the map, locks rotation and zoom gestures and draws the
            // current address, so taps on the map cannot change what it shows.
            editAccessPointLayout.mapView.getMapAsync { map ->
                this@ConfigureAccessPointFragment.map = map

                //        Map Configuration
                map.uiSettings.isRotateGesturesEnabled = false
                map.uiSettings.isZoomGesturesEnabled = false

                initAddressMap()
            }

            //expanded card site
            editAccessPointLayout.root.setPadding(0, 0, 0, 0)
            editAccessPointLayout.autoCompleteSite.applyExpandableLayout(
                editAccessPointLayout.expandableLayoutSite
            )
            editAccessPointLayout.autoCompleteSite.setup(
                SiteSearchDialogFragment().apply { this.addAsActivity = false },
                true,
                this@ConfigureAccessPointFragment.childFragmentManager
            )
            // The site picker counts as valid as soon as any site item is chosen.
            editAccessPointLayout.autoCompleteSite.validationListener = (
                object : HeaderAndAutoCompleted.ValidationListener {
                    override fun isValid(item: SCGenericModel?): Boolean {
                        return item != null
                    }

                    override fun onShowValidationRules() {}
                })

            //expanded card client
            editAccessPointLayout.autoCompleteClient.applyExpandableLayout(
                editAccessPointLayout.expandableLayoutClient
            )

            editAccessPointLayout.autoCompleteClient.setup(
                ClientSearchDialogFragment().apply { this.addAsActivity = false },
                true,
                this@ConfigureAccessPointFragment.childFragmentManager
            )

            this@ConfigureAccessPointFragment.viewModel.onReloadClient = {
                setupClientFragment()
            }

            // Client validity comes from the view model's own check; the item passed in is
            // ignored.
            editAccessPointLayout.autoCompleteClient.validationListener = (
                object : HeaderAndAutoCompleted.ValidationListener {
                    override fun isValid(item: SCGenericModel?): Boolean {
                        return this@ConfigureAccessPointFragment.viewModel.isClientValid()
                    }

                    override fun onShowValidationRules() {}
                })

            // Runs before pushChild, so the list fragment already has its view model when it is
            // added; later calls through onReloadClient reload it in place.
            setupClientFragment()

            this@ConfigureAccessPointFragment.pushChild(
                R.id.child_container_client,
                this@ConfigureAccessPointFragment.modelEditClientListFragment
            )

            setupAddressSearchDialogFragment()

            // The map stays hidden until initAddressMap finds coordinates for the address.
            editAccessPointLayout.mapView.visibility = View.GONE

            //        Map Initial
            editAccessPointLayout.mapView.onCreate(savedInstanceState)
            editAccessPointLayout.mapView.getMapAsync { map ->
                this@ConfigureAccessPointFragment.map = map

                //        Map Configuration
                map.uiSettings.isRotateGesturesEnabled = false
                map.uiSettings.isZoomGesturesEnabled = false

                initAddressMap()
            }

            // Lets the view model open or close the site card after the user picks an item.
            // As on the edit screen, a picked site without a name opens its card to be filled in.
            this@ConfigureAccessPointFragment.viewModel.expandOrCollapseSiteCardAfterSelection = { site: Site? ->
                if (site != null && site.name?.isEmpty() == true) {
                    editAccessPointLayout.autoCompleteSite.expand()
                } else {
                    editAccessPointLayout.autoCompleteSite.collapse()
                }
            }
            // Only a client whose referentName is non-null and empty expands the card; a null
            // client or a null referentName gives null == true, which is false, so the card
            // collapses.
            this@ConfigureAccessPointFragment.viewModel.expandOrCollapseClientCardAfterSelection = { client: Client? ->
                if (client?.referentName?.isEmpty() == true) {
                    editAccessPointLayout.autoCompleteClient.expand()
                } else {
                    editAccessPointLayout.autoCompleteClient.collapse()
                }
            }

            initTimezoneSpinner()

            // Expanding one form box collapses the others
            editAccessPointLayout.formBoxSite.formBox.onExpandedListener = {
                editAccessPointLayout.formBoxAccessPoint.formBox.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
            }
            // Unlike the other two boxes, the place box leaves the child fragment's components and
            // details boxes as they are.
            editAccessPointLayout.formBoxPlace.formBox.onExpandedListener = {
                editAccessPointLayout.formBoxSite.formBox.collapse()
                editAccessPointLayout.formBoxAccessPoint.formBox.collapse()
            }
            editAccessPointLayout.formBoxAccessPoint.formBox.onExpandedListener = {
                editAccessPointLayout.formBoxSite.formBox.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
            }

            buttonComplete.setOnClickListener { view ->
                this@ConfigureAccessPointFragment.saveAndFinalize()
            }

            // The offline check returns before any progress dialog is shown, and completion, which
            // lets the box move on, runs only after saveClientAndSite reports no error.
            editAccessPointLayout.formBoxSite.formBox.onNextClickListener = (object : FormBoxView.OnNextClickListener {
                override fun onNextClicked(completion: () -> Unit) {
                    hideKeyboard()
                    if (!SCUtils.isNetworkAvailable()) {
                        showOkAlertDialog(
                            messageLabelResId = R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                            titleLabelResId = R.string.generic_warning
                        )
                        return
                    }
                    showProgressDialog()
                    this@ConfigureAccessPointFragment.viewModel.saveClientAndSite { error: Throwable? ->
                        hideProgressDialog()
                        if (error != null) {
                            showOkAlertDialog(
                                error.getJWErrorMessageLabel(),
                                R.string.error_generic_message,
                                R.string.generic_error)
                        } else {
                            completion()
                        }
                    }

                }
            })

            // Same gate as the site box: nothing is saved offline, and the box advances only when
            // saveAccessPoint finishes without an error.
            editAccessPointLayout.formBoxAccessPoint.formBox.onNextClickListener = (object : FormBoxView.OnNextClickListener {
                override fun onNextClicked(completion: () -> Unit) {
                    hideKeyboard()
                    if (!SCUtils.isNetworkAvailable()) {
                        showOkAlertDialog(
                            messageLabelResId = R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                            titleLabelResId = R.string.generic_warning
                        )
                        return
                    }
                    showProgressDialog()
                    this@ConfigureAccessPointFragment.viewModel.saveAccessPoint(false) { error: Throwable? ->
                        hideProgressDialog()
                        if (error != null) {
                            showOkAlertDialog(
                                error.getJWErrorMessageLabel(),
                                R.string.install_error_creatingAccessPoint,
                                R.string.generic_error)
                        } else {
                            completion()
                        }
                    }
                }
            })
        }

        // The reference is kept so the form-box listeners can reach the child's binding; every
        // such access is null-safe, since that binding may not exist yet.
        val fragment = AccessPointComponentsAndDetailsFragment().also {
            this.fragmentComponentsAndDetails = it
        }

        this.pushChild(
            R.id.child_container,
            fragment
        )

        return binding.root
    }

    /**
     * Requires the view model's site to carry a client: the !! below throws NullPointerException
     * when the site or its client is null. Each item list the editor produces goes to the list
     * fragment and re-runs the client picker's validation, and each edited field is passed on to
     * viewModel.onClientEdited.
     */
    private fun setupClientFragment() {
        binding?.editAccessPointLayout?.autoCompleteClient?.collapse()

        val client: Client? = viewModel.item.site?.client
        val editClientEditItemListViewModel: ClientEditItemListViewModel =
            ClientEditItemListViewModel(
                client!!,
                { items: List<ModelItem> ->
                    modelEditClientListFragment.invoke(items)
                    binding?.editAccessPointLayout?.autoCompleteClient?.check()
                },
                {}
            )
        editClientEditItemListViewModel.onSetValue = { name, value ->
            viewModel.onClientEdited(name, value)
        }

        viewModel.editClientEditItemListViewModel = editClientEditItemListViewModel
        modelEditClientListFragment.viewModel = editClientEditItemListViewModel

        // On the first call the fragment is not added yet, so the adapter reset and reload happen
        // only on later calls, such as a client reload.
        if (modelEditClientListFragment.isAdded) {
            modelEditClientListFragment.resetAdapter(childFragmentManager)
            modelEditClientListFragment.load()
        }

    }

    /**
     * Returns without effect when no view is bound. Both pickers are built around the view model's
     * current addresses, which is why updateMap calls this again, and a picked item that is not
     * AddressInformation reaches the view model as null.
     */
    private fun setupAddressSearchDialogFragment() {
        val binding = this.binding ?: return
        binding.editAccessPointLayout.autoCompleteSiteAddress.setup(
            AddressSearchDialogFragment.getInstance(viewModel.siteAddress),
            false,
            this@ConfigureAccessPointFragment.childFragmentManager,
            ) { _, item -> viewModel.onSiteAddressSelectedListener.onItemSelected(item as? AddressInformation?) }

        // Cleared in onDestroy, so the picker does not keep a reference to this fragment after it
        // is destroyed.
        binding.editAccessPointLayout.autoCompleteSiteAddress.getParentFragment = {
            this@ConfigureAccessPointFragment
        }

        binding.editAccessPointLayout.autoCompleteAddress.setup(
            AddressSearchDialogFragment.getInstance(viewModel.address),
            false,
            this@ConfigureAccessPointFragment.childFragmentManager,
        ) { _, item -> viewModel.onAddressSelectedListener.onItemSelected(item as? AddressInformation?) }

        binding.editAccessPointLayout.autoCompleteAddress.getParentFragment = {
            this@ConfigureAccessPointFragment
        }
    }


    /**
     * The MapView needs the host's lifecycle calls forwarded; each override below passes its
     * matching call through to it.
     */
    override fun onStart() {
        super.onStart()
        binding?.editAccessPointLayout?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Re-registered on each resume, so the install view model and its network setup view model
        // report to whichever instance is currently showing.
        installationViewModel.listener = this
        installationViewModel.radioListener = this
        installationViewModel.deviceNetworkSetupViewModel.listenerOnSelectWiFiNetwork = this
        installationViewModel.deviceNetworkSetupViewModel.listenerOnNetworkModeChange = this

        setTitle()
        // The child's form boxes are linked here rather than in onCreateView, where the child's
        // binding may still be missing; a box whose binding is still null is skipped by the safe
        // calls.
        fragmentComponentsAndDetails
            ?.binding
            ?.formBoxComponents?.formBox
            ?.onExpandedListener = {
                binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
                binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
            }

        fragmentComponentsAndDetails
            ?.binding
            ?.formBoxDetails?.formBox
            ?.onExpandedListener = {
                binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
                binding?.editAccessPointLayout?.formBoxAccessPoint?.formBox?.collapse()
                fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
            }

        binding?.apply {
            editAccessPointLayout.mapView.onResume()

            // Chains the boxes in order: site leads to access point, and access point leads to the
            // child's components box, which may be null.
            editAccessPointLayout.formBoxSite.formBox.setup(
                editAccessPointLayout.innerFormLayoutContainerSite,
                editAccessPointLayout.formBoxAccessPoint.formBox
            )

            editAccessPointLayout.formBoxAccessPoint.formBox.setup(
                editAccessPointLayout.innerFormLayoutContainerAccessPoint,
                fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox
            )
        }

        // The model is reloaded on every resume, not only on first display.
        load()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the container activity doesn't implement it
        listener = try {
            activity as? Listener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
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

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.install, menu)

        val item = menu.findItem(R.id.done)
        item?.title = getLocalized(R.string.generic_confirm).uppercase()
        item?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.done -> {
                saveAndFinalize()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Order: validate and save, then let the child ask about marking the installation complete,
     * then report to the Listener; a null answer counts as false, and nothing is reported while
     * the child reference is null.
     */
    private fun saveAndFinalize() {
        this.save {
            this@ConfigureAccessPointFragment.fragmentComponentsAndDetails
                ?.askToSetInstallationAsCompleted { notifyInstallationCompleted: Boolean?, popView: Boolean ->
                    listener?.onAccessPointConfigurationSaved(viewModel, notifyInstallationCompleted == true, popView)
                }
        }
    }

    /**
     * The progress dialog stays up after loading while the components view model is still
     * uploading a picture.
     */
    private fun load() {
        showProgressDialog()
        viewModel.load { _ ->

            this@ConfigureAccessPointFragment.activity?.invalidateOptionsMenu()
            if (!viewModel.componentsAndDetailsViewModel.isUploadingPicture) {
                hideProgressDialog()
            }

        }
    }

    /**
     * Resets to the no-coordinates state first: the old marker is cleared, the map hidden and the
     * separator shown. Only an address with latLng then gets a red marker, a camera move to zoom
     * 12, a visible map and a hidden separator. When the map is not ready yet, marker and camera
     * calls are skipped but visibility is still set.
     */
    private fun initAddressMap() {

        map?.clear()
        binding?.editAccessPointLayout?.autoCompleteAddress?.showSeparator()
        binding?.editAccessPointLayout?.mapView?.visibility = View.GONE

        viewModel.address?.latLng?.let { latLng ->

            map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )

            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(latLng)
                        .zoom(12f)
                        .build()
                )
            )

            binding?.editAccessPointLayout?.mapView?.visibility = View.VISIBLE
            binding?.editAccessPointLayout?.autoCompleteAddress?.hideSeparator()
        }

        activity?.invalidateOptionsMenu()

    }

    override fun onDestroy() {
        super.onDestroy()

        binding?.editAccessPointLayout?.mapView?.onDestroy()
        binding?.editAccessPointLayout?.autoCompleteSiteAddress?.getParentFragment = null
        binding?.editAccessPointLayout?.autoCompleteAddress?.getParentFragment = null
    }

    private fun initTimezoneSpinner() {
        // The !! requires a logged-in user in settings, whose locale names the time zones. Each
        // entry reads "<id> (<short name>)", for example "Europe/Paris (CET)" for an English
        // locale, and its spinner position equals its index in viewModel.timeZones, which
        // onDeviceTimeZoneChanged receives.
        val locale = Locale(settings.getUser()!!.locale)
        binding?.editAccessPointLayout?.spinnerTimeZones?.setup(
            viewModel.timeZones.map { timeZone ->
                "${timeZone.id} (${timeZone.getDisplayName(false, TimeZone.SHORT, locale)})"
            },
            this
        )

        binding?.editAccessPointLayout?.spinnerTimeZones?.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, view: View?, position: Int) {
                viewModel.onDeviceTimeZoneChanged(position)
            }
        })

        // The stored selection is applied as a spinner position after the listener is attached.
        viewModel.deviceSelectedTimeZone?.toInt()?.let {
            binding?.editAccessPointLayout?.spinnerTimeZones?.setSelection( it )
        }

    }

    /**
     * Invalid input shows the missing-fields warning and saves nothing. After a save attempt, the
     * edit checkers are reset whether or not it failed, and onSuccessfullySaved runs only when no
     * error came back.
     */
    private fun save(onSuccessfullySaved: () -> Unit) {
        hideKeyboard()

        if (viewModel.isValid()) {
            showProgressDialog()

            viewModel.save { e: Throwable? ->
                viewModel.resetDidEditCheckers()
                hideProgressDialog()
                if (e != null) {
                    showOkAlertDialog(
                        e.getJWErrorMessageLabel(),
                        R.string.install_error_creatingAccessPoint,
                        R.string.generic_error)
                } else {
                    onSuccessfullySaved()
                }
            }

        } else {
            showOkAlertDialog(
                messageLabelResId = R.string.generic_message_fillInMissingFields,
                titleLabelResId = R.string.generic_warning)
        }
    }

    /**
     * When the child needs an access point before it can go on, the same validated save runs with
     * the child's completion.
     */
    override fun onAccessPointCreationNeeded(completion: () -> Unit) {
        save(completion)
    }

    /**
     * Inside InstallActivity, going back returns to the device list instead of the default
     * behavior.
     */
    override fun runGoBack() {
        if (this.activity is InstallActivity) {
            (this.activity as InstallActivity).backToDevices()
        }
        else {
            super.runGoBack()
        }
    }

    /**
     * The given completion is not invoked; this flow ends through saveAndFinalize's Listener call.
     */
    override fun saveBeforeGoBack(completion: () -> Unit) {
        this.saveAndFinalize()
    }

    /**
     * Once the access points are loaded, device installation starts straight away.
     */
    override fun onAccessPointsLoaded() {
        hideProgressDialog()
        proceedToReport()
    }

    override fun onAccessPointLoaded(model: ConfigureAccessPointViewModel) {
        hideProgressDialog()
    }

    fun proceedToReport() {
        showProgressDialog()
        installationViewModel.installDevice(null)
    }

    /**
     * Without an activity no dialog can be shown, so the error is dropped. With a message, the
     * localized messageId text is prefixed unless it is the generic error: messageId X and message
     * "timeout" give "<X text> timeout". The dialog cannot be cancelled, and with finish set, OK
     * also closes the activity.
     */
    override fun onError(message: String?, messageId: Int, isWarning: Boolean, finish: Boolean) {
        val context = this.activity ?: return

        var text = ""
        if (message == null) {
            text = "" + getLocalized(messageId)
        }
        else {
            if (messageId != R.string.error_generic_message) {
                text += getLocalized(messageId) + " "
            }

            text += message
        }

        hideProgressDialog()

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(
            getLocalized(
                if (isWarning) R.string.generic_warning
                else R.string.generic_error)
        )
        builder.setMessage(text)
        builder.setPositiveButton(
            getLocalized(R.string.generic_ok)
        ) { dialog, _ ->
            dialog.dismiss()

            if (finish) {
                context.finish()
            }
        }
        builder.show()
    }

    /**
     * Closes the Wi-Fi setup and network info dialogs, looked up by tag, if either is open.
     */
    override fun onDisconnected() {
        (childFragmentManager.findFragmentByTag("setupWifiNetwork") as? SetupWifiNetworkFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("networkInfo") as? NetworkInfoFragment)?.dismiss()
    }

    override fun onSucceededToInstall() {
        (activity as? InstallActivity)?.forwardToReport()
    }

    /**
     * The progress dialog is hidden before the pairing prompt so both are not shown at once.
     */
    override fun onPairNeeded() {
        hideProgressDialog()
        PairNeededFragment.getInstance(installationViewModel.bluetoothDevice)
            .show(childFragmentManager, "pairNeeded")
    }

    /**
     * Tracing the cases: with no network mode and a replacement device, it proceeds at once; with
     * no mode otherwise, the user is asked, and "yes" proceeds while "no" stops with the progress
     * already hidden. With a mode selected, a count of 0 installed non-replaceable access points
     * proceeds directly, while a count of 2 opens the save-and-check dialog.
     */
    override fun onSaveNetwork() {
        hideProgressDialog()
        val deviceNetworkSetupViewModel = installationViewModel.deviceNetworkSetupViewModel
        deviceNetworkSetupViewModel.saveAPN = true

        // The second flag tells whether no network mode was selected
        val completion: (Boolean, Boolean) -> Unit = { proceed, isNoneSelected ->
            if (isNoneSelected) {
                if (proceed) {
                    onProceedAfterNetworkConfiguration(false)
                }
            }
            else {
                if (installationViewModel.installedAndNotReplaceableAccessPointsCount == 0) {
                    onProceedAfterNetworkConfiguration(false)
                }
                else {
                    SaveAndCheckNetworkConfigurationFragment.getInstance(deviceNetworkSetupViewModel, true)
                        .show(childFragmentManager, "saveAndCheckNetwork")
                }
            }
        }

        if (deviceNetworkSetupViewModel.isNoneSelected()) {
            if (installationViewModel.replacingDevice) {
                completion(true, true)
            }
            else {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getLocalized(R.string.generic_warning))
                builder.setMessage(getLocalized(R.string.install_warning_noNetworkModeSelected))
                builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                    dialog.dismiss()
                    completion(true, true)
                }
                builder.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                    dialog.dismiss()
                    completion(false, true)
                }
                builder.create().show()
            }
        }
        else {
            completion(true, false)
        }
    }

    override fun onSelectWiFiNetwork() {
        InstallUtils.onSelectWiFiNetwork(this, installationViewModel.deviceNetworkSetupViewModel)
    }

    /**
     * Closes the save-and-check dialog if it is open; a cancel only hides the progress dialog,
     * otherwise the install view model is told the step is complete.
     */
    override fun onProceedAfterNetworkConfiguration(canceled: Boolean) {
        (childFragmentManager.findFragmentByTag("saveAndCheckNetwork") as? SaveAndCheckNetworkConfigurationFragment)?.dismiss()

        if (canceled) {
            hideProgressDialog()
        }
        else {
            installationViewModel.onCompleted()
        }
    }

    /**
     * A device replacement ends with a success alert.
     */
    override fun onDeviceReplacedForAccessPoints() {
        hideProgressDialog()
        showOkAlertDialog(
            messageLabelResId = R.string.install_smart_replaceDeviceForAccessPoint_success,
            titleLabelResId = R.string.generic_success)
    }

    /**
     * This method and the ones below hand the dialogs and BLE requests to InstallUtils, with this
     * fragment as the host.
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

    /**
     * This screen ignores both network mode updates.
     */
    override fun networkModeChangedToNone() {}

    override fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>) {}

    /**
     * Implemented by the host activity to learn that the configuration was saved, whether
     * installation should be marked complete, and whether to pop the view.
     */
    interface Listener {
        fun onAccessPointConfigurationSaved(
            viewModel: ConfigureAccessPointViewModel,
            notifyInstallationCompleted: Boolean,
            popView: Boolean
        )
    }

}

/*
 * Shows and edits one access point's timer profile on two tabs, and sends it to the device,
 * renames it, clears it, archives it or imports into it. The profile, the access point and an
 * optional Bluetooth device arrive as fragment arguments. They feed two view models: one tracks
 * the access point's connectivity and the other holds the profile state and the send use case,
 * alongside the name, time band, special day and function view models. Archive and import open
 * child dialogs, and their results come back through fragment-result listeners that onCreate
 * registers. The connectivity view model follows this fragment's resume, pause and destroy
 * callbacks.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUIInteraction
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.accesspoint.usecase.sendtimeband.default_.SendTimebandDefaultAPIs
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileDetailViewModel
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.timeband.archive_timeband.ArchiveTimerProfileDialogFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileBaseFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileCommonDetailFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileFunctionsFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileSpecialDaysFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileTimebandsFragment
import com.dorrodor.timeband.edit_timeband.viewmodel.AccessPointTimerProfileViewModelFactory
import com.dorrodor.timeband.import_timeband.SearchTimerProfileDialogFragment
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessPointTimerProfileDetailFragment : TimerProfileCommonDetailFragment() {

    /**
     * The argument keys are shared by newInstance and the lazy properties below, so a value
     * written under one key must be read back under the same key.
     */
    companion object {
        private const val INITIAL_TIMER_PROFILE = "initialProfile"
        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"
        const val READ_ONLY = "readOnly"
        /**
         * Builds the fragment with its arguments. bluetoothDevice may be null, in which case
         * connectivityViewModel receives no device. readOnly only narrows editing and never grants
         * it.
         */
        fun newInstance(
            initialProfile: AccessPointTimerProfile,
            accessPoint: AccessPoint,
            bluetoothDevice: JWBleDevice?,
            readOnly: Boolean
        ): AccessPointTimerProfileDetailFragment {
            return AccessPointTimerProfileDetailFragment().apply {
                arguments = bundleOf(
                    INITIAL_TIMER_PROFILE to initialProfile,
                    ACCESS_POINT to accessPoint,
                    BLE_DEVICE to bluetoothDevice,
                    READ_ONLY to readOnly
                )
            }
        }
    }

    /**
     * Read lazily from the arguments as a Serializable. It is first touched after arguments exist,
     * and a missing value fails the cast.
     */
    private val initialProfile by lazy {
        requireArguments().getSerializable(INITIAL_TIMER_PROFILE) as AccessPointTimerProfile
    }

    private val accessPoint by lazy { requireArguments().getSerializable(ACCESS_POINT) as AccessPoint }

    /**
     * The editable flag passed here is true only when the user has EDIT_TIMER_PROFILE permission
     * on the access point, the READ_ONLY argument is not true and myUuidm is set. A missing or
     * non-Boolean READ_ONLY value counts as not read-only.
     */
    override val factory: AccessPointTimerProfileViewModelFactory by lazy {
        AccessPointTimerProfileViewModelFactory(
            initialProfile,
            accessPoint,
            AccessPointPermissionsManager(accessPoint.scId).can(AccessPointPermissionsManager.Action.EDIT_TIMER_PROFILE) && requireArguments().getSerializable(
                READ_ONLY
            ) as? Boolean != true && accessPoint.myUuidm != null,
            this
        )
    }

    /**
     * The profile index fills the name placeholder, so index 3 gives the name "T3" inside the
     * localized title.
     */
    override val title: String
        get() = JWLocalizer.get(
            R.string.common_label_TIMEBAND_configuration_title_edit,
            context,
            mapOf("name" to "T${initialProfile.idx}")
        )

    /**
     * The device argument is cast with as?, so a missing device or one that is not an access
     * automation device yields null instead of throwing.
     */
    private val connectivityViewModel: AccessPointEmptyViewModel by lazy {
        AccessPointEmptyViewModel(
            accessPoint,
            requireArguments().getParcelable<Parcelable>(BLE_DEVICE) as? JWAccessAutomationBleDevice
        )
    }

    /**
     * Created on first access through the viewModels factory. It wires the sub view models, the
     * timeband service and a send use case. That use case gets BLE bound to this access point and
     * its connectivity view model, plus a lambda that builds the MQTT security plugin from the
     * value it is given.
     */
    override val viewModel: AccessPointTimerProfileDetailViewModel by viewModels {
        AccessPointTimerProfileDetailViewModel.getFactory(
            initialProfile,
            accessPoint,
            nameViewModel,
            timebandsViewModel,
            specialDaysViewModel,
            functionsViewModel,
            JWServicesFactory.AccessAutomation.timebandService,
            SendTimebandUseCase(
                SendTimebandDefaultAPIs(),
                CommonDefaultSSE(),
                CommonDefaultBLE(accessPoint, connectivityViewModel),
                { MqttEndToEndSecurityPluginImpl.create(it) }
            ),
            this
        )
    }

    /**
     * Returns null whenever the view binding is absent, for example before onViewCreated or after
     * the view is destroyed.
     */
    fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? {
        return binding?.layoutAccessPointNotPaired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        functionsViewModel
        // Starts connectivity tracking before any view exists. onDestroy pairs this with onDestroy
        // on the same view model.
        connectivityViewModel.onCreate()
        // Archive dialog result
        childFragmentManager.setFragmentResultListener(
            ArchiveTimerProfileDialogFragment.ARCHIVE_TIMEBAND,
            this
        ) { _, bundle ->
            if (bundle.getBoolean(ArchiveTimerProfileDialogFragment.DONE)) {
                // Only a result whose DONE flag is true shows the success alert. Other results are
                // ignored silently.
                showOkAlertDialog(
                    R.string.common_label_TIMEBAND_archivePopup_success,
                    R.string.generic_success
                )
            }
        }

        // The import result replaces the time bands and special days with the chosen archive. If
        // the bundle holds no TimerProfileArchive, both are imported as empty lists. The visible
        // pages are then refreshed so they show the new data.
        childFragmentManager.setFragmentResultListener(SearchTimerProfileDialogFragment.IMPORT_TIMEBAND, this)
        { _, bundle ->
            (bundle.getSerializable(SearchTimerProfileDialogFragment.SELECTED_TIMER_PROFILE) as? TimerProfileArchive).apply {
                timebandsViewModel.import(this?.timeBands ?: emptyList())
                specialDaysViewModel.import(this?.specialDays ?: emptyList())
                refreshAllFragmentsUI()
            }
        }
    }

    /**
     * The actions are shown in the toolbar when there is room in installer mode, and are otherwise
     * placed in the overflow menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_access_point_timer_profile, menu)
        val showAsActionMode = if (AvailableFeaturesChecker.isInstallerMode()) {
            MenuItem.SHOW_AS_ACTION_IF_ROOM
        } else {
            MenuItem.SHOW_AS_ACTION_NEVER
        }
        // Archive and import are configured only for non-function profiles. For function profiles
        // those items keep the state they were inflated with.
        if (!viewModel.isFunctionType) {
            val archiveItem = menu.findItem(R.id.archive)
            archiveItem?.isVisible = viewModel.isEditable
            archiveItem?.icon = SCUtils.getDrawableFromResID(context, R.drawable.ic_archive)
            archiveItem?.setShowAsAction(showAsActionMode)
            archiveItem?.title = getLocalized(R.string.common_label_ARCHIVE).uppercase()

            val importItem = menu.findItem(R.id.import_data)
            importItem?.isVisible = viewModel.isEditable
            importItem?.icon = SCUtils.getDrawableFromResID(context, R.drawable.ic_download)
            importItem?.setShowAsAction(showAsActionMode)
            importItem?.title = getLocalized(R.string.common_label_IMPORT).uppercase()
        }

        // Send, like clean, archive and import, is visible only when the profile is editable.
        menu.findItem(R.id.send).apply {
            isVisible = viewModel.isEditable
            title = getLocalized(R.string.generic_send).uppercase()
            setupStyle()
        }
        menu.findItem(R.id.clean).apply {
            title = getLocalized(R.string.common_label_CLEAR).uppercase()
            isVisible = viewModel.isEditable
            icon = SCUtils.getDrawableFromResID(context, R.drawable.ic_delete_black)
            setShowAsAction(showAsActionMode)
        }
    }

    /**
     * Each handled item consumes the event by returning true. Unknown ids fall back to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.send -> {
                send()
                true
            }
            item.itemId == R.id.clean -> {
                askToClear()
                true
            }
            item.itemId == R.id.archive -> {
                archive()
                true
            }
            item.itemId == R.id.import_data -> {
                import()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is nothing to set up, so the rest of the view wiring is skipped.
        val safeBinding = binding ?: return
        safeBinding.viewPager.adapter = PagerAdapter(view.context, childFragmentManager, viewModel)
        // Swipe paging is turned off, so pages change only through the linked tabs.
        safeBinding.viewPager.scrollEnabled = false
        safeBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Nothing to do
            }

            // Updates the chip to match the page. Page 0 shows the wide label of the day selected
            // in the functions or time bands view model, or an empty string if no day matches.
            // Page 1 shows the selected month's label, a space and the selected year.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    refreshNameChip(
                        if (viewModel.isFunctionType) TimebandDay.sortedForUIAllDays.firstOrNull { it == functionsViewModel.currentSelectedDay }
                            ?.let { JWLocalizer.get(it.wideLabelResId, context) }
                            ?: "" else TimebandDay.sortedForUIAllDays.firstOrNull { it == timebandsViewModel.currentSelectedDay }
                            ?.let { JWLocalizer.get(it.wideLabelResId, context) }
                            ?: ""
                    )
                } else if (position == 1) {
                    (JWLocalizer.get(specialDaysViewModel.currentSelectedMonth.labelResId, context) + " " + specialDaysViewModel.currentSelectedYear).let {
                        refreshNameChip(it)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Nothing to do
            }
        })
        safeBinding.tabs.setupWithViewPager(safeBinding.viewPager)

        // The name is optional, and the validator accepts every value, including an empty one.
        safeBinding.headerName.setMandatory(false)
        safeBinding.headerName.validationListener = (object : HeaderAndEditTextView.ValidationListener {
            override fun isValid(value: String): Boolean = true
        })

        // The enable switch is shown only for function profiles. It starts from the view model's
        // value and is locked when the profile is not editable.
        safeBinding.headerSwitch.setVisibility(if (viewModel.isFunctionType.not()) View.GONE else View.VISIBLE)
        HeaderAndSwitchView.setValue(safeBinding.headerSwitch, viewModel.isEnabled)
        safeBinding.headerSwitch.setEnabled(viewModel.isEditable)
        safeBinding.headerSwitch.setListener(object : HeaderAndSwitchView.HeaderAndSwitchListener {
            override fun onChecked(value: Boolean) {
                viewModel.setIsEnabled(value)
            }
        })
        // Sets the invalid-functions banner once at creation. Later updates come from the property
        // callback below.
        refreshErrorView()

        functionsViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only acceptButtonVisible refreshes the invalid-functions banner; every other change
                // notification is ignored.
                if (propertyId == BR.acceptButtonVisible) {
                    refreshErrorView()
                }
            }
        })

        // Hands the connectivity view model to the layout binding, which drives the not-paired
        // notification.
        safeBinding.connectivityViewModel = connectivityViewModel
        bindingAccessPointNotPaired()?.buttonPair?.setOnClickListenerWithCheckAction(this) {
            // Opens the pair flow only when the access point allows the pair-needed screen.
            // Otherwise the user is warned that the access point is unreachable.
            if (PairNeededFragment.canShowPairNeededFragment(connectivityViewModel.accessPoint)) {
                onPairNeeded()
            } else {
                showOkAlertDialog(
                    R.string.accessPoint_details_notPaired_notReachable,
                    R.string.generic_warning
                )
            }
        }
    }

    /**
     * The resumed flag and the context are set here and cleared on pause and destroy, so the
     * connectivity view model holds a context only while the fragment is alive.
     */
    override fun onResume() {
        super.onResume()
        connectivityViewModel.resumed = true
        connectivityViewModel.context = context
    }

    override fun onPause() {
        super.onPause()
        connectivityViewModel.resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityViewModel.context = null
        connectivityViewModel.onDestroy(false)
    }

    /**
     * Unsaved edits prompt for confirmation: "stay here" just dismisses, and "yes" goes back. With
     * no context, no dialog appears and nothing happens. Without edits the fragment goes back at
     * once.
     */
    override fun alertBeforeGoBack() {
        if (viewModel.isEdited()) {
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(getLocalized(R.string.generic_warning))
                    .setMessage(getLocalized(R.string.common_label_TIMEBAND_automation_exitWithoutSaving))
                    .setPositiveButton(getLocalized(R.string.generic_stayHere)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNeutralButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                        dialog.dismiss()
                        runGoBack()
                    }
                    .create()
                    .show()
            }
        } else {
            runGoBack()
        }
    }

    /**
     * Validates first: the profile's emptiness and, for function profiles, invalid functions go
     * into isValidForSend. Only VALID starts a network or device operation, under a progress
     * dialog.
     */
    fun send() {
        val emptyProfile = viewModel.isEmpty()
        val invalidFunctions = areFunctionsInvalid()
        when (viewModel.isValidForSend(emptyProfile, invalidFunctions)) {
            AccessPointTimerProfileDetailViewModel.SendValidity.VALID -> {
                showProgressDialog()
                val (profile, ap, type) = viewModel.sendParameters
                // Shared ending for every outcome. On the UI thread it hides the loader and shows
                // an alert. A non-null localizedMessage wins over messageResId. Tapping the button
                // finishes the activity only when backToList is true.
                val hideLoaderAndShowAlertInMainThread =
                    { localizedMessage: String?, messageResId: Int, titleResId: Int, buttonResId: Int, backToList: Boolean ->
                        runOnUiThread {
                            hideProgressDialog()
                            val messageToShow = localizedMessage ?: getLocalized(messageResId)
                            android.app.AlertDialog.Builder(
                                context
                            )
                                .setTitle(getLocalized(titleResId))
                                .setMessage(messageToShow)
                                .setPositiveButton(getLocalized(buttonResId)) { _, _ ->
                                    if (backToList) activity?.finish()
                                }
                                .create()
                                .show()
                        }
                    }
                // When only the name changed, a rename call replaces the full send. Both success
                // and failure finish the activity after the alert.
                if (viewModel.isOnlyRenamed()) {
                    // Rename the profile
                    viewModel.renameProfile(
                        ap.scId,
                        profile.idx,
                        nameViewModel.currentName
                    ) { success, _ ->
                        if (success) {
                            hideLoaderAndShowAlertInMainThread(
                                null,
                                R.string.common_label_TIMEBAND_rename_success,
                                R.string.generic_success,
                                R.string.generic_ok,
                                true
                            )
                        } else {
                            hideLoaderAndShowAlertInMainThread(
                                null,
                                R.string.common_label_TIMEBAND_rename_error,
                                R.string.generic_error,
                                R.string.generic_close,
                                true
                            )
                        }
                    }
                } else {
                    // Maps each use case result to an alert. Only Failure keeps the user on this
                    // screen, showing the throwable's error label when one exists. NotAuthorized,
                    // Success and Timeout all return to the list. Timeout uses the send error
                    // message with a warning title.
                    val completion: (SendTimebandUseCase.Result) -> Unit = {
                        when (it) {
                            is SendTimebandUseCase.Result.Failure -> {
                                hideLoaderAndShowAlertInMainThread(
                                    it.throwable.getJWErrorMessageLabel(),
                                    R.string.common_label_TIMEBAND_send_error,
                                    R.string.generic_error,
                                    R.string.generic_close,
                                    false
                                )
                            }
                            is SendTimebandUseCase.Result.NotAuthorized -> {
                                hideLoaderAndShowAlertInMainThread(
                                    null,
                                    R.string.accessPoint_details_error_notPermitted,
                                    R.string.generic_error,
                                    R.string.generic_close,
                                    true
                                )
                            }
                            is SendTimebandUseCase.Result.Success -> {
                                // A reset success and a normal send success get different
                                // messages, chosen by isReset.
                                hideLoaderAndShowAlertInMainThread(
                                    null,
                                    if (it.isReset) R.string.common_label_TIMEBAND_send_reset_success else R.string.common_label_TIMEBAND_send_success,
                                    R.string.generic_success,
                                    R.string.generic_ok,
                                    true
                                )
                            }
                            is SendTimebandUseCase.Result.Timeout -> {
                                hideLoaderAndShowAlertInMainThread(
                                    null,
                                    R.string.common_label_TIMEBAND_send_error,
                                    R.string.generic_warning,
                                    R.string.generic_close,
                                    true
                                )
                            }
                        }
                    }
                    // Collects the current edits from every sub view model. isEmpty is evaluated
                    // again here rather than reusing emptyProfile.
                    val inputParameters = SendTimebandUseCase.InputSendParameters(
                        profile,
                        ap,
                        nameViewModel.currentName,
                        type,
                        timebandsViewModel.currentSelection,
                        specialDaysViewModel.currentSelection,
                        functionsViewModel.currentSelection,
                        viewModel.isEmpty()
                    )
                    // Handles prompts the use case raises mid-send. OnEmptyProfilePending clears
                    // the form at once. RequestBLE continues over BLE only after the user
                    // confirms. RequestReset clears the form and then continues with a reset once
                    // confirmed. Other interactions are ignored.
                    val uiInteractionHandler = { interaction: SendTimebandUIInteraction ->
                        when (interaction) {
                            is SendTimebandUIInteraction.OnEmptyProfilePending -> {
                                clear()
                            }
                            is SendTimebandUIInteraction.RequestBLE -> {
                                showOkAlertDialog(
                                    R.string.timeband_send_connectable,
                                    R.string.generic_warning,
                                    object : SCActivity.DialogCallBack {
                                        override fun dialogCallBackPositive() {
                                            interaction.proceedBLE()
                                        }
                                    },
                                    true
                                )
                            }
                            is SendTimebandUIInteraction.RequestReset -> {
                                showOkAlertDialog(
                                    R.string.common_label_TIMEBAND_send_emptyOrInvalidProfile,
                                    R.string.generic_warning,
                                    object : SCActivity.DialogCallBack {
                                        override fun dialogCallBackPositive() {
                                            clear()
                                            interaction.proceedWithReset()
                                        }
                                    },
                                    true
                                )
                            }
                            else -> {}
                        }
                    }
                    viewModel.sendTimebandUseCase.execute(inputParameters, completion, uiInteractionHandler)
                }
            }
            // These three empty-profile cases share one generic "not valid" warning.
            AccessPointTimerProfileDetailViewModel.SendValidity.RENAME_IN_CURRENT_EMPTY_PROFILE,
            AccessPointTimerProfileDetailViewModel.SendValidity.NO_CHANGES_IN_EMPTY_PROFILE,
            AccessPointTimerProfileDetailViewModel.SendValidity.EMPTY_SLOTS_BUT_SPECIAL_DAYS_SELECTED
            -> {
                showOkAlertDialog(
                    R.string.common_label_TIMEBAND_send_isNotValid_error,
                    R.string.generic_warning
                )
            }
            // Reached when a function profile has invalid functions. Any SendValidity value not
            // listed falls to the empty else branch and does nothing.
            AccessPointTimerProfileDetailViewModel.SendValidity.INVALID_FUNCTIONS_IN_PROFILE -> {
                showOkAlertDialog(
                    R.string.common_label_TIMEBAND_send_invalidFunctionsProfile,
                    R.string.generic_error
                )
            }
            else -> {}
        }
    }

    /**
     * Passes the current name, the selections and whether the profile can be archived. The outcome
     * returns through the ARCHIVE_TIMEBAND listener set in onCreate.
     */
    private fun archive() {
        ArchiveTimerProfileDialogFragment.newInstance(
            nameViewModel.currentName,
            timebandsViewModel.currentSelection,
            specialDaysViewModel.currentSelection,
            viewModel.isValidForArchive()
        )
            .show(childFragmentManager, ArchiveTimerProfileDialogFragment::class.simpleName)
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose OK, which clears,
     * or cancel.
     */
    private fun askToClear() {
        AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setTitle(getLocalized(R.string.generic_warning))
            .setMessage(getLocalized(R.string.common_label_TIMEBAND_clear_warning))
            .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                dialog.dismiss()
                clear()
            }
            .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * After the data is reset and the profile disabled, the header switch and name field are set
     * directly from the view model values, and then every page redraws.
     */
    private fun clear() {
        viewModel.clearData()
        viewModel.setIsEnabled(false)
        binding?.headerSwitch?.let { HeaderAndSwitchView.setValue(it, viewModel.isEnabled) }
        binding?.headerName?.let { HeaderAndEditTextView.setValue(it, nameViewModel.currentName) }
        refreshAllFragmentsUI()
    }

    /**
     * After confirmation the search dialog opens. Its selection comes back through the
     * IMPORT_TIMEBAND listener registered in onCreate.
     */
    private fun import() {
        AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setTitle(getLocalized(R.string.generic_warning))
            .setMessage(getLocalized(R.string.common_label_TIMEBAND_import_warning))
            .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                dialog.dismiss()
                SearchTimerProfileDialogFragment()
                    .show(childFragmentManager, SearchTimerProfileDialogFragment::class.simpleName)
            }
            .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Calls getItem for each page. It returns the adapter's own fragment instances, so only the
     * two pages in use are refreshed. Returns early when the view or adapter is gone.
     */
    private fun refreshAllFragmentsUI() {
        val currentAdapter = binding?.viewPager?.adapter as? PagerAdapter ?: return
        (0 until currentAdapter.count).map { currentAdapter.getItem(it) }
            .filterIsInstance<TimerProfileBaseFragment>().forEach { fragment ->
                fragment.refreshUI()
            }
    }

    private fun refreshErrorView() {
        binding?.layoutInvalidFunctions?.root?.visibility =
            if (areFunctionsInvalid()) View.VISIBLE else View.GONE
    }

    /**
     * Non-function profiles never report invalid functions.
     */
    private fun areFunctionsInvalid(): Boolean {
        return if (viewModel.isFunctionType) functionsViewModel.hasInvalidFunctions() else false
    }

    /**
     * Hides any progress dialog first so it does not stay over the pair-needed sheet, which is
     * shown with the tag "pairNeeded".
     */
    fun onPairNeeded() {
        hideProgressDialog()
        val pairNeeded =
            PairNeededFragment.getInstance(connectivityViewModel.bluetoothDevice, connectivityViewModel.accessPoint)
        pairNeeded.show(childFragmentManager, "pairNeeded")
    }

    /**
     * Serves exactly two pages, and each fragment instance is created once per adapter. Only the
     * visible page is allowed to reach the resumed state.
     */
    private class PagerAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        model: AccessPointTimerProfileDetailViewModel
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Page enum
         */
        enum class Page(@StringRes val titleResId: Int) {
            /**
             * The order of the enum entries does not set the tab order. pagesAndTitle does.
             */
            TIME_BAND(R.string.common_label_TIMEBAND_configuration_timeband_title),
            FUNCTIONS(R.string.common_label_TIMEBAND_configuration_function_title),
            SPECIAL_DAYS(R.string.common_label_TIMEBAND_configuration_specialDays_title)
        }

        data class PageAndTitle(val page: Page, val title: String?)

        private val timeBandsFragment =
            TimerProfileTimebandsFragment()
        private val specialDaysFragment =
            TimerProfileSpecialDaysFragment()
        private val functionsFragment = TimerProfileFunctionsFragment()

        val pagesAndTitle: List<PageAndTitle>

        init {
            val functions = PageAndTitle(
                Page.FUNCTIONS,
                JWLocalizer.get(Page.FUNCTIONS.titleResId, context)
            )
            val timeBand = PageAndTitle(
                Page.TIME_BAND,
                JWLocalizer.get(Page.TIME_BAND.titleResId, context)
            )
            val specialDays = PageAndTitle(
                Page.SPECIAL_DAYS,
                JWLocalizer.get(Page.SPECIAL_DAYS.titleResId, context)
            )
            /**
             * Function profiles get [FUNCTIONS, SPECIAL_DAYS] and others get [TIME_BAND,
             * SPECIAL_DAYS], so position 1 is always special days, as onPageSelected assumes.
             */
            pagesAndTitle = if (model.isFunctionType) {
                listOf(functions, specialDays)
            } else {
                listOf(timeBand, specialDays)
            }
        }

        /**
         * Always 2, because both branches of pagesAndTitle hold two entries.
         */
        override fun getCount(): Int {
            return pagesAndTitle.size
        }

        /**
         * Maps a position to its page and returns that page's held fragment. The unused third
         * fragment is never returned.
         */
        override fun getItem(position: Int): Fragment {
            return pagesAndTitle[position].page.let {
                when (it) {
                    Page.TIME_BAND -> timeBandsFragment
                    Page.FUNCTIONS -> functionsFragment
                    Page.SPECIAL_DAYS -> specialDaysFragment
                }
            }
        }

        /**
         * Returns the title localized when the adapter was built, which is used for the tab
         * labels.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return pagesAndTitle[position].title
        }
    }
}

package com.dorrodor.accesspoint.view

import android.os.Bundle
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.calendar.view.EventDetailsFragment
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.call.SupportCallActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCBundleUtils
import android.Manifest
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData
import com.brivemex.sdk.api.websoket.response.Data
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.common.view.AccessPointActuationDialog
import com.dorrodor.common.view.AccessPointPasswordFragment
import com.dorrodor.common.view.AskConfirmationDialog
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.checkDeviceAccessPoints
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.common.view.setupForMarquee
import com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding
import com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBinding
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding
import com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding
import com.dorrodor.databinding.NotificationFirmwareDownloadBinding
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.gallery.fragments.AccessPointGalleryFragment
import com.dorrodor.installer.accesspointdetails.view.AccessPointAvailableFirmwaresActivity
import com.dorrodor.installer.accesspointdetails.view.AccessPointAvailableFirmwaresFragment
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotificationsFragment
import com.dorrodor.installer.accesspointdetails.view.AccessPointParametersHistoryFragment
import com.dorrodor.installer.accesspointdetails.view.AccessPointPendingItemsDialogFragment
import com.dorrodor.installer.automationsystems.listview.devices.details.DeviceDetailsFragment
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsFragment
import com.dorrodor.installer.automationsystems.mapview.LocationTracker
import com.dorrodor.installer.commands.view.AccessPointCommandsFragment
import com.dorrodor.installer.configurationsarchive.view.AccessPointSetupConfigurationFragment
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceSendParametersReportFragment
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceWaitingFragment
import com.dorrodor.installer.parameters.view.AccessPointSetupParametersFragment
import com.dorrodor.installer.wizard.view.AccessPointWizardFragment
import com.dorrodor.intervention.view.InterventionsHistoryFragment
import com.dorrodor.menu.view.SCMenuRightActivity
import com.dorrodor.radiotransmitters.view.AccessPointRTXActivity
import com.dorrodor.radiotransmitters.view.AccessPointRTXInstallerFragment
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.users.view.PairOwnerFromInstallerFragment
import com.dorrodor.users.view.PairUserFragment
import com.dorrodor.users.view.PairUserFromInstallerManagerFragment
import com.dorrodor.users.view.PairUserFromOwnerFragment
import com.dorrodor.users.view.UsersFragment
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import timber.log.Timber

/**
 * Writes the view model's current access point and Bluetooth device into the fragment's own
 * arguments bundle, in place, before returning it. Child screens opened with it therefore see the
 * latest state rather than what was passed when this fragment was created. requireArguments throws
 * when the fragment has no arguments, so this must only be used on fragments created with a
 * bundle.
 */
fun AccessPointCommonFragment.requireUpdatedArguments(): Bundle {
    val bundle = requireArguments()
    bundle.applyCommonArguments(viewModel.accessPoint, viewModel.bluetoothDevice)
    return bundle
}

/**
 * Same refresh as requireUpdatedArguments, but returns null instead of throwing when there are no
 * arguments. When a bundle exists it is modified in place and returned, not copied.
 */
fun AccessPointCommonFragment.getUpdatedArguments(): Bundle? {
    val bundle = arguments ?: return null
    bundle.applyCommonArguments(viewModel.accessPoint, viewModel.bluetoothDevice)
    return bundle
}

/**
 * The access point is stored as a JSON string under the key "AccessPoint" through putSerializable,
 * which accepts it because String is Serializable. Anyone reading the key gets JSON, not an
 * AccessPoint object. The device is stored through SCBundleUtils. The same bundle is returned so
 * calls can be chained.
 */
fun Bundle.applyCommonArguments(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?): Bundle {
    putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
    SCBundleUtils.putBluetoothDevice(bluetoothDevice, this)
    return this
}

/**
 * Abstract: subclasses supply viewModel and override the view getters for the notices their layout
 * has. Every use of those getters goes through ?., so a notice the subclass does not provide is
 * skipped silently.
 */
abstract class AccessPointCommonFragment : SCGenericFragment(), AccessPointDetailsViewModel.Listener {

    /**
     * Non-null while checkDistance is waiting for a location fix. Any further checkDistance call
     * returns early while it is set, and it is cleared once a non-null location arrives.
     */
    internal var locationTracker: LocationTracker? = null

    /**
     * Supplied by each subclass and first used in onCreate, so it must be ready by then.
     */
    internal abstract val viewModel: AccessPointDetailsViewModel

    /**
     * Picks the tint of the connect icon, the overflow icon and the notification bell: scLight
     * when true, scDarker for the bell when false.
     */
    internal var toolbarTransparentMode: Boolean = false

    /**
     * Set only while the maintenance waiting dialog is shown outside the wizard and archive.
     * onWrongPassword stays silent while it is set, and onMaintenanceStateChanged reuses it
     * instead of adding a second dialog.
     */
    protected var inMaintenanceWaitingFragment: AccessPointInMaintenanceWaitingFragment? = null

    /**
     * Non-null from the moment startWizard creates the dialog until its dismiss listener runs.
     * While it is set, password requests, maintenance states and send reports go to the wizard,
     * and onCommandResult shows no alert.
     */
    internal var wizardFragment: AccessPointWizardFragment? = null

    /**
     * Set by startSetupConfiguration and cleared by its dismiss listener. It is checked right
     * after wizardFragment wherever dialogs are chosen, so the wizard wins if both happen to be
     * set.
     */
    internal var configurationsArchiveFragment: AccessPointSetupConfigurationFragment? = null

    /**
     * Null here. A subclass returns the send-parameters report it is showing, and
     * WAITING_TO_SAVE_PARAMETERS then skips the waiting dialog when save and send go together.
     */
    open val fragmentSendParametersReport: Fragment?
        get() = null

    /**
     * Adapter handed to every checker built in this class. It drops the checker argument and
     * forwards each callback to this fragment's method of the same name, so checks and view model
     * share one set of prompts.
     */
    internal val actionExecutorCheckerListener = object : AccessPointActionExecutorChecker.Listener {
        override fun onClickedOnButtonBluetooth(checker: AccessPointActionExecutorChecker, requiredForAction: Boolean) {
            this@AccessPointCommonFragment.onClickedOnButtonBluetooth(requiredForAction)
        }

        override fun onPairNeeded(checker: AccessPointActionExecutorChecker) {
            this@AccessPointCommonFragment.onPairNeeded()
        }

        override fun onError(checker: AccessPointActionExecutorChecker, labelResId: Int, isWarning: Boolean) {
            this@AccessPointCommonFragment.onError(labelResId, isWarning)
        }

        override fun onPasswordRequired(checker: AccessPointActionExecutorChecker, accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?) {
            this@AccessPointCommonFragment.onPasswordRequired(accessPoint, retryCount, onSuccessfulCompletion)
        }

        override fun showActuationWarning(checker: AccessPointActionExecutorChecker, proceed: () -> Unit) {
            this@AccessPointCommonFragment.showActuationWarning(proceed)
        }

        override fun askConfirmation(checker: AccessPointActionExecutorChecker, confirmationMessage: String, proceed: () -> Unit) {
            this@AccessPointCommonFragment.askConfirmation(confirmationMessage, proceed)
        }
    }

    /**
     * Moves the gallery to the access point's default picture when one is set, converted with
     * toInt, and then resets the pager in both cases.
     */
    override fun updateViewPager() {
        if (viewModel.accessPoint.defaultPictureIndex != null) {
            val at = viewModel.accessPoint.defaultPictureIndex!!.toInt()
            accessPointGalleryFragment.galleryFragment.defaultAt(at)
        }
        accessPointGalleryFragment.galleryFragment.resetPager()
    }

    /**
     * The branches are tried in order and only the first match runs: permission rationale, missing
     * BLE permissions, no adapter, adapter switched off, no known device. Only when all of them
     * pass is the link toggled. Example: with permissions granted and Bluetooth off, the
     * enable-Bluetooth popup opens and no connection is attempted.
     */
    override fun onClickedOnButtonBluetooth(requiredForAction: Boolean) {
        val bluetoothAdapter = BluetoothUtils.bluetoothAdapter

        when {
            BluetoothUtils.isRationaleRequired(requireActivity()) -> {
                BluetoothUtils.showBleRationaleAlert(this)
            }
            BluetoothUtils.isBlePermissionsRequired(context) -> {
                multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
            }
            // A missing adapter and a missing device both lead to the same not-detected popup,
            // with requiredForAction passed through.
            bluetoothAdapter == null -> {
                openPopupDeviceNotDetect(requiredForAction)
            }
            !bluetoothAdapter.isEnabled -> {
                openPopupEnableBluetooth()
            }
            viewModel.bluetoothDevice == null -> {
                openPopupDeviceNotDetect(requiredForAction)
            }
            else -> {
                switchBluetoothConnection()
            }
        }
    }

    /**
     * The view model is started here, before any view exists. Its listener is only attached later,
     * in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Whenever the reachability banner reports a status change, both firmware notices are
        // re-evaluated. Each one is showable only if the view model allows firmware notices and
        // the user holds its permission: EXECUTE_OTA_BOARD for the board, SETUP_DEVICE for the
        // device.
        viewNotReachableWarning()?.onStatusChangedListener = { isOnline ->
            val firmwareNotificationShowable = viewModel.isFirmwareNotificationShowable

            bindingAccessPointFirmwareUpdate()?.setShowable(firmwareNotificationShowable && viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.EXECUTE_OTA_BOARD))
            bindingDeviceFirmwareUpdate()?.setShowable(firmwareNotificationShowable && viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.SETUP_DEVICE))
        }
        // The binding is looked up again inside the click rather than captured, so the item view
        // model read is the one onUpdated attached most recently. Nothing happens unless help is
        // enabled, and the dialog title is localised with the notification's idx.
        bindingLastActiveNotification()?.helpClickable?.setOnClickListener {
            bindingLastActiveNotification()?.viewModel?.let {
                if (it.helpEnabled) {
                    showHelpAlertDialog(it.helpText ?: "", JWLocalizer.get(R.string.notification_helpText_title, context, mapOf("idx" to it.idx)))
                }
            }
        }
        // Same help handling as above, for the radio notification binding.
        bindingRadioNotification()?.helpClickable?.setOnClickListener {
            bindingRadioNotification()?.viewModel?.let {
                if (it.helpEnabled) {
                    showHelpAlertDialog(it.helpText ?: "", JWLocalizer.get(R.string.notification_helpText_title, context, mapOf("idx" to it.idx)))
                }
            }
        }

        // Only phones get the marquee on the radio message; on tablets the text keeps its normal
        // layout.
        if (!AvailableFeaturesChecker.isTablet()) {
            bindingRadioNotification()?.textViewMessage?.setupForMarquee()
        }

        // The pair button opens the pair-needed sheet only when PairNeededFragment allows it for
        // this access point. Otherwise it shows a not-paired, not-reachable warning instead.
        bindingAccessPointNotPaired()?.buttonPair?.let {
            it.setOnClickListenerWithCheckAction(this) {
                if (PairNeededFragment.canShowPairNeededFragment(viewModel.accessPoint))
                    onPairNeeded()
                else
                    showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_warning)
            }
        }
        // Both firmware notices check isEditable first. A user who may not edit gets the
        // not-permitted warning, and the action is never passed to checkAction.
        bindingDeviceFirmwareUpdate()?.root?.setOnClickListener {
            if (viewModel.isEditable)
                checkAction { openDeviceSettings() }
            else
                showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
        // Opening the board firmware list adds its own checker on top of isEditable:
        // EXECUTE_OTA_BOARD, cloud reachability, board replacement and missing device.
        bindingAccessPointFirmwareUpdate()?.root?.setOnClickListener {
            if (viewModel.isEditable)
                checkAction { openAccessPointAvailableFirmwares() }
            else
                showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
        // Ignoring goes through ignoreAccessPointAvailableFirmwares, which adds an EXECUTE_OTA
        // permission check on top of isEditable.
        bindingAccessPointFirmwareUpdate()?.buttonIgnore?.setOnClickListener {
            if (viewModel.isEditable)
                checkAction { ignoreAccessPointAvailableFirmwares() }
            else
                showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
        // Tapping the maintenance notice and tapping its continue button both reopen the
        // parameters screen, without the executor checks that stop and save use.
        bindingAccessPointInMaintenance()?.root?.setOnClickListenerWithCheckAction(this) {
            openSetupParameters()
        }
        bindingAccessPointInMaintenance()?.buttonContinueMaintenance?.setOnClickListenerWithCheckAction(this) {
            openSetupParameters()
        }
        // Stop and save share the same chain of checks, ending with the PROGRAMMING_MODE
        // permission; only the final lambda differs. Save goes through an open method, so a
        // subclass can change what saving does.
        bindingAccessPointInMaintenance()?.buttonStop?.setOnClickListenerWithCheckAction(this) {
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckUuidm()
                .setCheckReachable()
                .setCheckConnectedWithBluetooth()
                .setCheckBoardReplacementNeeded()
                .setCheckDeviceIsMissing()
                .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
                .check(viewModel) { viewModel.maintenanceHandler.stop() }
        }
        bindingAccessPointInMaintenance()?.buttonSave?.setOnClickListenerWithCheckAction(this) {
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckUuidm()
                .setCheckReachable()
                .setCheckConnectedWithBluetooth()
                .setCheckBoardReplacementNeeded()
                .setCheckDeviceIsMissing()
                .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
                .check(viewModel) { proceedWithSaveFromMaintenanceNotificationAfterChecks() }
        }
        // the progress bars are read-only
        bindingDeviceFirmwareDownload()?.seekBar?.setOnTouchListener { v, event -> true }
        bindingAccessPointFirmwareDownload()?.seekBar?.setOnTouchListener { v, event -> true }
        // Renew opens device settings with renewSim true, which adds the renewSim flag to the
        // activity extras.
        bindingDeviceSimExpiration()?.buttonRenew?.setOnClickListenerWithCheckAction(this) {
            openDeviceSettings(true)
        }
        // Cleaning needs reachability through the cloud on top of the setCheckUuidm and reachable
        // checks; no Bluetooth connection or permission check is added here.
        bindingCleanDeviceNotification()?.buttonCleanDevice?.setOnClickListenerWithCheckAction(this) {
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckUuidm()
                .setCheckReachable()
                .setCheckReachableThroughCloud()
                .check(viewModel) { viewModel.cleanDevice() }
        }
        // Viewing pending objects goes through openPendingObjects, whose only check is
        // setCheckUserWillBeDeleted(false).
        bindingPendingObjectsNotification()?.buttonView?.setOnClickListener {
            openPendingObjects()
        }
        // The banner gets isSmart and installationStatus once per view creation. Later updates
        // only touch its online, connected and last-online fields.
        viewNotReachableWarning()?.isSmart = viewModel.accessPoint.isSmart
        viewNotReachableWarning()?.installationStatus = viewModel.accessPoint.installationStatus
    }

    /**
     * Runs on the UI thread and does nothing if the fragment is detached or a tracker is already
     * waiting. Repeated calls during one fix therefore never start a second tracker, and their
     * proceed callbacks are dropped. Once location permission is granted, a LocationTracker
     * starts. The first non-null location clears the field and runs proceed on the UI thread; null
     * locations keep it waiting.
     */
    override fun checkDistance(proceed: () -> Unit) {
        runOnUiThread {
            val activity = activity ?: return@runOnUiThread

            if (locationTracker != null) {
                return@runOnUiThread
            }

            checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                1002, // permission request code
                R.drawable.ic_gps,
                R.string.locationServices_permissionNotGranted,
                multiplePermissionLauncher
            ) {
                locationTracker = LocationTracker({ location ->
                    if (location != null) {
                        locationTracker = null
                        runOnUiThread(proceed)
                    }
                })
                locationTracker?.start(requireActivity())
            }
        }
    }

    /**
     * Registers netWorkCallback for default-network changes. It is paired with
     * unRegisterConnectivityNetworkMonitor in onPause, so one registration exists per resumed
     * period. Nothing happens when there is no context or no ConnectivityManager.
     */
    private fun registerConnectivityNetworkMonitor() {
        context?.let {
            val connectivityManager =
                ContextCompat.getSystemService(it, ConnectivityManager::class.java)
            connectivityManager?.registerDefaultNetworkCallback(netWorkCallback)
        }

    }

    /**
     * Unregisters the same callback object that onResume registered, under the same null guards.
     */
    private fun unRegisterConnectivityNetworkMonitor() {
        context?.let {
            val connectivityManager =
                ContextCompat.getSystemService(it, ConnectivityManager::class.java)
            connectivityManager?.unregisterNetworkCallback(netWorkCallback)
        }
    }

    /**
     * Only losing the default network triggers a refresh. The callback arrives off the main
     * thread, so onLost posts onStatusUpdated to the UI thread. onAvailable does nothing here,
     * since the banner runs its own monitor.
     */
    private val netWorkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            runOnUiThread { onStatusUpdated() }
        }

        override fun onAvailable(network: Network) {}
    }

    /**
     * Refreshes the view model's Bluetooth device and, when it is usable, either recovers an
     * existing link or opens a new one. A pooled negotiator for this access point means a link
     * already exists and is recovered. Without one, connect runs only if automatic connection is
     * enabled, the access point is offline, or the user may not view online status. Example:
     * online, automatic connection off and VIEW_ONLINE_STATUS granted means no connection is
     * attempted.
     */
    fun tryToConnect() {
        context ?: return

        val function = {
            viewModel.checkBluetoothDevice()

            if (viewModel.usableWithBluetooth()) {
                val negotiatorItem = NegotiatorsPool.getItem(viewModel.accessPoint)
                if (negotiatorItem == null) {
                    if (AvailableFeaturesChecker.automaticallyConnectBluetoothWhenOpeningPage
                        || !viewModel.accessPoint.isOnline
                        || !viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_ONLINE_STATUS)
                    ) {
                        connect()
                    }
                } else {
                    viewModel.recoverConnection()
                }
            }
        }

        // On Android 12 and later the whole step is skipped while BLE permissions are missing.
        // Unlike switchBluetoothConnection, it does not request them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!BluetoothUtils.isBlePermissionsRequired(context)) {
                function()
            }
        } else {
            function()
        }

    }

    /**
     * Order matters here. The listener is set before viewModel.onResume, so callbacks raised from
     * then on reach this fragment. resumed is set before the firmware notifier is registered, so
     * its callbacks are not discarded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.listener = this
        // A UsersFragment outside installer mode neither becomes the status synchronizer's main
        // listener nor registers for firmware updates; every other screen, and every screen in
        // installer mode, does both.
        if (AvailableFeaturesChecker.isInstallerMode() || !(this is UsersFragment)) {
            AccessPointStatusSynchronizer.mainListener = viewModel
        }
        JWWebSocket.restart()
        viewModel.onResume()
        // The gallery is pushed as a child only when the subclass layout contains the gallery
        // container.
        if (view?.findViewById<View?>(R.id.gallery_preview_fragment) != null) {
            pushChild(R.id.gallery_preview_fragment, accessPointGalleryFragment)
        }
        registerConnectivityNetworkMonitor()
        viewModel.resumed = true
        viewNotReachableWarning()?.registerConnectivityNetworkMonitor()
        if (AvailableFeaturesChecker.isInstallerMode() || !(this is UsersFragment)) {
            // Two callbacks, the board's first and then the device's, feed the same data into the
            // update-available and download notices. Both ignore data that arrives while paused.
            // When data arrives but the matching download notification view model is still null,
            // the active notifications are recomputed.
            FirmwareDownloadUpdateNotifier.registerForAccessPoint(viewModel.accessPoint, { data: AccessPointFirmwareDownloadUpdateData? ->
                if (viewModel.resumed) {
                    bindingAccessPointFirmwareUpdate()?.setData(data)
                    bindingAccessPointFirmwareDownload()?.setData(data)
                    if (data != null && viewModel.oTABoardActiveNotificationViewModel == null) {
                        viewModel.updateActiveNotifications()
                    }
                }
            }, { data: AccessPointFirmwareDownloadUpdateData? ->
                if (viewModel.resumed) {
                    bindingDeviceFirmwareUpdate()?.setData(data)
                    bindingDeviceFirmwareDownload()?.setData(data)
                    if (data != null && viewModel.oTADeviceActiveNotificationViewModel == null) {
                        viewModel.updateActiveNotifications()
                    }
                }
            })
        }
        // The connection attempt comes last, after the listener, monitors and notifier are in
        // place.
        tryToConnect()
    }

    /**
     * Clearing resumed turns pending firmware callbacks into no-ops. Both download bars are set to
     * null, so stale progress is not kept while away, and both network monitors are released.
     */
    override fun onPause() {
        super.onPause()
        viewModel.resumed = false
        accessPointGalleryFragment.onPause()
        bindingAccessPointFirmwareDownload()?.setData(null)
        bindingDeviceFirmwareDownload()?.setData(null)
        unRegisterConnectivityNetworkMonitor()
        viewNotReachableWarning()?.unRegisterConnectivityNetworkMonitor()
    }

    /**
     * disconnectAfterDestroy, which subclasses may override, decides whether the view model
     * disconnects on teardown. The listener is cleared afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(disconnectAfterDestroy())
        viewModel.listener = null
    }

    /**
     * Defaults to true; an override that returns false passes false to viewModel.onDestroy.
     */
    open fun disconnectAfterDestroy() = true

    /**
     * Full refresh after the view model reports new data: title, menu, the gallery picture when
     * the gallery is attached, and every notification binding. Board and device firmware notices
     * each get their update state, their removed state and their subject.
     */
    override fun onUpdated() {
        setTitle()
        activity?.invalidateOptionsMenu()
        if (accessPointGalleryFragment.isAdded)
            accessPointGalleryFragment.setPictureView()
        bindingDeviceFirmwareUpdate()?.setDevice(viewModel.accessPoint.device)
        bindingDeviceFirmwareUpdate()?.setIsUpdating(viewModel.isUpdatingDevice)
        bindingDeviceFirmwareUpdate()?.setRemoved(viewModel.isRemoved)
        bindingAccessPointFirmwareUpdate()?.setIsUpdating(viewModel.isUpdatingBoard)
        bindingAccessPointFirmwareUpdate()?.setAccessPoint(viewModel.accessPoint)
        bindingAccessPointFirmwareUpdate()?.setRemoved(viewModel.isRemoved)
        bindingLastActiveNotification()?.viewModel = viewModel.lastActiveNotificationViewModel
        bindingRadioNotification()?.viewModel = viewModel.radioNotificationViewModel

        bindingAccessPointFirmwareDownload()?.viewModel = viewModel.oTABoardActiveNotificationViewModel
        bindingAccessPointFirmwareDownload()?.isPercentageVisible = viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_OTA_PROGRESS)

        // The device download bar gets its view model only with VIEW_OTA_DEVICE, and null
        // otherwise. The percentage on each bar follows its own separate progress permission.
        bindingDeviceFirmwareDownload()?.viewModel = if (viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_OTA_DEVICE)) viewModel.oTADeviceActiveNotificationViewModel else null
        bindingDeviceFirmwareDownload()?.isPercentageVisible = viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_OTA_DEVICE_PROGRESS)

        bindingDeviceSimExpiration()?.viewModel = viewModel.simManagementViewModel
        // The clean-device and pending-objects notices bind to the whole view model rather than to
        // a dedicated item view model.
        bindingCleanDeviceNotification()?.viewModel = viewModel
        bindingPendingObjectsNotification()?.viewModel = viewModel
    }

    /**
     * When Bluetooth is not usable, this shows an alert with the view model's not-paired label
     * instead, so the toolbar action always gives feedback.
     */
    private fun connect() {
        if (viewModel.usableWithBluetooth()) {
            viewModel.connect()
        } else {
            showOkAlertDialog(viewModel.notPairedLabel, getLocalized(R.string.generic_warning))
        }
    }

    private fun disconnect() {
        viewModel.disconnect(true)
    }

    /**
     * Connecting and disconnecting both refresh the gallery's live status and the menu, whose
     * connect item reflects the link, and keep the banner's isConnected in step.
     */
    override fun onConnected() {
        accessPointGalleryFragment.updateLiveStatus()
        activity?.invalidateOptionsMenu()
        viewNotReachableWarning()?.isConnected = true
    }

    override fun onDisconnected() {
        accessPointGalleryFragment.updateLiveStatus()
        activity?.invalidateOptionsMenu()
        hideProgressDialog()
        viewNotReachableWarning()?.isConnected = false

        // The cloud live handler for this access point is rescheduled unless the activity is
        // finishing. A fragment with no activity still reschedules.
        if (activity == null || activity?.isFinishing == false)
            CloudLiveHandlerPool.get(viewModel.accessPoint).reschedule()
    }

    /**
     * No reaction by default to a busy device or to the start of an update.
     */
    override fun onDeviceBusy() {
    }

    override fun onStartUpdating() {
    }

    /**
     * A status-only refresh, lighter than onUpdated: gallery live state, menu and banner fields.
     * The maintenance and clean-device notices are rebound so they read the new status.
     */
    override fun onStatusUpdated() {
        accessPointGalleryFragment.updateLiveStatus()
        activity?.invalidateOptionsMenu()
        viewNotReachableWarning()?.lastOnlineOn = viewModel.lastConnectedDateTime
        viewNotReachableWarning()?.isOnline = viewModel.isOnline
        viewNotReachableWarning()?.isConnected = viewModel.isConnected
        bindingAccessPointInMaintenance()?.viewModel = viewModel
        bindingCleanDeviceNotification()?.viewModel = viewModel
    }

    /**
     * Inflates the shared menu, titles its items and hides every listed item except connect. Any
     * item a screen wants shown has to be made visible after this runs. Subclass overrides that
     * call super are one way to do that.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.access_point_details, menu)

        menu.findItem(R.id.connect)?.let {
            it.title = getLocalized(viewModel.connectButtonText)
            it.setupIcon(viewModel.connectButtonDrawable, viewModel.usableWithBluetooth(), toolbarTransparentMode)
            // Connect stays enabled while BLE permissions are missing, so a tap can reach the
            // permission request in switchBluetoothConnection. It is visible only outside
            // installer mode and only for smart access points.
            it.isEnabled = BluetoothUtils.isBlePermissionsRequired(context) || viewModel.usableWithBluetooth()
            it.isVisible = !AvailableFeaturesChecker.isInstallerMode() && viewModel.accessPoint.isSmart
        }
        menu.findItem(R.id.notifications)?.let {
            it.title = getLocalized(R.string.accessPoint_details_notifications)
            it.isVisible = false
        }
        menu.findItem(R.id.notifications_history)?.let {
            it.title = getLocalized(R.string.accessPoint_details_notificationsHistory)
            it.isVisible = false
        }
        menu.findItem(R.id.history)?.let {
            it.title = getLocalized(R.string.accessPoint_details_history)
            it.isVisible = false
        }
        menu.findItem(R.id.edit)?.let {
            it.title = getLocalized(R.string.accessPoint_details_edit)
            it.isVisible = false
        }
        menu.findItem(R.id.settings)?.let {
            it.title = getLocalized(R.string.accessPoint_details_settings)
            it.isVisible = false
        }
        menu.findItem(R.id.delete)?.let {
            it.title = getLocalized(R.string.generic_delete)
            it.isVisible = false
        }
        menu.findItem(R.id.info)?.let {
            it.title = getLocalized(R.string.accessPoint_details_info)
            it.isVisible = false
        }
        menu.findItem(R.id.setup_parameters)?.let {
            it.title = getLocalized(R.string.accessPoint_details_setupParameters)
            it.isVisible = false
        }
        menu.findItem(R.id.timer_profiles)?.let {
            it.title = getLocalized(R.string.common_label_TIMEBAND_TIMER_PROFILES)
            it.isVisible = false
        }
        menu.findItem(R.id.pending_objects)?.let {
            it.title = getLocalized(R.string.common_label_PENDING_OBJECTS_menu)
            it.isVisible = false
        }
        menu.findItem(R.id.commands)?.let {
            it.title = getLocalized(R.string.common_label_COMMANDS_AND_MONITORING)
            it.isVisible = false
        }
        menu.findItem(R.id.access_point_firmware_updates)?.let {
            it.title = getLocalized(R.string.common_label_accessPoint_firmwares)
            it.isVisible = false
        }
        menu.findItem(R.id.setup_password)?.let {
            it.title = getLocalized(R.string.generic_password)
            it.isVisible = false
        }
        menu.findItem(R.id.openDrawerRight)?.let {
            it.isVisible = false
        }
        menu.findItem(R.id.interventions)?.let {
            it.title = getLocalized(R.string.accessPoint_details_maintenanceServices)
            it.isVisible = false
        }
        menu.findItem(R.id.users)?.let {
            it.title = getLocalized(R.string.accessPoint_endUser_details_users)
            it.isVisible = false
        }
        menu.findItem(R.id.pair)?.let {
            it.title = getLocalized(R.string.accessPoint_details_pairUser)
            it.isVisible = false
        }
        menu.findItem(R.id.synchronize)?.let {
            it.isVisible = false
        }
        menu.findItem(R.id.filter)?.let {
            it.isVisible = false
        }
        ((activity as? SCActivity)?.mainToolbar)?.setupOverflowIconStyle(toolbarTransparentMode)

    }

    /**
     * The notifications item gets its action view from a layout, so the inner button has to
     * forward clicks to onOptionsItemSelected itself. The bell is tinted for the toolbar mode, and
     * a badge shows how many errors and alarms are active.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.notifications)?.let {
            it.setActionView(R.layout.access_point_notification_button)
        }
        var buttonNotification: ImageButton? = null
        val notification = menu.findItem(R.id.notifications)
        if (notification != null && notification.actionView != null)
            buttonNotification = notification.actionView?.findViewById(R.id.button)

        val actionNotificationIconDrawable = SCUtils.getDrawable(activity, R.drawable.ic_notification)
        actionNotificationIconDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat((if (toolbarTransparentMode) SCColor.scLight else SCColor.scDarker).get(), BlendModeCompat.SRC_IN)
        buttonNotification?.setImageDrawable(actionNotificationIconDrawable)

        val badge = notification?.actionView?.findViewById<SCTextViewNoLineSpacing>(R.id.text_view_badge)
        // Badge colour is red if the view model reports any error notification, orange otherwise.
        // A count of zero hides the badge with INVISIBLE, which keeps its space. Example: two
        // alarms and no error give an orange badge with the count formatted by BusinessUtils.
        val count = viewModel.activeErrorAndAlarmNotifications.size
        if (count > 0) {
            val drawable = SCUtils.getDrawable(activity, R.drawable.shape_circle_light)
            if (viewModel.hasErrorNotification()) drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(SCColor.scRed.get(), BlendModeCompat.SRC_IN)
            else drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(SCColor.scOrange.get(), BlendModeCompat.SRC_IN)
            badge?.background = drawable
            badge?.text = BusinessUtils.getFormattedQuantityForBadge(count)
            badge?.visibility = View.VISIBLE
        } else {
            badge?.visibility = View.INVISIBLE
        }

        buttonNotification?.setOnClickListener {
            onOptionsItemSelected(notification!!)
        }
    }

    /**
     * Every handled id returns true and unknown ids go to the superclass. commands and
     * setup_parameters also accept their shortcut ids.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.commands, R.id.commands_shortcut -> {
                openCommands()
                return true
            }
            // Requires the host activity to be an SCMenuRightActivity or absent. The nullable cast
            // tolerates null, but not another activity type.
            R.id.openDrawerRight -> {
                (activity as SCMenuRightActivity?)?.drawerLayout?.openDrawer(Gravity.RIGHT)
                return true
            }
            R.id.connect -> {
                switchBluetoothConnection()
                return true
            }
            R.id.notifications -> {
                openNotifications(true)
                return true
            }
            R.id.notifications_history -> {
                openNotifications(false)
                return true
            }
            R.id.history -> {
                openHistory()
                return true
            }
            R.id.interventions -> {
                openInterventionsHistory()
                return true
            }
            R.id.edit -> {
                edit()
                return true
            }
            // The delete item asks for confirmation and calls disableNonDorroDorPoint.
            // deleteSmartRemovedAccessPoint is a separate entry point that the menu does not use.
            R.id.delete -> {
                disableNonDorroDorPoint()
                return true
            }
            R.id.info -> {
                openInfo()
                return true
            }
            R.id.settings -> {
                openDeviceSettings(false)
                return true
            }
            R.id.setup_parameters, R.id.setup_parameters_shortcut -> {
                openSetupParameters()
                return true
            }
            R.id.users -> {
                openUsers()
                return true
            }
            R.id.setup_password -> {
                openSetupPassword()
                return true
            }
            R.id.timer_profiles -> {
                openTimerProfiles()
                return true
            }
            R.id.access_point_firmware_updates -> {
                openAccessPointAvailableFirmwares()
                return true
            }
            R.id.pending_objects -> {
                openPendingObjects()
                return true
            }
            R.id.radio_transmitters -> {
                openRTX()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Toggles the link: disconnect when connected, otherwise connect. From Android 12 on it first
     * shows the rationale or requests BLE permissions instead, so a tap that raises a prompt never
     * toggles too.
     */
    internal fun switchBluetoothConnection() {
        val function = {
            if (viewModel.isConnected)
                disconnect()
            else
                connect()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (BluetoothUtils.isRationaleRequired(requireActivity())) {
                BluetoothUtils.showBleRationaleAlert(this)
            } else if (BluetoothUtils.isBlePermissionsRequired(context)) {
                multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
            } else {
                function()
            }
        } else {
            function()
        }
    }

    /**
     * onlyActive chooses both the permission checked (active notifications or history) and the
     * fragment's mode. setCheckUserWillBeDeleted is given false.
     */
    internal fun openNotifications(onlyActive: Boolean = true) {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckPermissionForAction(if (onlyActive) AccessPointPermissionsManager.Action.VIEW_ACTIVE_NOTIFICATIONS else AccessPointPermissionsManager.Action.VIEW_NOTIFICATIONS_HISTORY)
            .setCheckUserWillBeDeleted(false)
            .check(viewModel) {
                Tracker.track(TrackerAction.AUTOMATION_SYSTEM_DETAILS_NOTIFICATIONS_OPENED)
                // The dialog gets the refreshed arguments and is shown in the parent fragment
                // manager, not as a child of this fragment.
                val fragment = AccessPointNotificationsFragment.getInstance(this@AccessPointCommonFragment.requireUpdatedArguments(), onlyActive)
                fragment.show(parentFragmentManager, "notifications")
            }
    }

    /**
     * Guarded only by VIEW_PARAMETER_MODIFICATIONS_HISTORY and setCheckUserWillBeDeleted(false);
     * no connection is needed to read the history.
     */
    internal fun openHistory() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.VIEW_PARAMETER_MODIFICATIONS_HISTORY)
            .setCheckUserWillBeDeleted(false)
            .check(viewModel) {
                Tracker.track(TrackerAction.AUTOMATION_SYSTEM_DETAILS_HISTORY_PAGE_OPENED)
                val fragment = AccessPointParametersHistoryFragment.getInstance(this@AccessPointCommonFragment.requireUpdatedArguments())
                fragment.show(parentFragmentManager, "history")
            }
    }

    /**
     * No checks: info opens straight away with the access point and the view model's device.
     */
    private fun openInfo() {
        AccessPointInfoActivity.startActivity(activity, viewModel.accessPoint, viewModel.device)
    }

    /**
     * In installer mode the parameters fragment is pushed in place, with startMaintenance. Other
     * modes start an activity and do not pass startMaintenance.
     */
    open fun openSetupParameters(startMaintenance: Boolean = false) {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            pushFragment(AccessPointSetupParametersFragment.getInstance(this.requireUpdatedArguments(), startMaintenance), R.id.frame_container)
        } else {
            AccessPointSetupParametersActivity.startActivity(activity, viewModel.accessPoint, viewModel.bluetoothDevice)
        }
    }

    /**
     * Hook called by the archive dialog's dismiss listener after the field is cleared; empty by
     * default.
     */
    open fun onSetupConfigurationPopupDismissed() {
    }

    /**
     * Hook called by the wizard's dismiss listener after wizardFragment is cleared; empty by
     * default.
     */
    open fun onWizardPopupDismissed() {
    }

    /**
     * Only installer mode opens commands; in any other mode the call does nothing.
     */
    open fun openCommands() {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckBoardReplacementNeeded()
                .setCheckDeviceIsMissing()
                .check(viewModel) {
                    pushFragment(AccessPointCommandsFragment.getInstance(this.requireUpdatedArguments()), R.id.frame_container)
                }
        }
    }

    /**
     * Timer profiles take the access point and device directly, not the refreshed arguments
     * bundle.
     */
    open fun openTimerProfiles() {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            pushFragment(AccessPointTimerProfilesFragment.getInstance(viewModel.accessPoint, viewModel.bluetoothDevice), R.id.frame_container)
        } else {
            AccessPointTimerProfilesActivity.startActivity(activity, viewModel.accessPoint, viewModel.bluetoothDevice)
        }
    }

    open fun openRTX() {
        // RTX needs the preloaded configuration. While it is null the request is dropped without
        // feedback.
        if (viewModel.preloadedConfiguration == null) {
            return
        }
        if (AvailableFeaturesChecker.isInstallerMode()) {
            pushFragment(AccessPointRTXInstallerFragment.getInstance(viewModel.accessPoint, viewModel.bluetoothDevice, viewModel.preloadedConfiguration!!), R.id.frame_container)
        } else {
            AccessPointRTXActivity.startActivity(activity, viewModel.accessPoint, viewModel.bluetoothDevice, viewModel.preloadedConfiguration!!)
        }
    }

    /**
     * Uses the same permission and tracking action as openHistory.
     */
    fun openHistoryMaintenanceReports(){
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.VIEW_PARAMETER_MODIFICATIONS_HISTORY)
            .setCheckUserWillBeDeleted(false)
            .check(viewModel) {
                Tracker.track(TrackerAction.AUTOMATION_SYSTEM_DETAILS_HISTORY_PAGE_OPENED)
                (arguments ?: Bundle()).putSerializable("AccessPoint", SCBundleUtils.gson.toJson(viewModel.accessPoint))
                // Shown in the parent manager under the fragment's own TAG.
                val fragment = MaintenaceReportsHistoryFragment.getInstance(this@AccessPointCommonFragment.requireUpdatedArguments())
                fragment.show(parentFragmentManager, MaintenaceReportsHistoryFragment.TAG)
            }
    }

    /**
     * The checks cover UUIDM, reachability, a Bluetooth connection, setCheckCanExecuteMaintenance,
     * setCheckIsNotInMaintenanceOrInMaintenanceByMe, board replacement, missing device and
     * PROGRAMMING_MODE. When they pass, the wizard is kept in wizardFragment, which redirects
     * password and maintenance events to it, until its dismiss listener clears the field and calls
     * onWizardPopupDismissed.
     */
    open fun startWizard(onlySetup: Boolean = false) {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckUuidm()
            .setCheckReachable()
            .setCheckConnectedWithBluetooth()
            .setCheckCanExecuteMaintenance()
            .setCheckIsNotInMaintenanceOrInMaintenanceByMe()
            .setCheckBoardReplacementNeeded()
            .setCheckDeviceIsMissing()
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
            .check(viewModel) {
                Tracker.track(TrackerAction.AUTOMATION_SYSTEM_DETAILS_WIZARD_OPENED)
                // The wizard also gets viewModel.listener, which onResume set to this fragment.
                wizardFragment = AccessPointWizardFragment.getInstance(this@AccessPointCommonFragment.requireUpdatedArguments(), viewModel.listener, onlySetup)
                wizardFragment?.listener = object : SCDialogFragment.Listener {
                    override fun onDismissed() {
                        wizardFragment = null
                        onWizardPopupDismissed()
                    }
                }
                // Shown in the child manager, unlike the notification and history dialogs.
                wizardFragment?.show(childFragmentManager, AccessPointWizardFragment::class.java.canonicalName)
            }
    }

    /**
     * Same checks as startWizard, only in a different order. The archive dialog follows the same
     * field lifecycle through configurationsArchiveFragment.
     */
    open fun startSetupConfiguration() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckUuidm()
            .setCheckReachable()
            .setCheckConnectedWithBluetooth()
            .setCheckCanExecuteMaintenance()
            .setCheckIsNotInMaintenanceOrInMaintenanceByMe()
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
            .setCheckBoardReplacementNeeded()
            .setCheckDeviceIsMissing()
            .check(viewModel) {
                Tracker.track(TrackerAction.AUTOMATION_SYSTEM_DETAILS_CONFIGURATIONS_ARCHIVE_OPENED)
                configurationsArchiveFragment = AccessPointSetupConfigurationFragment.getInstance(this@AccessPointCommonFragment.requireUpdatedArguments())
                configurationsArchiveFragment?.listener = object : SCDialogFragment.Listener {
                    override fun onDismissed() {
                        configurationsArchiveFragment = null
                        onSetupConfigurationPopupDismissed()
                    }
                }
                configurationsArchiveFragment?.show(childFragmentManager, AccessPointSetupConfigurationFragment::class.java.canonicalName)
            }
    }

    /**
     * Created on first use with the access point at that moment, then reused for the fragment's
     * lifetime. Its update callback runs onUpdated, and its Bluetooth button goes through
     * onClickedOnButtonBluetooth with requiredForAction false. onPause, onUpdated and the status
     * callbacks all touch it, so whichever runs first creates it.
     */
    private val accessPointGalleryFragment: AccessPointGalleryFragment by lazy {
        AccessPointGalleryFragment.instance(viewModel.accessPoint, false) { onUpdated() }.apply {
            onClickedOnButtonBluetooth = { this@AccessPointCommonFragment.onClickedOnButtonBluetooth(false) }
        }
    }

    /**
     * Passes the fragment's arguments as they are, without refreshing them from the view model.
     */
    internal fun openInterventionsHistory() {
        pushFragment(InterventionsHistoryFragment.getInstance(arguments), R.id.frame_container)
    }

    /**
     * Only the will-be-deleted check applies. Dismissing the pending items dialog triggers a full
     * onUpdated, so the screen is redrawn.
     */
    fun openPendingObjects() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckUserWillBeDeleted(false)
            .check(viewModel) {
                val fragment = AccessPointPendingItemsDialogFragment.getInstance(viewModel.accessPoint, viewModel.bluetoothDevice)
                fragment.listener = object : SCDialogFragment.Listener {
                    override fun onDismissed() {
                        onUpdated()
                    }
                }
                fragment.show(childFragmentManager, "pending")
            }
    }

    /**
     * Shows the password editor with false and no callback. The prompt in onPasswordRequired
     * passes true together with a completion callback.
     */
    internal fun openSetupPassword() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckUuidm()
            .setCheckReachable()
            .setCheckBoardReplacementNeeded()
            .setCheckDeviceIsMissing()
            .check(viewModel) {
                val fragment = AccessPointPasswordFragment.newInstance(viewModel.accessPoint, false, null)
                fragment.show(parentFragmentManager, "password")
            }
    }

    /**
     * The mobile-online check is added only when triggerBoardReplacement is true. The flag is also
     * passed to the edit activity under "triggerBoardReplacement".
     */
    internal fun edit(triggerBoardReplacement: Boolean = false) {
        with(AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)) {
            if (triggerBoardReplacement) {
                setCheckMobileOnLine()
            }
            check(viewModel) {
                EditItemActivity.startActivity(activity, viewModel.accessPoint, false, Bundle().apply {
                    putBoolean("triggerBoardReplacement", triggerBoardReplacement)
                })
            }
        }
    }

    /**
     * Nothing happens until the user answers yes. The progress dialog then stays up until the view
     * model's completion lambda hides it.
     */
    internal fun disableNonDorroDorPoint() {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getLocalized(R.string.generic_delete))
            setMessage(getLocalized(R.string.accessPoint_details_delete_message))
            setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                showProgressDialog()
                viewModel.disableNonDorroDorPoint { hideProgressDialog() }
            }
            setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Same confirmation and progress flow as disableNonDorroDorPoint, ending in the view model's
     * deleteSmartRemovedAccessPoint.
     */
    internal fun deleteSmartRemovedAccessPoint() {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getLocalized(R.string.generic_delete))
            setMessage(getLocalized(R.string.accessPoint_details_delete_message))
            setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                showProgressDialog()
                viewModel.deleteSmartRemovedAccessPoint { hideProgressDialog() }
            }
            setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Returns silently when the access point has no device. Installer mode adds accessPointId with
     * the access point's scId. renewSim true adds the renewSim flag; otherwise the key is left
     * out.
     */
    internal open fun openDeviceSettings(renewSim: Boolean = false) {
        val activity = activity
        val device = viewModel.accessPoint.device ?: return
        EditItemActivity.startActivity(activity, device, true, Bundle().apply {
            if (AvailableFeaturesChecker.isInstallerMode()) {
                putString("accessPointId", viewModel.accessPoint.scId)
            }
            if (renewSim) {
                putBoolean("renewSim", true)
            }
        })
    }

    /**
     * Returns silently when there is no device.
     */
    internal fun openDevice() {
        val device = viewModel.accessPoint.device ?: return
        pushFragment(DeviceDetailsFragment.instance(device, false), R.id.frame_container)
    }

    /**
     * Returns silently when there is no site.
     */
    internal fun openSiteSettings() {
        val site = viewModel.accessPoint.site ?: return
        pushFragment(SiteDetailsFragment.instance(site, false), R.id.frame_container)
    }

    /**
     * Like openInterventionsHistory, this passes the unrefreshed arguments, with null as the first
     * argument.
     */
    internal fun openUsers() {
        pushFragment(UsersFragment.getInstance(null, arguments), R.id.frame_container)
    }

    /**
     * Installer mode or canViewUsers lets the user in; anyone else gets the no-permission warning.
     * In installer mode, a manager, or an access point paired with an end user, gets the manager
     * flow; otherwise owner pairing runs only once checkDeviceAccessPoints proceeds. Outside
     * installer mode the owner flow is used.
     */
    internal fun pairUser() {
        if (AvailableFeaturesChecker.isInstallerMode() || viewModel.permissionsManager.canViewUsers()) {
            if (AvailableFeaturesChecker.isInstallerMode()) {
                if (viewModel.accessPoint.iAmTheManager() || viewModel.accessPoint.isPairedWithEndUser(false)) {
                    showPairUserFragment(PairUserFromInstallerManagerFragment.getInstance(this.requireUpdatedArguments()))
                } else {
                    checkDeviceAccessPoints {
                        showPairUserFragment(PairOwnerFromInstallerFragment.getInstance(this.requireUpdatedArguments()))
                    }
                }
            } else {
                showPairUserFragment(PairUserFromOwnerFragment.getInstance(this.requireUpdatedArguments()))
            }
        } else {
            onError(R.string.noPermissionForThisAction_message_whitelist, true)
        }
    }

    /**
     * Without myUuidm the pair-needed sheet is shown in place of the requested dialog.
     */
    open fun showPairUserFragment(fragment: PairUserFragment) {
        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
        } else {
            fragment.show(childFragmentManager, "pairUser")
        }
    }

    /**
     * Needs EXECUTE_OTA; the progress dialog stays up until the view model's completion lambda
     * hides it.
     */
    internal fun ignoreAccessPointAvailableFirmwares() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.EXECUTE_OTA)
            .check(viewModel) {
                showProgressDialog()
                viewModel.ignoreAccessPointAvailableFirmwares { hideProgressDialog() }
            }
    }

    /**
     * Needs EXECUTE_OTA_BOARD and cloud reachability. Installer mode pushes a fragment and other
     * modes start an activity, both with refreshed arguments.
     */
    open fun openAccessPointAvailableFirmwares() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.EXECUTE_OTA_BOARD)
            .setCheckReachableThroughCloud()
            .setCheckBoardReplacementNeeded()
            .setCheckDeviceIsMissing()
            .check(viewModel) {
                if (AvailableFeaturesChecker.isInstallerMode()) {
                    pushFragment(AccessPointAvailableFirmwaresFragment.getInstance(this.requireUpdatedArguments()), R.id.frame_container)
                } else {
                    AccessPointAvailableFirmwaresActivity.startActivity(activity, this.requireUpdatedArguments())
                }
            }
    }

    // region Actions of the installer screens built on this one

    /** Starts maintenance once its checks have passed. */
    open fun startMaintenance() = viewModel.maintenanceHandler.start()

    /** Ends maintenance once its checks have passed; unsaved changes are asked about first. */
    open fun stopMaintenance() = viewModel.maintenanceHandler.stop()

    /** Maintenance held by another installer: only a notice. */
    open fun showInMaintenanceByOtherUser() =
        showOkAlertDialog(R.string.accessPoint_details_inMaintenanceByOtherUser, R.string.generic_warning)

    /** The next-event shortcut opens the event's details; there is nothing to open without one. */
    open fun openEvent(event: EventDTO?) {
        event ?: return
        EventDetailsFragment.getInstance(event = event).show(childFragmentManager, "eventDetails")
    }

    /** The support speed dial: chat, call or video about this automation. */
    open fun openSupport(actionId: Int) {
        // An unknown action id matches no branch, so nothing opens. The audio call is started
        // without the access point.
        when (actionId) {
            R.id.support_chat -> SupportChatActivity.startActivity(context, viewModel.accessPoint)
            R.id.support_audio -> SupportCallActivity.startActivity(context)
            R.id.support_video -> SupportVideoActivity.startActivity(context, viewModel.accessPoint)
        }
    }

    /** Makes this non-smart automation smart: the installation starts with it to transform. */
    open fun startNonSmartToSmart() = InstallActivity.start(
        activity,
        Bundle().apply {
            // The access point is sent as JSON under InstallActivity's key, the same encoding
            // applyCommonArguments uses.
            putString(InstallActivity.EXTRA_KEY_NON_SMART_TO_TRANSFORM, SCBundleUtils.gson.toJson(viewModel.accessPoint))
        },
        viewModel.bluetoothDevice
    )

    /** Monitoring was switched on: the screen shows the live status again. */
    open fun resumeMonitor() = viewModel.onStatusUpdated()

    /** A monitoring command that could not go through Bluetooth. */
    open fun onCommandErrorBluetooth() = showOkAlertDialog(R.string.ble_deviceNotConnectable, R.string.generic_error)

    /** After a device replacement the access point is read again, so the missing-device notice follows it. */
    open fun openMissingDevice() = viewModel.update()

    /** After a failed device replacement the Bluetooth link is tried again. */
    open fun refreshConnectionToBluetoothDevice() = tryToConnect()

    // endregion

    override fun onPairNeeded() {
        // Hides any progress dialog first, so the pair sheet is not left under a spinner.
        hideProgressDialog()
        PairNeededFragment.getInstance(viewModel.bluetoothDevice, viewModel.accessPoint).show(childFragmentManager, "pairNeeded")
    }

    /**
     * Sends the prompt to whichever dialog is open, wizard first and then archive. Only when
     * neither is open does a standalone password dialog appear, carrying the completion callback.
     */
    override fun onPasswordRequired(accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?) {
        hideProgressDialog()
        when {
            wizardFragment != null -> {
                wizardFragment?.onPasswordRequired(retryCount, onSuccessfulCompletion)
            }
            configurationsArchiveFragment != null -> {
                configurationsArchiveFragment?.onPasswordRequired(retryCount, onSuccessfulCompletion)
            }
            else -> {
                val fragment = AccessPointPasswordFragment.newInstance(viewModel.accessPoint, true, onSuccessfulCompletion)
                fragment.show(parentFragmentManager, "password")
            }
        }
    }

    /**
     * isWarning only chooses the title; the message is always labelResId.
     */
    override fun onError(labelResId: Int, isWarning: Boolean) {
        hideProgressDialog()
        showOkAlertDialog(
            labelResId,
            if (isWarning) R.string.generic_warning else R.string.generic_error
        )
    }

    /**
     * Stays silent while the maintenance waiting, wizard or archive dialog is open. Only when none
     * is open is the generic wrong-password error shown.
     */
    override fun onWrongPassword() {
        if (inMaintenanceWaitingFragment != null) {
            return
        } else if (wizardFragment != null) {
            return
        } else if (configurationsArchiveFragment != null) {
            return
        }
        onError(R.string.accessPoint_details_setupPassword_wrongPassword, false)
    }

    /**
     * Built once on first use and reused. It is null when the host is not an SCActivity, and lazy
     * caches that null as well.
     */
    private val snackBarLoadFromCache: Snackbar? by lazy {
        (activity as? SCActivity)?.createSnackbar(R.string.snackbar_message_offline, R.string.generic_ok, SCColor.scPrimary, SCColor.scWhite, WLFonts.Type.bold, R.dimen.scTextSize20, null)
    }

    override fun notifyDataLoadFromCache() {
        (activity as? SCActivity)?.showSnackbar(snackBarLoadFromCache)
    }

    /**
     * Only yes calls proceed, and always with true; no just closes the dialog.
     */
    override fun askToReset(proceed: (Boolean) -> Unit) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getLocalized(R.string.generic_warning))
            setMessage(getLocalized(R.string.accessPoint_maintenance_reset_warning))
            setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                proceed(true)
            }
            setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Three outcomes: cancel closes without calling proceed, no calls proceed(false), and yes
     * calls proceed(true).
     */
    override fun askToSaveBeforeStopping(proceed: (Boolean) -> Unit) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getLocalized(R.string.generic_warning))
            setMessage(getLocalized(R.string.accessPoint_maintenance_saveBeforeStop_warning))
            setNeutralButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                dialog.dismiss()
                proceed(false)
            }
            setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                proceed(true)
            }
        }.show()
    }

    /**
     * The first callback does nothing; proceed runs only through the second.
     */
    override fun showActuationWarning(proceed: () -> Unit) {
        val dialog = AccessPointActuationDialog(
            {},
            { proceed() }
        )
        dialog.show(parentFragmentManager, "actuating")
    }

    override fun askConfirmation(confirmationMessage: String, proceed: () -> Unit) {
        // Same shape as the actuation warning: an empty first callback, and proceed only through
        // the second.
        AskConfirmationDialog(confirmationMessage, {}, { proceed() }).show(parentFragmentManager, "confirm")
    }

    /**
     * Persistent commands show no progress dialog. In onCommandEnded they also get no hiding and
     * no error alert.
     */
    override fun onCommandStarted(persistent: Boolean) {
        if (!persistent) {
            showProgressDialog()
        }
    }

    override fun onCommandEnded(persistent: Boolean, errorLabelResId: Int?, errorMessageLabel: String?) {
        if (!persistent) {
            hideProgressDialog()
            // For other commands the text message wins over the resource id when both are given;
            // with neither, only the progress dialog is hidden.
            if (errorMessageLabel != null) {
                showOkAlertDialog(errorMessageLabel, getLocalized(R.string.generic_error))
            } else if (errorLabelResId != null) {
                showOkAlertDialog(getLocalized(errorLabelResId), getLocalized(R.string.generic_error))
            }
        }
    }

    /**
     * Open so a subclass can change what saving from the maintenance notice does once the checks
     * pass.
     */
    open fun proceedWithSaveFromMaintenanceNotificationAfterChecks() {
        viewModel.maintenanceHandler.save()
    }

    /**
     * finished chooses the FINISHED popup mode, otherwise LOADING. The report goes to the wizard
     * and to the archive, whichever exists, and is dropped when neither does.
     */
    override fun onShowSendParametersReport(parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, finished: Boolean) {
        val mode = if (finished) AccessPointInMaintenanceSendParametersReportFragment.PopupMode.FINISHED else AccessPointInMaintenanceSendParametersReportFragment.PopupMode.LOADING
        wizardFragment?.updateSendParametersReport(parametersToSync, mode)
        configurationsArchiveFragment?.updateSendParametersReport(parametersToSync, mode)
    }

    /**
     * The view model is reloaded and the maintenance notice rebound at once; the dialog handling
     * is then posted to the UI thread.
     */
    override fun onMaintenanceStateChanged(status: AccessPointMaintenanceHandler.State, messageLabelResId: Int?) {
        Timber.d("onMaintenanceStateChanged => ${status.name}")
        viewModel.reloadForMaintenance()
        viewModel.updateActiveNotifications()
        bindingAccessPointInMaintenance()?.viewModel = viewModel
        bindingAccessPointInMaintenance()?.executePendingBindings()
        runOnUiThread {
            synchronized(this) {
                activity?.invalidateOptionsMenu()
                // Outside installer mode the WAITING_TO_START, WAITING_TO_STOP and STARTED states
                // only refresh the menu. Example: a non-installer receiving STARTED skips the when
                // below, while WAITING_TO_RESUME or IN_ERROR still open the waiting dialog.
                if (!AvailableFeaturesChecker.isInstallerMode() && status in listOf(AccessPointMaintenanceHandler.State.WAITING_TO_START, AccessPointMaintenanceHandler.State.WAITING_TO_STOP, AccessPointMaintenanceHandler.State.STARTED)) {
                    return@synchronized
                }
                when (status) {
                    AccessPointMaintenanceHandler.State.WAITING_TO_START,
                    AccessPointMaintenanceHandler.State.WAITING_TO_STOP,
                    AccessPointMaintenanceHandler.State.WAITING_TO_RESUME,
                    AccessPointMaintenanceHandler.State.IN_ERROR -> {
                        // While the maintenance handler is sending parameters, these states leave
                        // every dialog untouched.
                        if (viewModel.maintenanceHandler.isSendingParameters) {
                            return@synchronized
                        }
                        if (wizardFragment != null) {
                            this@AccessPointCommonFragment.wizardFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (configurationsArchiveFragment != null) {
                            this@AccessPointCommonFragment.configurationsArchiveFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else {
                            // A single waiting dialog is reused across states. It is created and
                            // added only when the field is empty, and its dismiss listener clears
                            // the field, so the next waiting state creates a fresh one.
                            // commitAllowingStateLoss lets the add happen even after state has
                            // been saved.
                            if (inMaintenanceWaitingFragment == null) {
                                val fragment = AccessPointInMaintenanceWaitingFragment.getInstance(viewModel.accessPoint).apply {
                                    listener = object : SCDialogFragment.Listener {
                                        override fun onDismissed() {
                                            inMaintenanceWaitingFragment = null
                                        }
                                    }
                                }
                                inMaintenanceWaitingFragment = fragment

                                if (!fragment.isAdded) {
                                    childFragmentManager.beginTransaction().add(fragment, "inMaintenanceWaiting").commitAllowingStateLoss()
                                }
                            }
                            inMaintenanceWaitingFragment?.setup(status, messageLabelResId)
                        }
                    }
                    // Same routing as the waiting states, with one extra case: when save and send
                    // go together and the subclass reports a send-parameters report, nothing is
                    // shown here.
                    AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS -> {
                        if (viewModel.maintenanceHandler.isSendingParameters) {
                            return@synchronized
                        }
                        if (wizardFragment != null) {
                            this@AccessPointCommonFragment.wizardFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (configurationsArchiveFragment != null) {
                            this@AccessPointCommonFragment.configurationsArchiveFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (viewModel.maintenanceHandler.isSaveAndSendTogether() && fragmentSendParametersReport != null) {
                            // the send-parameters report is already shown
                        } else {
                            if (inMaintenanceWaitingFragment == null) {
                                val fragment = AccessPointInMaintenanceWaitingFragment.getInstance(viewModel.accessPoint).apply {
                                    listener = object : SCDialogFragment.Listener {
                                        override fun onDismissed() {
                                            inMaintenanceWaitingFragment = null
                                        }
                                    }
                                }
                                inMaintenanceWaitingFragment = fragment

                                if (!fragment.isAdded) {
                                    childFragmentManager.beginTransaction().add(fragment, "inMaintenanceWaiting").commitAllowingStateLoss()
                                }
                            }
                            inMaintenanceWaitingFragment?.setup(status, messageLabelResId)
                        }
                    }
                    // Running or blocked ends the waiting phase: the wizard or the archive is
                    // told, otherwise the waiting dialog is dismissed and forgotten.
                    AccessPointMaintenanceHandler.State.RUNNING,
                    AccessPointMaintenanceHandler.State.BLOCKED -> {
                        if (wizardFragment != null) {
                            this@AccessPointCommonFragment.wizardFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (configurationsArchiveFragment != null) {
                            this@AccessPointCommonFragment.configurationsArchiveFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else {
                            inMaintenanceWaitingFragment?.dismiss()
                            inMaintenanceWaitingFragment = null
                        }
                    }
                    AccessPointMaintenanceHandler.State.STARTED -> {
                        if (wizardFragment != null) {
                            this@AccessPointCommonFragment.wizardFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (configurationsArchiveFragment != null) {
                            this@AccessPointCommonFragment.configurationsArchiveFragment?.updateMaintenanceStatus(status, messageLabelResId)
                        } else if (this is AccessPointSetupParametersFragment && AvailableFeaturesChecker.isInstallerMode()) {
                            viewModel.update()
                        } else {
                            inMaintenanceWaitingFragment?.dismiss()
                            inMaintenanceWaitingFragment = null
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Hides progress first, then stays silent while the wizard is open or for persistent commands.
     * Otherwise COMMAND_OK gives a success alert, and COMMAND_NOT_ALLOWED and every other result
     * give warnings; each one names the command and the automation.
     */
    override fun onCommandResult(result: Data.Notification, message: AccessPointCommand) {
        hideProgressDialog()
        if (wizardFragment != null) {
            return
        }
        if (message.isPersistent) {
            return
        }

        // requireContext means this has to run while the fragment is attached.
        val commandDescription = message.getCommandDescription(requireContext())
        val automationName = viewModel.accessPoint.name ?: ""
        when (result) {
            Data.Notification.COMMAND_OK -> {
                showOkAlertDialog(getLocalized(R.string.accessPoint_command_result_ok, mapOf("commandName" to commandDescription, "automationName" to automationName)), R.string.generic_success, R.string.generic_success)
            }
            Data.Notification.COMMAND_NOT_ALLOWED -> {
                showOkAlertDialog(getLocalized(R.string.accessPoint_command_result_notAllowed, mapOf("commandName" to commandDescription, "automationName" to automationName)), R.string.generic_warning, R.string.generic_warning)
            }
            else -> {
                showOkAlertDialog(getLocalized(R.string.accessPoint_command_result_error, mapOf("commandName" to commandDescription, "automationName" to automationName)), R.string.generic_warning, R.string.generic_warning)
            }
        }
    }

    /**
     * Reported as an error, not a warning.
     */
    override fun onOTABusy() {
        onError(R.string.accessPoint_otaBusy, false)
    }

    /**
     * Subclass hooks. Each returns the view or binding for a notice that the subclass layout
     * contains, and the default null turns every use in this class into a no-op for that notice.
     */
    open fun viewNotReachableWarning(): AccessPointNotReachableWarningView? = null

    open fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? = null
    open fun bindingAccessPointInMaintenance(): NotificationAccessPointInMaintenanceBinding? = null
    open fun bindingAccessPointFirmwareUpdate(): NotificationAccessPointFirmwareUpdateAvailableBinding? = null
    open fun bindingDeviceFirmwareUpdate(): NotificationDeviceFirmwareUpdateAvailableBinding? = null
    /**
     * Board and device downloads share one binding type; they are told apart only by which getter
     * returns them.
     */
    open fun bindingAccessPointFirmwareDownload(): NotificationFirmwareDownloadBinding? = null
    open fun bindingDeviceFirmwareDownload(): NotificationFirmwareDownloadBinding? = null
    open fun bindingDeviceSimExpiration(): NotificationDeviceEsimExpirationBinding? = null
    open fun bindingCleanDeviceNotification(): NotificationAccessPointCleanDeviceBinding? = null
    open fun bindingPendingObjectsNotification(): NotificationAccessPointHasPendingObjectsBinding? = null

    /**
     * The last-active and radio notices share the generic binding, and each has its own help click
     * handler in onViewCreated.
     */
    open fun bindingLastActiveNotification(): NotificationAccessPointGenericBinding? = null
    open fun bindingRadioNotification(): NotificationAccessPointGenericBinding? = null

    /**
     * Hands the access point's device to the activity's check. If the host is not an SCActivity,
     * proceed is never called.
     */
    fun checkDeviceAccessPoints(proceed: () -> Unit) {
        (activity as? SCActivity)?.checkDeviceAccessPoints(viewModel.accessPoint.device, proceed = proceed)
    }
}

/*
 * Holds one access point's state for its detail screens and routes events between the screen and
 * several shared services. Bluetooth events, status synchronizer updates and maintenance handler
 * callbacks arrive here. Most are filtered to this access point's scId, may replace the
 * accessPoint field, and then reach the Listener, usually after notifyChange so bound views
 * refresh. Cloud calls go through handleCall with a success and an error callback. onCreate
 * registers the listeners, onResume takes over the shared maintenance handler and reloads, and
 * onDestroy undoes both and disconnects, so these calls must be made in pairs.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.business.mappers.getLocalizedDateTime
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointDataTimeRequestMessage
import android.content.Context
import com.dorrodor.common.viewmodel.ObservableViewModel
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAPNInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetBrokerConfigurationRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceSpecialKeyRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAPNInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllParametersResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetBrokerConfigurationResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnected
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.mappers.toAccessPointRTXConfiguration
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.handleCall
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.File

/**
 * The state of one access point as its screens show it: its Bluetooth link (through
 * NegotiatorsPool), its maintenance (through the shared AccessPointMaintenanceHandler), its active
 * notifications and its pictures. The screen listens through Listener; checks made before an
 * action read CheckerData.
 */
open class AccessPointDetailsViewModel(
    accessPoint: AccessPoint,
    device: JWAccessAutomationBleDevice?,
    var context: Context?
) : ObservableViewModel(),
    JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener,
    AccessPointStatusSynchronizer.Listener,
    AccessPointStatusSynchronizer.MainListener,
    AccessPointActionExecutorChecker.CheckerData,
    AccessPointMaintenanceHandler.Listener {

    /**
     * Implemented by the screen. Every call goes through listener?., so events that arrive while
     * no screen is attached are dropped.
     */
    interface Listener {
        fun updateViewPager()
        fun onClickedOnButtonBluetooth(requiredForAction: Boolean)
        fun checkDistance(proceed: () -> Unit)
        fun onUpdated()
        fun onConnected()
        fun onDisconnected()
        fun onDeviceBusy()
        fun onStartUpdating()
        fun onStatusUpdated()
        fun onPairNeeded()
        fun onPasswordRequired(accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?)
        fun onError(labelResId: Int, isWarning: Boolean)
        fun onWrongPassword()
        fun notifyDataLoadFromCache()
        fun askToReset(proceed: (Boolean) -> Unit)
        fun askToSaveBeforeStopping(proceed: (Boolean) -> Unit)
        fun showActuationWarning(proceed: () -> Unit)
        fun askConfirmation(confirmationMessage: String, proceed: () -> Unit)
        fun onCommandStarted(persistent: Boolean)
        fun onCommandEnded(persistent: Boolean, errorLabelResId: Int?, errorMessageLabel: String?)
        fun onShowSendParametersReport(parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, finished: Boolean)
        fun onMaintenanceStateChanged(status: AccessPointMaintenanceHandler.State, messageLabelResId: Int?)
        fun onCommandResult(result: Data.Notification, message: AccessPointCommand)
        fun onOTABusy()
        fun showProgressDialog()
    }

    /**
     * Replaced whenever the synchronizer, update() or the cache delivers a newer copy. The
     * maintenanceHandler and permissionsManager getters are recomputed from whatever it holds at
     * the time of the read.
     */
    var accessPoint: AccessPoint = accessPoint

    /** The cloud's access point calls, for this view model and the screens built on it. */
    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService
    /**
     * Starts as the constructor's device. checkBluetoothDevice replaces it from NegotiatorsPool,
     * but only while no negotiator is held. While it is null, usableWithBluetooth is false and
     * connect does nothing.
     */
    var bluetoothDevice: JWAccessAutomationBleDevice? = device
    var listener: Listener? = null

    /** The pool's item while a Bluetooth link to the access point's device is registered. */
    var negotiator: NegotiatorsPool.Item? = null
        /**
         * Every assignment, null included, is passed on to the maintenance handler, so the handler
         * uses the same link as this view model or none. A new item's negotiator is given this
         * user's uuidm first.
         */
        internal set(value) {
            field = value
            value?.negotiator?.setUuidm(accessPoint.myUuidm)
            maintenanceHandler.setNegotiator(value)
        }

    /** While false (the screen is paused), firmware progress is not shown. */
    var resumed = false

    /**
     * Written by screens through isBoardReplacementNeeded and read by the checker through the
     * CheckerData override.
     */
    var boardReplacementNeeded = false

    /**
     * Filled by loadConfiguration. While it is null, the radio transmitters menu item stays
     * hidden.
     */
    var preloadedConfiguration: AccessPointRTXConfiguration? = null

    /** Called when the commands or the parameters could only be read from the cache. */
    var notifyCommandsUpdateError: (() -> Unit)? = null
    var notifyParametersUpdateError: (() -> Unit)? = null

    /**
     * Looked up in the pool on every read rather than kept, so it follows the current accessPoint
     * value. Screens of the same access point get what the pool returns for it.
     */
    val maintenanceHandler: AccessPointMaintenanceHandler
        get() = AccessPointMaintenanceHandlerPool.get(accessPoint)

    /**
     * A new manager is built on every read from the current accessPoint, so permissions follow its
     * latest copy.
     */
    val permissionsManager: AccessPointPermissionsManager
        get() = AccessPointPermissionsManager(accessPoint)

    /**
     * Uses the application instance when no context was given.
     */
    val simManagementViewModel = SimManagementViewModel(context ?: SCApplication.getStaticInstance(), false)

    val device: Device?
        get() = accessPoint.device

    // region Notifications

    var activeErrorAndAlarmNotifications: List<AccessPointNotificationDTO> = emptyList()
        private set
    /**
     * This field, the list above and the fields below are written only by
     * updateActiveNotifications. Each card or notification stays null when no active notification
     * matches it.
     */
    var lastActiveNotificationViewModel: AccessPointNotificationCardViewModel? = null
        private set
    var radioNotificationViewModel: AccessPointNotificationCardViewModel? = null
        private set
    var radioNotificationOrNull: AccessPointNotificationDTO? = null
        private set
    var oTABoardActiveNotificationViewModel: AccessPointNotificationCardViewModel? = null
        private set
    var oTADeviceActiveNotificationViewModel: AccessPointNotificationCardViewModel? = null
        private set

    /**
     * Only errors count, not alarms, and the check uses the list from the last successful read.
     */
    fun hasErrorNotification() = activeErrorAndAlarmNotifications.any { it.isError }

    /**
     * Reads the access point's active notifications from the cloud. Errors and alarms are counted;
     * the last one is shown, and those about the radio or a firmware download get their own banner.
     * completion runs once the notifications are read, or at once when there is nothing to read.
     */
    fun updateActiveNotifications(completion: () -> Unit = {}) {
        // Without an scId there is nothing to ask the cloud, so completion runs at once.
        val scId = accessPoint.scId ?: return completion()
        // Either of the two permissions is enough to read the notifications.
        if (!permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_ACTIVE_NOTIFICATIONS)
            && !permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_ACTIVE_OTA_DEVICE_NOTIFICATIONS)) return completion()
        // A single request is made and its page is read. Null items and inactive notifications are
        // dropped before any filtering.
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointNotifications(scId, true, 1, 100), { response ->
            val active = response.page.items?.filterNotNull()?.filter { it.active } ?: emptyList()
            // A null notification gives a null card, which hides the matching banner.
            fun cardOf(notification: AccessPointNotificationDTO?) =
                notification?.let { AccessPointNotificationCardViewModel(context, accessPoint, it) }
            // Every word must appear in the type, ignoring case. A type containing both "OTA" and
            // "Board" matches ("ota", "board") but not ("ota", "device"), and a null type matches
            // nothing.
            fun typeContains(notification: AccessPointNotificationDTO, vararg words: String) =
                words.all { notification.notificationType?.contains(it, ignoreCase = true) == true }

            // Errors and alarms are kept together in the page's order, so lastOrNull picks the
            // last one in that order.
            activeErrorAndAlarmNotifications = active.filter { it.isError || it.isAlarm }
            lastActiveNotificationViewModel = cardOf(activeErrorAndAlarmNotifications.lastOrNull())
            // The radio banner takes the last active notification whose type mentions radio,
            // whether or not it is an error or alarm.
            radioNotificationOrNull = active.lastOrNull { typeContains(it, "radio") }
            radioNotificationViewModel = cardOf(radioNotificationOrNull)
            oTABoardActiveNotificationViewModel = cardOf(active.lastOrNull { typeContains(it, "ota", "board") })
            oTADeviceActiveNotificationViewModel = cardOf(active.lastOrNull { typeContains(it, "ota", "device") })
            // The screen is told before completion runs. On failure only completion runs, and the
            // values from the previous read stay in place.
            listener?.onUpdated()
            completion()
        }, { completion() })
    }

    // endregion

    // region Status

    val isOnline: Boolean
        get() = AccessPointStatusSynchronizer.last(accessPoint).isOnline

    /** When the access point was last connected, as the screen shows it. */
    val lastConnectedDateTime: String?
        get() = AccessPointStatusSynchronizer.last(accessPoint).lastConnectionOn?.getLocalizedDateTime(context)

    /**
     * Reads the held pool item, so it reflects the Bluetooth link rather than the cloud status
     * that isOnline reads.
     */
    val isConnected: Boolean
        get() = negotiator.isConnected()

    val isRemoved: Boolean
        get() = accessPoint.isRemoved

    /**
     * A read-only or removed access point cannot be edited.
     */
    val isEditable: Boolean
        get() = !accessPoint.amIReadOnly && !accessPoint.isRemoved

    /**
     * The same test as isBleConnectionAllowed, negated.
     */
    val isNotPaired: Boolean
        get() = accessPoint.myUuidm == null

    val notPairedLabel: String
        get() = getNotPairedLabel(accessPoint, context)

    val isUpdatingBoard: Boolean
        get() = accessPoint.firmwareUpdateStatus == AccessPointDTO.FirmwareUpdateStatus.UPDATING

    /**
     * Taken from the last notifications read, not from accessPoint. It turns true once an active
     * notification's type contains both "ota" and "device".
     */
    val isUpdatingDevice: Boolean
        get() = oTADeviceActiveNotificationViewModel != null

    /**
     * False when the access point is offline, removed or already updating its board.
     */
    val isFirmwareNotificationShowable: Boolean
        get() = isOnline && !isRemoved && !isUpdatingBoard

    /** The time the board last reported its status, or the last connection. */
    fun getBoardTimeLabel(): String {
        // The status timestamp is preferred and lastConnectionOn is the fallback. When neither
        // exists the label is empty.
        val time = AccessPointStatusSynchronizer.last(accessPoint).timestamp?.millis?.let { DateTime(it) }
            ?: AccessPointStatusSynchronizer.last(accessPoint).lastConnectionOn
        // Joda's short date-time format follows the default locale.
        return time?.toString(DateTimeFormat.shortDateTime()) ?: ""
    }

    @get:Bindable
    val isManager: Boolean
        get() = accessPoint.iAmTheManager()

    @get:Bindable
    val isTimerProfileIconVisible: Boolean
        get() = accessPoint.timerProfileStatus != null

    /**
     * The icon turns grey while the access point is offline.
     */
    @get:Bindable
    val timerProfileIconColor: SCColor
        get() = if (isOnline) SCColor.scPrimary else SCColor.scGrey

    /**
     * The base class hides the radio type, and subclasses override this and radioType.
     */
    open val isRadioTypeVisible: Boolean
        get() = false

    open val radioType: String
        get() = ""

    fun isTimerProfilesMenuItemVisible(accessPoint: AccessPoint) =
        accessPoint.isSmart && permissionsManager.can(AccessPointPermissionsManager.Action.EDIT_TIMER_PROFILE)

    /**
     * The parameter supplies the smart and support checks. preloadedConfiguration and the
     * permissions come from this view model's own access point, so the configuration must be
     * loaded before the item can show.
     */
    fun isRadioTransmittersMenuItemVisible(accessPoint: AccessPoint) =
        accessPoint.isSmart && accessPoint.areRadioTransmittersSupported() && preloadedConfiguration != null &&
                permissionsManager.can(AccessPointPermissionsManager.Action.VIEW_RTX)

    /**
     * Subclasses override this to change who counts as the end user's manager.
     */
    open fun hasEndUserManager(): Boolean = accessPoint.isPairedWithEndUser()

    open fun getDeviceBusyWarningMessageResId(): Int = R.string.accessPoint_details_deviceBusy

    // endregion

    // region Maintenance

    @get:Bindable
    val isInMaintenance: Boolean
        get() = accessPoint.isInMaintenance()

    @get:Bindable
    val isInMaintenanceByMe: Boolean
        get() = accessPoint.isInMaintenanceByMe()

    /**
     * True when the access point records this user as maintainer but the shared handler is in any
     * state other than STARTED.
     */
    val isInMaintenanceButPending: Boolean
        get() = isInMaintenanceByMe && maintenanceHandler.getState() != AccessPointMaintenanceHandler.State.STARTED

    @get:Bindable
    val isCanContinueMaintenance: Boolean
        get() = isInMaintenanceByMe

    /**
     * Needs both this user's maintenance and unsaved changes in the handler.
     */
    @get:Bindable
    val isParametersSaveNeeded: Boolean
        get() = isInMaintenanceByMe && maintenanceHandler.isSaveNeeded()

    /**
     * The maintainer's name fills the "name" placeholder, or an empty string when unknown. A null
     * from the localizer becomes an empty label.
     */
    @get:Bindable
    val maintenanceStatusLabel: String
        get() = JWLocalizer.get(
            if (isInMaintenanceByMe) R.string.accessPoint_maintenance_inProgressByMe else R.string.accessPoint_maintenance_inProgress,
            context, mapOf("name" to (accessPoint.maintainerFullName ?: ""))
        ) ?: ""

    /**
     * Reads the synchronizer's cache only, with no network call. notifyChange then refreshes every
     * bindable property.
     */
    fun reloadForMaintenance() {
        accessPoint = AccessPointStatusSynchronizer.getFromCache(accessPoint)
        notifyChange()
    }

    // endregion

    // region Pending objects

    @get:Bindable
    var isPendingObjectsNotificationVisible = false
        private set

    /** Pending objects are timer profiles and radio transmitters not yet sent to the access point. */
    fun updateHasPendingObjects() {
        // Without an scId the flag is left as it was.
        val scId = accessPoint.scId ?: return
        val show = { visible: Boolean ->
            isPendingObjectsNotificationVisible = visible
            notifyChange()
        }
        // Timer profiles are checked first. The radio transmitters call is made only when no
        // pending timer profile came back, so the two calls run in sequence.
        JWServicesFactory.AccessAutomation.timebandService
            .getTimerProfilesForAutomationAndUserWithStatus(scId, TimerStatusDTO.PENDING)
            .handleCall({ timerProfiles ->
                if (timerProfiles.items.isNotEmpty()) return@handleCall show(true)
                // The total is preferred, and the size of the returned page is used when it is
                // null. For example, a null total with one item returned gives 1 > 0, so the
                // banner shows.
                JWServicesFactory.AccessAutomation.radioTXService
                    .getRTXForAutomationByStatus(scId, RTXStatusDTO.PENDING, 1, 1)
                    .handleCall({ show((it.total ?: it.page.items.size) > 0) }, UpdateHasPendingObjectsErrorCallback)
            }, UpdateHasPendingObjectsErrorCallback)
    }

    /**
     * An empty hook for subclasses, as is updateNextMaintenanceEvent.
     */
    open fun updateNextWarrantyEvent() {}

    open fun updateNextMaintenanceEvent() {}

    // endregion

    // region Lifecycle

    fun onCreate() {
        // Each of these three registrations is undone in onDestroy.
        AccessPointStatusSynchronizer.registerListener(this)
        JWSdkBleImpl.getInstance().registerListener(this)
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
    }

    /** The screen is told the status that the app holds as it resumes: a screen whose update() reloads none (the parameters') hears of it from nothing else. */
    fun onResume() {
        // Takes over the shared handler's listener, so maintenance events reach this screen.
        // onDestroy releases it only if it still holds it, so the screen that resumed last keeps
        // it.
        maintenanceHandler.setListener(this)
        maintenanceHandler.onResume()
        // update() answers asynchronously. The onStatusUpdated call right after it lets the screen
        // show the cached status at once.
        update()
        onStatusUpdated()
    }

    open fun onDestroy(forceDisconnection: Boolean) {
        AccessPointStatusSynchronizer.unregisterListener(this)
        JWSdkBleImpl.getInstance().unregisterListener(this)
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        // Another screen for the same access point that resumed later keeps receiving maintenance
        // events.
        if (maintenanceHandler.getListener() == this) maintenanceHandler.setListener(null)
        disconnect(forceDisconnection)
    }

    /** Reloads the access point, tells the screen its status (online, last connection), then reloads the user's whitelist entry and tells the screen. */
    open fun update() {
        // The screen is told an update has started before the asynchronous reload. The lambda
        // below runs when the synchronizer answers.
        listener?.onStartUpdating()
        AccessPointStatusSynchronizer.update(accessPoint) { updated ->
            accessPoint = updated
            onStatusUpdated()
            // The whitelist reload starts only after the status is shown. UpdateCallback receives
            // this view model and the updated copy.
            AccessPointStatusSynchronizer.updateWhitelist(updated, true, UpdateCallback(this, updated))
        }
    }

    open fun onUpdated() {
        notifyChange()
        listener?.onUpdated()
    }

    fun onStatusUpdated() {
        notifyChange()
        listener?.onStatusUpdated()
    }

    // endregion

    // region Bluetooth

    fun checkBluetoothDevice() {
        // While a link is held, its device is not swapped for the pool's.
        if (negotiator == null) {
            bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint) as? JWAccessAutomationBleDevice
        }
    }

    fun usableWithBluetooth() = isBleConnectionAllowed(accessPoint) && bluetoothDevice != null

    /**
     * The label already offers to disconnect while a connection is pending.
     */
    @get:Bindable
    val connectButtonText: Int
        get() = if (isConnected || connecting) R.string.accessPoint_details_disconnect else R.string.accessPoint_details_connect

    /**
     * A connected link takes precedence over a pending one when choosing the icon.
     */
    val connectButtonDrawable: Int
        get() = when {
            isConnected -> R.drawable.bluetooth_connected
            connecting -> R.drawable.bluetooth_searching
            else -> R.drawable.bluetooth_disabled
        }

    fun connect(onNegotiator: ((NegotiatorsPool.Item?) -> Unit)? = null) {
        checkBluetoothDevice()
        // Without a device, connect returns before setting connecting or calling onNegotiator.
        val device = bluetoothDevice ?: return
        // Set before registering so the screen shows the searching icon while the pool works. The
        // flag lives in the companion, so every instance sees it.
        connecting = true
        onStatusUpdated()
        NegotiatorsPool.register(device, accessPoint.device, this, ConnectCallback(this, onNegotiator))
    }

    /** Takes over the link that the pool already holds for this access point's device. */
    fun recoverConnection() {
        // No new link is opened here. If the pool holds no link, the current negotiator is kept,
        // but the screen is notified either way.
        checkBluetoothDevice()
        val device = bluetoothDevice ?: return
        NegotiatorsPool.registerIfAlreadyExists(device, this) { item ->
            if (item != null) negotiator = item
            onStatusUpdated()
        }
    }

    /** Run when the pairing screen closes: a link the pool now holds for this device is taken over. */
    fun checkNegotiator() = recoverConnection()

    fun disconnect(forceDisconnection: Boolean) {
        connecting = false
        // A forced disconnection closes the link, though the shared maintenance handler still listens on it
        NegotiatorsPool.unregister(bluetoothDevice, this, forceDisconnection, dispose = forceDisconnection)
        // Through the setter, this also detaches the maintenance handler. The line below may
        // attach it again to a link the pool still holds.
        negotiator = null
        checkBluetoothDevice()
        // The maintenance handler is shared by the access point's screens: a link left open goes on carrying their commands
        if (!forceDisconnection) maintenanceHandler.setNegotiator(NegotiatorsPool.getItem(accessPoint)?.takeIf { it.isConnected })
        onStatusUpdated()
    }

    override fun onConnected() {
        // The access points' states: the edit screen's board replacement starts from them
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
        // The answers to the broker, APN and special key requests come back through
        // onResponseReceived.
        negotiator?.negotiator?.sendRequestMessage(GetBrokerConfigurationRequestMessage())
        negotiator?.negotiator?.sendRequestMessage(GetAPNInfoRequestMessage())
        negotiator?.negotiator?.sendRequestMessage(GetDeviceSpecialKeyRequestMessage())
        listener?.onConnected()
        onStatusUpdated()
    }

    /**
     * The pool reports the link as lost. This clears the same state as disconnect but leaves the
     * pool's registration alone.
     */
    override fun onDisconnected() {
        connecting = false
        negotiator = null
        checkBluetoothDevice()
        listener?.onDisconnected()
        onStatusUpdated()
    }

    /**
     * Any change in Bluetooth status re-reads the bindable state.
     */
    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus?) {
        onStatusUpdated()
    }

    /** The scan hears the board again or drops it: the board is taken from it anew and the screen told (its Connect). */
    override fun onDeviceAppeared(bleDevice: JWBleDevice?) {
        checkBluetoothDevice()
        onStatusUpdated()
    }

    override fun onDeviceDisappeared(bleDevice: JWBleDevice?) = onDeviceAppeared(bleDevice)

    override fun onDeviceChanged(bleDevice: JWBleDevice?) {}

    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure?) {}

    /**
     * The device's broker and APN settings are compared with the cloud's, which are sent to the
     * device when they differ; its special key is stored in the cloud.
     */
    override fun onResponseReceived(message: ResponseMessage?) {
        // Only acknowledged answers are handled, and only when the device has a cloud id.
        if (message?.payload?.result != ResponsePayload.Result.ACK) return
        val deviceService = JWServicesFactory.AccessAutomation.deviceService
        val deviceId = accessPoint.device?.scId ?: return
        when (message.code) {
            // When the payload is not of the expected type, nothing is sent or stored.
            Message.Code.GET_BROKER_CONFIGURATION -> (message.payload as? GetBrokerConfigurationResponsePayload)?.let {
                deviceService.getBrokerConfiguration(deviceId)
                    .handleCall(BrokerConfigurationCallback(it, deviceService, deviceId, this), BrokerConfigurationErrorCallback)
            }
            Message.Code.GET_APN_INFO -> (message.payload as? GetAPNInfoResponsePayload)?.let {
                // The APN settings are looked up by serial number, not by device id. Without a
                // serial number, the method returns.
                val serialNumber = accessPoint.device?.serialNumber ?: return
                deviceService.getAPNInfo(serialNumber).handleCall(ApnConfigurationCallback(it, this), ApnConfigurationErrorCallback)
            }
            Message.Code.GET_DEVICE_SPECIAL_KEY -> (message.payload as? GetDeviceSpecialKeyResponsePayload)?.let {
                // A successful save needs no further action.
                deviceService.saveDeviceSpecialKey(deviceId, it.specialKey).handleCall({}, SendDeviceSpecialKeyErrorCallback)
            }
            else -> Unit
        }
    }

    /** The board's parameters, a page at a time: kept in the cache, from which the last page loads them. */
    override fun onAsyncResponseReceived(message: ResponseMessage?) {
        (message?.payload as? GetAllParametersResponsePayload)?.takeIf { it.isACK && it.accessIdx == accessPoint.accessIdx }
            ?.let { AccessPointStatusSynchronizer.onAccessPointParametersUpdate(accessPoint, it, message) }
    }

    override fun onPushReceived(message: ResponseMessage?) {}

    /**
     * Failed requests, including those sent in onConnected, produce nothing here.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {}

    // endregion

    // region Actions

    fun cleanDevice() {
        // On success, update() reloads the access point and whitelist. On failure, the screen gets
        // a generic error.
        listener?.showProgressDialog()
        com.dorrodor.business.WhitelistItemsUpdater.cleanDeviceWhitelist(accessPoint, { update() }, {
            listener?.onError(R.string.error_generic_message, false)
        })
    }

    fun uploadPicture(file: File) {
        // All three picture calls use the same callback pair, so each one ends the same way.
        // Without an scId, none of them calls the cloud.
        val scId = accessPoint.scId ?: return
        JWServicesFactory.AccessAutomation.accessPointService.uploadAccessPointPicture(scId, file)
            .handleCall(UploadPictureSuccessCallback(this), UploadPictureFailureCallback(this))
    }

    fun deleteAccessPointPicture(index: Int) {
        val scId = accessPoint.scId ?: return
        JWServicesFactory.AccessAutomation.accessPointService.deleteAccessPointPicture(scId, index)
            .handleCall(UploadPictureSuccessCallback(this), UploadPictureFailureCallback(this))
    }

    fun setDefaultPicture(index: Int) {
        val scId = accessPoint.scId ?: return
        JWServicesFactory.AccessAutomation.accessPointService.setAccessPointDefaultPicture(scId, index)
            .handleCall(UploadPictureSuccessCallback(this), UploadPictureFailureCallback(this))
    }

    /** The new firmware is not proposed again; completion gets null on success. */
    fun ignoreAccessPointAvailableFirmwares(completion: (Throwable?) -> Unit) {
        val scId = accessPoint.scId ?: return
        // update() runs before completion(null), so the reload is already under way when the
        // caller continues.
        JWServicesFactory.AccessAutomation.accessPointService.ignoreAccessPointAvailableFirmwares(scId)
            .handleCall({ update(); completion(null) }, IgnoreFirmwaresErrorCallback(completion))
    }

    /** Removes a non-smart access point from the user's automations. */
    fun disableNonDorroDorPoint(completion: (Boolean) -> Unit) {
        // Without an scId the completion gets false at once, as in deleteSmartRemovedAccessPoint.
        val scId = accessPoint.scId ?: return completion(false)
        JWServicesFactory.AccessAutomation.accessPointService.disableAccessPoint(scId)
            .handleCall({ completion(true) }, DisableNonDorroDorPointErrorCallback(completion))
    }

    /** Deletes a smart access point that its installer removed. */
    fun deleteSmartRemovedAccessPoint(completion: (Boolean) -> Unit) {
        val scId = accessPoint.scId ?: return completion(false)
        JWServicesFactory.AccessAutomation.accessPointService.deleteAccessPoint(scId)
            .handleCall({ completion(true) }, DeleteSmartRemovedAccessPointErrorCallback(completion))
    }

    /** Reads the radio configuration, kept in preloadedConfiguration for the radio screens. */
    fun loadConfiguration(completion: (AccessPointRTXConfiguration?, Throwable?) -> Unit) {
        // Without an scId the completion gets (null, null). A success with no item stores null,
        // which hides the radio transmitters menu item.
        val scId = accessPoint.scId ?: return completion(null, null)
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPointRadioConfiguration(scId)
            .handleCall({ response ->
                preloadedConfiguration = response.item?.toAccessPointRTXConfiguration()
                completion(preloadedConfiguration, null)
            }, LoadConfigurationErrorCallback(completion))
    }

    /** The names of the access points of the same device. */
    fun getDeviceAccessPointsNames(completion: (List<String>?) -> Unit) {
        // The access points are listed by device scId. Without a device id, the completion gets
        // null.
        val deviceId = accessPoint.device?.scId ?: return completion(null)
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoints(deviceId = deviceId)
            .handleCall(DeviceAccessPointsNamesCallback(completion), DeviceAccessPointsNamesErrorCallback(completion))
    }

    // endregion

    // region CheckerData

    override fun isBleConnectionAllowed(checker: AccessPointActionExecutorChecker) = isBleConnectionAllowed(accessPoint)

    override fun isBlockedForUpdatingBoard(checker: AccessPointActionExecutorChecker) = isUpdatingBoard

    override fun isBoardNotOperative(checker: AccessPointActionExecutorChecker) = isBoardNotOperative

    /**
     * A null blocked flag counts as operative.
     */
    val isBoardNotOperative: Boolean
        get() = accessPoint.isApBlocked == true

    override fun isBoardReplacementNeeded(checker: AccessPointActionExecutorChecker) = boardReplacementNeeded
    /**
     * Another name for boardReplacementNeeded. The setter's JVM name is given by hand because by
     * default Kotlin would name it setBoardReplacementNeeded, which is already taken by
     * boardReplacementNeeded's setter.
     */
    var isBoardReplacementNeeded: Boolean
        get() = boardReplacementNeeded
        @JvmName("setIsBoardReplacementNeeded") set(value) { boardReplacementNeeded = value }
    /** As the automation lists tell it: a smart automation whose device the cloud holds under no id (its serial number at most). */
    val isDeviceMissing: Boolean get() = accessPoint.isSmart && accessPoint.device?.scId == null

    /** The maintenance handler's listener while this screen owns it (see onResume). */
    val maintenanceHandlerListener: AccessPointMaintenanceHandler.Listener get() = this

    /** Sets the access point's clock to the phone's, over Bluetooth. */
    fun commandUpdateTime() {
        // The time is sent in whole seconds, so 12_345 milliseconds becomes 12. Nothing is sent
        // without a negotiator.
        negotiator?.negotiator?.sendRequestMessage(
            SetAccessPointDataTimeRequestMessage(accessPoint.accessIdx, System.currentTimeMillis() / 1000))
    }

    override fun getNotPairedLabelResId(checker: AccessPointActionExecutorChecker) = getNotPairedLabelResId(accessPoint, context)

    override fun isDeviceMissing(checker: AccessPointActionExecutorChecker) = isDeviceMissing

    override fun isUpdatingDevice(checker: AccessPointActionExecutorChecker) = isUpdatingDevice

    // endregion

    // region Synchronizer and maintenance events

    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
        // Updates for other access points are ignored. For this one, the delivered copy replaces
        // the held one.
        if (accessPoint.scId != this.accessPoint.scId) return
        this.accessPoint = accessPoint
        onStatusUpdated()
    }

    /**
     * A radio change triggers a full reload rather than a status refresh.
     */
    override fun onAccessPointRadioChanged(accessPoint: AccessPoint) {
        if (accessPoint.scId == this.accessPoint.scId) update()
    }

    override fun onParameterChanged(accessPoint: AccessPoint, parameterIdx: Int, result: ResponsePayload.Result, pushMode: Boolean) {}

    /** The maintenance handler tells the cloud's wrong password (its IN_ERROR state) unless Bluetooth is the channel. */
    override fun onWrongPasswordSetup(accessPointId: String) {
        // The screen is told only for this access point, and only when fallbackToBLE returns true.
        if (accessPointId == accessPoint.scId && maintenanceHandler.fallbackToBLE()) listener?.onWrongPassword()
    }

    override fun onWrongChecksumForCommand(accessPointId: String) {}

    /** The command sent through the cloud (set by its button) whose result the cloud pushes. */
    var commandSentThroughCloud: AccessPointCommand? = null

    override fun onCommandResult(resultData: AccessPointCommandResultData) {
        // Pushes that arrive while no command is pending are ignored.
        val command = commandSentThroughCloud ?: return
        val result = resultData.notification ?: return
        // The result must match this access point, this user's uuidm and SET_COMMAND. Any other
        // result leaves the pending command in place.
        if (resultData.accessPointId != accessPoint.scId || resultData.uuidm != accessPoint.myUuidm
            || MqttMessageRequest.Command.getFromCode(resultData.command) != MqttMessageRequest.Command.SET_COMMAND) return
        // Cleared after the first matching result, so a repeated push for the same command is
        // dropped.
        commandSentThroughCloud = null
        listener?.onCommandResult(result, command)
    }

    /**
     * This and the callbacks below act only on events for this access point's scId.
     */
    override fun onUserNotInDeviceWhitelist(accessPointId: String) {
        if (accessPointId == accessPoint.scId) listener?.onPairNeeded()
    }

    override fun onOTABusy(accessPointId: String) {
        if (accessPointId == accessPoint.scId) listener?.onOTABusy()
    }

    override fun onConfigurationChanged(accessPoint: AccessPoint, newConfiguration: String) {
        if (accessPoint.scId == this.accessPoint.scId) update()
    }

    override fun onLiveChanged(accessPointId: String) {
        if (accessPointId == accessPoint.scId) onStatusUpdated()
    }

    override fun onAccessPointNotificationsUpdated(accessPoint: AccessPoint) {
        if (accessPoint.scId == this.accessPoint.scId) updateActiveNotifications()
    }

    override fun onDeviceBusy(data: AccessPointCommandResultData) {
        if (data.accessPointId == accessPoint.scId) listener?.onDeviceBusy()
    }

    /**
     * From here on, maintenance handler and checker callbacks are forwarded to the screen without
     * their source argument. With no listener they are dropped.
     */
    override fun onMaintenanceStateChanged(maintenanceHandler: AccessPointMaintenanceHandler, status: AccessPointMaintenanceHandler.State, messageLabelResId: Int?) {
        listener?.onMaintenanceStateChanged(status, messageLabelResId)
    }

    override fun onShowSendParametersReport(maintenanceHandler: AccessPointMaintenanceHandler, parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, finished: Boolean) {
        listener?.onShowSendParametersReport(parametersToSync, finished)
    }

    override fun onError(maintenanceHandler: AccessPointMaintenanceHandler, labelResId: Int, isWarning: Boolean) {
        listener?.onError(labelResId, isWarning)
    }

    override fun askToSaveBeforeStopping(maintenanceHandler: AccessPointMaintenanceHandler, proceed: (Boolean) -> Unit) {
        listener?.askToSaveBeforeStopping(proceed)
    }

    override fun askConfirmation(checker: AccessPointActionExecutorChecker, confirmationMessage: String, proceed: () -> Unit) {
        listener?.askConfirmation(confirmationMessage, proceed)
    }

    override fun onClickedOnButtonBluetooth(checker: AccessPointActionExecutorChecker, requiredForAction: Boolean) {
        listener?.onClickedOnButtonBluetooth(requiredForAction)
    }

    override fun onError(checker: AccessPointActionExecutorChecker, labelResId: Int, isWarning: Boolean) {
        listener?.onError(labelResId, isWarning)
    }

    override fun onPairNeeded(checker: AccessPointActionExecutorChecker) {
        listener?.onPairNeeded()
    }

    override fun onPasswordRequired(checker: AccessPointActionExecutorChecker, accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?) {
        listener?.onPasswordRequired(accessPoint, retryCount, onSuccessfulCompletion)
    }

    override fun showActuationWarning(checker: AccessPointActionExecutorChecker, proceed: () -> Unit) {
        listener?.showActuationWarning(proceed)
    }

    // endregion

    companion object {
        /** True from a connection request until the pool answers. */
        var connecting = false

        /** A new screen for this access point starts with no pending link and a fresh maintenance state. */
        fun reset(accessPoint: AccessPoint) {
            // connecting belongs to the companion and is shared by every instance, so a leftover
            // value from an earlier screen is cleared here.
            connecting = false
            AccessPointMaintenanceHandlerPool.get(accessPoint).reset(accessPoint)
            // The cloud live handler from the pool is rescheduled.
            CloudLiveHandlerPool.get(accessPoint).reschedule()
        }

        /** The phone may connect over Bluetooth once it is paired with the access point. */
        fun isBleConnectionAllowed(accessPoint: AccessPoint) = accessPoint.myUuidm != null

        /**
         * The plain "not paired" label is used in installer mode, for the manager, or when the
         * access point is paired with an end user. Otherwise the "not reachable" variant is used.
         */
        fun getNotPairedLabelResId(accessPoint: AccessPoint, context: Context?): Int =
            if (AvailableFeaturesChecker.isInstallerMode() || accessPoint.iAmTheManager() || accessPoint.isPairedWithEndUser(false))
                R.string.accessPoint_details_notPaired
            else
                R.string.accessPoint_details_notPaired_notReachable

        /**
         * A null from the localizer becomes an empty label.
         */
        fun getNotPairedLabel(accessPoint: AccessPoint, context: Context?): String =
            JWLocalizer.get(getNotPairedLabelResId(accessPoint, context), context) ?: ""
    }
}

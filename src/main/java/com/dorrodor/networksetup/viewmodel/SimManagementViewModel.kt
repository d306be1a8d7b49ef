/*
 * A data-binding view model that shows the SIM subscription state of a device and drives its
 * renewal. Two sources feed it: apiDevice, which is the server-side device, and bleDevice, which
 * is the info read over Bluetooth. Their setters notify the bound getters, and those getters
 * derive every label and colour from apiDevice.toSimStatus(). renew checks permissions and
 * connectivity, stores the chosen SIM service in renewSimService, and then sends a
 * force-expiration command, either over MQTT through an online access point or over Bluetooth
 * through negotiator. A Bluetooth reply must be passed back through onForceSimExpResult, which
 * finishes activation on the server. The web socket listener registered at construction stays
 * registered until onDestroy is called.
 */
package com.dorrodor.networksetup.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.ForceSimExpMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.device.SimServiceRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.SimServiceDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ForceSimExpRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.mappers.toSimStatus
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.isGSM
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.database.DataBase
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.PermissionChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * forInstallation makes renew always use Bluetooth without looking for an online access point,
 * picks the installation wording of messageLabel, and makes checkIfCanSelectGSMMode report its
 * message even when selection is allowed.
 */
class SimManagementViewModel(context: Context?, private val forInstallation: Boolean) :
    BaseObservable() {

    /**
     * Assigning the same instance again (apiDevice = apiDevice) is how the renew paths republish
     * bindings after changing simExpiration in place. simButtonLabel is notified only from this
     * setter.
     */
    var apiDevice: Device? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.simAvailable)
            notifyPropertyChanged(BR.simButtonLabel)
            notifyPropertyChanged(BR.messageLabel)
            notifyPropertyChanged(BR.simStatusColor)
            notifyPropertyChanged(BR.simStatusLabel)
            notifyPropertyChanged(BR.simInfoLabel)
            notifyPropertyChanged(BR.buttonRenewVisible)
            notifyPropertyChanged(BR.simRenewable)
            notifyPropertyChanged(BR.showWarning)
        }

    /**
     * Values come from Device.toSimStatus(). EXPIRING, GRACE_TIME, EXPIRED and PENDING_ACTIVATION
     * are the states that isSimRenewable treats as renewable.
     */
    enum class SimStatus {
        NOT_SUPPORTED,
        NOT_ACTIVE,
        ACTIVE,
        EXPIRING,
        GRACE_TIME,
        EXPIRED,
        DEAD,
        PENDING_ACTIVATION
    }

    /**
     * Besides notifying bindings, the setter calls update(), which refetches the device only when
     * apiDevice is already set. If bleDevice is set first, no fetch happens. When a fetch
     * succeeds, its result goes through the apiDevice setter and triggers a second round of
     * notifications.
     */
    var bleDevice: JWBLEDeviceInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.simAvailable)
            notifyPropertyChanged(BR.messageLabel)
            notifyPropertyChanged(BR.simStatusColor)
            notifyPropertyChanged(BR.simStatusLabel)
            notifyPropertyChanged(BR.simInfoLabel)
            notifyPropertyChanged(BR.buttonRenewVisible)
            notifyPropertyChanged(BR.simRenewable)
            notifyPropertyChanged(BR.showWarning)
            update()
        }

    /**
     * Only messageLabel reads this, and only when the SIM is not renewable.
     */
    var isGSMSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageLabel)
        }

    /**
     * Only isShowWarning reads this, to warn about a DEAD SIM while offline.
     */
    var isOnline = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showWarning)
        }

    /**
     * This is the Bluetooth channel. Its beacon gates first activation, and isConnected decides
     * whether renew may fall back to Bluetooth.
     */
    var negotiator: JWAccessAutomationNegotiator? = null
    var onRenewSuccess: (() -> Unit)? = null
    /**
     * Receives a string resource id, not text.
     */
    var onRenewLabelError: ((Int) -> Unit)? = null
    var onRenewThrowableError: ((Throwable) -> Unit)? = null
    /**
     * Receives already localized text produced by checkIfCanSelectGSMMode.
     */
    var onSelectGSMMode: ((String) -> Unit)? = null

    /**
     * Holds the SIM service chosen by the current renewal. Both renew and
     * executeSimFirstActivation reset it to null, and only renew fills it again, so
     * onForceSimExpResult ignores replies to a first activation.
     */
    private var renewSimService: SimServiceDTO? = null
    /**
     * Kept mutable so onDestroy can drop it; any label read afterwards passes a null context to
     * JWLocalizer.
     */
    private var context: Context? = context
    private val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    /**
     * Refetches the device when one of its access points changes connectivity, so the SIM state
     * shown can catch up.
     */
    private val webSocketListener = object : JWWebSocket.Listener() {
        override fun onAccessPointConnectivityChanged(data: AccessPointStatusChangedData) {
            super.onAccessPointConnectivityChanged(data)
            apiDevice?.let {
                // For example, a device on access points [5, 9] receiving an event for 7 is
                // skipped, and so is an event for 5 while the SIM is ACTIVE.
                if (!it.accessPointList.contains(data.accessPointId) || it.toSimStatus() == SimStatus.ACTIVE) return
                update()
            }
        }
    }

    init {
        // Registered for the lifetime of the instance; the matching unregister happens in
        // onDestroy.
        JWWebSocket.registerListener(webSocketListener)
    }

    /**
     * Only re-evaluates the message and renew-button bindings when the Bluetooth link changes; it
     * changes no state itself.
     */
    fun onBleStatusChanged() {
        notifyPropertyChanged(BR.messageLabel)
        notifyPropertyChanged(BR.buttonRenewVisible)
    }

    /**
     * scId is force-unwrapped, so the device must carry an id. Fetch errors are swallowed and the
     * old device stays shown.
     */
    private fun update() {
        apiDevice?.let { device ->
            JWServicesFactory.AccessAutomation.deviceService.getDevice(device.scId!!).handleCall({
                apiDevice = it.item.toDevice()
            }, {})
        }
    }

    //#region style properties

    private val isGSM get() = apiDevice?.isGSM() ?: bleDevice?.type?.toDeviceType()?.isGSM() ?: false

    /**
     * False when there is no negotiator or no beacon.
     */
    private val isBusinessModelSupported
        get() = negotiator?.beacon?.isBusinessModelSupported ?: false

    /**
     * The server device takes priority over the Bluetooth type: with apiDevice null and a
     * bleDevice type that maps to GSM, this is true.
     */
    val isSimAvailable: Boolean
        @Bindable get() = isGSM

    /**
     * Priority order: a renewable SIM shows the renewal text, then a non-GSM selection shows its
     * note, and otherwise the result is null, so no message is shown.
     */
    val messageLabel: String?
        @Bindable get() = when {
            isSimRenewable -> if (forInstallation) {
                JWLocalizer.get(
                    R.string.simManagement_description_forInstallation_renewable,
                    context
                )
            } else JWLocalizer.get(R.string.simManagement_description_renewable, context)
            !isGSMSelected -> JWLocalizer.get(R.string.simManagement_description_notGSM, context)
            else -> null
        }

    /**
     * Returns a string resource id. Without a device it falls back to the not-active label.
     */
    @get:Bindable
    val simStatusLabel: Int
        get() {
            return apiDevice?.let {
                when (it.toSimStatus()) {
                    SimStatus.NOT_SUPPORTED -> R.string.common_label_BUSINESS_simStatus_notSupported
                    SimStatus.NOT_ACTIVE -> R.string.common_label_BUSINESS_simStatus_notActive
                    SimStatus.ACTIVE -> R.string.common_label_BUSINESS_simStatus_active
                    SimStatus.EXPIRING -> R.string.common_label_BUSINESS_simStatus_expiring
                    SimStatus.GRACE_TIME -> R.string.common_label_BUSINESS_simStatus_graceTime
                    SimStatus.EXPIRED -> R.string.common_label_BUSINESS_simStatus_expired
                    SimStatus.DEAD -> R.string.common_label_BUSINESS_simStatus_dead
                    SimStatus.PENDING_ACTIVATION -> R.string.common_label_BUSINESS_simStatus_pendingActivation
                }
            } ?: R.string.common_label_BUSINESS_simStatus_notActive
        }

    /**
     * Orange marks states waiting on something (pending, expiring), dark marks ACTIVE, and every
     * other state, as well as a missing device, is red.
     */
    val simStatusColor: SCColor
        @Bindable get() {
            return apiDevice?.let {
                when (it.toSimStatus()) {
                    SimStatus.PENDING_ACTIVATION,
                    SimStatus.EXPIRING -> SCColor.scOrange
                    SimStatus.ACTIVE -> SCColor.scDarker
                    SimStatus.NOT_SUPPORTED,
                    SimStatus.NOT_ACTIVE,
                    SimStatus.GRACE_TIME,
                    SimStatus.EXPIRED,
                    SimStatus.DEAD -> SCColor.scRed
                }
            } ?: SCColor.scRed
        }

    /**
     * expiration is the localized expiry date, or an empty string when there is none. Only
     * EXPIRING, GRACE_TIME and EXPIRED insert it as expiringDate. The chosen text then passes
     * through BusinessUtils.formatString together with the same date to build the spannable.
     */
    val simInfoLabel: SpannableString
        @Bindable get() {
            return apiDevice?.let { device ->
                val expiration = device.simExpiration?.date?.let { it.getLocalizedDate(context) } ?: ""
                val deadExpiration = device.simExpiration?.deadDate?.let { it.getLocalizedDate(context) }

                val string = when (device.toSimStatus()) {
                    SimStatus.NOT_SUPPORTED -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_notSupported_info,
                        context
                    )
                    SimStatus.NOT_ACTIVE -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_notActive_info,
                        context
                    )
                    SimStatus.ACTIVE -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_active_info,
                        context
                    )
                    SimStatus.EXPIRING -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_expiring_info,
                        context,
                        mapOf("expiringDate" to expiration)
                    )
                    SimStatus.GRACE_TIME -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_graceTime_info,
                        context,
                        mapOf("expiringDate" to expiration)
                    )
                    SimStatus.EXPIRED -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_expired_info,
                        context,
                        mapOf("expiringDate" to expiration)
                    )
                    SimStatus.DEAD -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_dead_info,
                        context
                    )
                    SimStatus.PENDING_ACTIVATION -> JWLocalizer.get(
                        R.string.common_label_BUSINESS_simStatus_pendingActivation_info,
                        context
                    )
                }
                BusinessUtils.formatString(string, expiration)
            } ?: SpannableString(
                JWLocalizer.get(
                    R.string.common_label_BUSINESS_simStatus_notActive_info,
                    context
                )
            )
        }

    /**
     * Needs both the feature flag and a renewable state, so it is never shown while the business
     * model feature is unavailable.
     */
    val isButtonRenewVisible: Boolean
        @Bindable
        get() = AvailableFeaturesChecker.isBusinessModelAvailable() && isSimRenewable

    /**
     * PENDING_ACTIVATION is renewable, and pressing the button reruns renew, so the label reads
     * Retry in that state.
     */
    val simButtonLabel: String
        @Bindable
        get() = JWLocalizer.get(
            if (apiDevice?.toSimStatus() == SimStatus.PENDING_ACTIVATION)
                R.string.common_label_RETRY
            else R.string.common_label_BUSINESS_RENEW, context
        )

    val isShowWarning: Boolean
        /**
         * && binds tighter than ||, so this means renewable OR (DEAD and offline). An EXPIRED SIM
         * warns even when online, while a DEAD SIM warns only when isOnline is false.
         */
        @Bindable get() = apiDevice?.let { isSimRenewable || it.toSimStatus() == SimStatus.DEAD && !isOnline }
            ?: false

    /**
     * Without a device the result is false.
     */
    val isSimRenewable: Boolean
        @Bindable get() {
            return apiDevice?.let {
                when (it.toSimStatus()) {
                    SimStatus.EXPIRING,
                    SimStatus.GRACE_TIME,
                    SimStatus.EXPIRED,
                    SimStatus.PENDING_ACTIVATION -> true
                    else -> false
                }
            }
                ?: false
        }

    //#endregion

    //#region public interface

    fun executeSimFirstActivation() {
        // Each guard exits silently in order: feature available, device id known, beacon supports
        // the business model, device is GSM, and Bluetooth reports the SIM as NOT_ACTIVE.
        if (!AvailableFeaturesChecker.isBusinessModelAvailable()) return

        renewSimService = null

        val scId = apiDevice?.scId ?: return

        if (!isBusinessModelSupported) return

        if (!isGSM) return

        if (bleDevice?.simStatus != JWBLEDeviceInfo.SimStatus.NOT_ACTIVE) return

        // Sends only the service duration with a null service id over Bluetooth. Fetch errors are
        // ignored.
        businessModelService.getSimService(scId).handleCall({
            negotiator?.sendRequestMessage(
                ForceSimExpRequestMessage(
                    it.item.duration,
                    null
                )
            )
        }, {})
    }

    fun renew(permissionChecker: PermissionChecker?) {
        // Without the business model feature, renew does nothing and no callback fires.
        if (!AvailableFeaturesChecker.isBusinessModelAvailable()) return

        renewSimService = null

        // The current user's role comes from stored settings. A missing user counts as having no
        // rights.
        val userAbilities =
            Settings.get(SCApplication.getStaticInstance().applicationContext).user?.let {
                UserRoleStatus.getUserRoleStatus(
                    it
                )
            }
        val hasAccessPointAdminRights = userAbilities?.permissions?.hasUseRights ?: false
        // Installer mode bypasses permissionChecker; outside it, a null checker counts as refusal.
        val isValidActionAllowed = AvailableFeaturesChecker.isInstallerMode() || permissionChecker?.can(
            AccessPointPermissionsManager.Action.RENEW_ESIM)
            ?: false

        // Both the use right and the renew action are required; otherwise the not-permitted error
        // is reported.
        if (!(hasAccessPointAdminRights && isValidActionAllowed)) {
            onRenewLabelError?.invoke(
                R.string.accessPoint_details_error_notPermitted
            )
            return
        }

        // A network connection is required even for the Bluetooth path, because the server call
        // comes first.
        if (!SCUtils.isNetworkAvailable()) {
            onRenewLabelError?.invoke(
                R.string.accessPoint_details_error_mobileOffline_onlineRequired
            )
            return
        }

        // Without a device id nothing happens, and no callback fires.
        apiDevice?.scId?.let { scId ->
            businessModelService.getSimService(scId)
                .handleCall({
                    renewSimService = it.item
                    // A service without an id cannot be renewed, so the no-services message is
                    // reported instead.
                    renewSimService?.serviceId ?: run {
                        onRenewLabelError?.invoke(R.string.simManagement_renew_noServicesAvailable)
                        return@handleCall
                    }

                    // Installation always renews over Bluetooth.
                    if (forInstallation) {
                        renewBLE()
                        return@handleCall
                    }

                    // Otherwise MQTT through an online access point is preferred, and Bluetooth is
                    // tried only if the negotiator is already connected.
                    getAnOnlineAccessPoint(
                        apiDevice, {
                            renewMQTT(it)
                        }, {
                            if (negotiator?.isConnected == true) {
                                renewBLE()
                            } else
                                onRenewLabelError?.invoke(
                                    R.string.accessPoint_details_error_bluetoothConnectionNeeded
                                )
                        })
                }, { e ->
                    onRenewThrowableError?.invoke(e)
                })
        }
    }

    /**
     * First marks the SIM pending on the server, then mirrors that locally and republishes the
     * bindings, then sends the command with the service id. The device's answer must come back
     * through onForceSimExpResult.
     */
    private fun renewBLE() {
        val scId = apiDevice?.scId ?: return
        val simService = renewSimService ?: return

        JWServicesFactory.AccessAutomation.deviceService
            .setDevicePendingSim(scId, SimServiceRequest(simService.serviceId))
            .handleCall({
                apiDevice?.simExpiration?.status = ServiceStatus.PENDING_ACTIVATION
                apiDevice = apiDevice
                negotiator?.sendRequestMessage(
                    ForceSimExpRequestMessage(
                        simService.duration,
                        simService.serviceId
                    )
                )
            }, {
                onRenewThrowableError?.invoke(it)
            })
    }

    /**
     * An access point without myUuidm cannot address the message, so this is reported as a
     * permission error.
     */
    private fun renewMQTT(onlineAccessPoint: AccessPoint) {
        val simService = renewSimService ?: return

        if (onlineAccessPoint.myUuidm == null) {
            onRenewLabelError?.invoke(R.string.accessPoint_details_error_notPermitted)
            return
        }

        JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
            onlineAccessPoint.scId!!,
            onlineAccessPoint.myUuidm,
            ForceSimExpMqttRequestPayload(
                simService.duration,
                simService.serviceId
            ),
            MqttEndToEndSecurityPluginImpl.create(onlineAccessPoint)
        )
            .handleCall({
                // Success is reported as soon as the message is accepted; unlike the Bluetooth
                // path, activateDeviceSim is not called here.
                apiDevice?.simExpiration?.status = ServiceStatus.PENDING_ACTIVATION
                apiDevice = apiDevice
                onRenewSuccess?.invoke()
            }, {
                onRenewThrowableError?.invoke(it)
            })
    }

    /**
     * Runs only after renew has chosen a service.
     */
    fun onForceSimExpResult(success: Boolean) {
        if (renewSimService == null) return

        val scId = apiDevice?.scId ?: return

        // On success the SIM is activated on the server and the device refetched. onRenewSuccess
        // fires whether or not that refetch works, because activation already succeeded. Only an
        // activation failure reaches onRenewThrowableError.
        if (success) {
            JWServicesFactory.AccessAutomation.deviceService
                .activateDeviceSim(scId, SimServiceRequest(renewSimService!!.serviceId))
                .handleCall({
                    JWServicesFactory.AccessAutomation.deviceService.getDevice(scId)
                        .handleCall({
                            apiDevice = it.item.toDevice()
                            onRenewSuccess?.invoke()
                        }, {
                            onRenewSuccess?.invoke()
                        })

                }, {
                    onRenewThrowableError?.invoke(it)
                })
        } else
            onRenewLabelError?.invoke(R.string.simManagement_renew_error)
    }

    fun onDestroy() {
        // Must be called when the screen goes away, or the web socket keeps a listener holding
        // this instance.
        context = null
        JWWebSocket.unregisterListener(webSocketListener)
    }

    fun checkIfCanSelectGSMMode(): Boolean {
        // Without a device the status counts as NOT_ACTIVE.
        val status = apiDevice?.toSimStatus() ?: SimStatus.NOT_ACTIVE
        val expiration = apiDevice?.simExpiration?.date?.let { it.getLocalizedDate(context) } ?: ""

        // Selection is refused only for GRACE_TIME, EXPIRED and DEAD.
        val canSelect = when (status) {
            SimStatus.GRACE_TIME,
            SimStatus.EXPIRED,
            SimStatus.DEAD -> false
            else -> true
        }

        // ACTIVE, PENDING_ACTIVATION and NOT_SUPPORTED all fall to the active text. GRACE_TIME
        // shares the expired text.
        val error = when (status) {
            SimStatus.NOT_ACTIVE -> JWLocalizer.get(
                R.string.businessModel_selectGSMMode_notActive_info,
                context
            )
            SimStatus.EXPIRING -> JWLocalizer.get(
                R.string.businessModel_selectGSMMode_expiring_info,
                context,
                mapOf("date" to expiration)
            )
            SimStatus.GRACE_TIME,
            SimStatus.EXPIRED -> JWLocalizer.get(
                R.string.businessModel_selectGSMMode_expired_info,
                context
            )
            SimStatus.DEAD -> JWLocalizer.get(
                R.string.businessModel_selectGSMMode_dead_info,
                context
            )
            else -> JWLocalizer.get(
                R.string.businessModel_selectGSMMode_active_info,
                context
            )
        }

        // During installation the message is always sent; otherwise it is sent only on refusal.
        // For example, EXPIRING outside installation returns true silently, while EXPIRED sends
        // the expired text and returns false.
        if (forInstallation || !canSelect)
            onSelectGSMMode?.invoke(error)

        return canSelect
    }

    //#endregion

    //#region private functions

    private fun getAnOnlineAccessPoint(
        device: Device?,
        onOnline: (AccessPoint) -> Unit,
        onOffline: () -> Unit
    ) {
        // Requests at most one smart access point for the device. The first one returned is saved
        // to the local database and its whitelist refreshed, and onOnline runs from the whitelist
        // callback whatever that callback's arguments are. An empty page, a request error or a
        // missing device id all lead to onOffline.
        device?.scId?.let { scId ->
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPoints(isSmart = true, deviceId = scId, pageSize = 1)
                .handleCall({ response ->
                    response.page.items.firstOrNull()?.let {
                        val accessPoint = it.toAccessPoint()
                        DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                        AccessPointStatusSynchronizer.updateWhitelist(
                            accessPoint
                        ) { _, _, _ ->
                            return@updateWhitelist onOnline(accessPoint)
                        }
                    } ?: run {
                        return@handleCall onOffline()
                    }
                }, {
                    return@handleCall onOffline()
                })
        } ?: return onOffline()
    }

    //#endregion
}

/*
 * Keeps a local database cache of access points in step with updates from two channels: BLE
 * response messages passed into the on…Update methods, and cloud events received as a JWWebSocket
 * listener. Stale status, real-time and radio updates are dropped by comparing their timestamps
 * with per-access-point values held in memory, while parameter values are compared with timestamps
 * stored alongside them in the database. Accepted changes are cached and then fanned out to
 * mainListener, the registered Listener list and monitoringV2Listener. Whitelist entries,
 * parameters and commands are fetched from accessPointService, and on failure the cached data is
 * handed back instead. onCreate must run before any cloud events arrive, and onDestroy detaches
 * from the socket and drops the registered listeners.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EvalBlockedFlagForFirmwareRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointOnlineStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.api.websoket.response.AccessPointData
import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData
import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedData
import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointDataTimeRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllParametersResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetParameterResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetRealTimeStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.PushMonitoringResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.firstJanuary2000
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDBAccessPointCommand
import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toAccessPointCommand
import com.dorrodor.business.mappers.toAccessPointParameter
import com.dorrodor.business.mappers.toDTO
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.mappers.toRadioInfo
import com.dorrodor.business.mappers.toMyWhitelistedUser
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.mappers.updateStatus
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.installer.commands.MonitorSample
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.splashscreen.view.SplashScreenActivityLayout
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * A singleton, so the timestamp map and the listener lists are process-wide state shared by every
 * caller, and BLE and WebSocket callbacks can reach them from different threads.
 */
object AccessPointStatusSynchronizer: JWWebSocket.Listener() {
    // region Members
    private val timestamps = mutableMapOf<String, Timestamps>()
    // Read on each use: the service follows the server that the settings name now.
    internal val accessPointService get() = JWServicesFactory.AccessAutomation.accessPointService
    /**
     * Guarded by synchronized(listeners) when registering, unregistering and notifying;
     * registerListener never adds the same listener twice.
     */
    internal val listeners = mutableListOf<Listener>()
    /**
     * Duplicates are allowed here, and only the most recently added entry is ever asked to reload.
     */
    private val leftMenuListeners = mutableListOf<LeftMenuListener>()
    /**
     * The single receiver for most events; while it is null, those events are still cached but
     * nobody is told.
     */
    var mainListener: MainListener? = null
    var monitoringV2Listener: MonitoringV2Listener? = null
    var onRealTimeStatusUpdated: ((accessPoint: AccessPoint, monitorSample: MonitorSample) -> Unit)? = null
    // endregion

    // region Helpers functions
    // Runs onUpdate only if the timestamp is not older than the last one stored for this type
    private fun updateIfNewer(accessPoint: AccessPoint, timestamp: Timestamp, type: TimestampType, onUpdate: () -> Unit) {
        // The lock covers both the comparison and the store, so two threads cannot both accept
        // updates of the same kind out of order; onUpdate also runs inside it, which means
        // listener callbacks run while the lock is held.
        synchronized(timestamps) {
            // An access point with no entry gets a fresh, empty Timestamps, and that object is
            // stored only if the update is accepted.
            val timestamps = this.timestamps[accessPoint.scId] ?: Timestamps()
            val currentTimestamp = when (type) {
                TimestampType.STATUS -> timestamps.lastStatusUpdate
                TimestampType.REAL_TIME_STATUS -> timestamps.lastRealTimeStatusUpdate
                TimestampType.RADIO -> timestamps.lastRadioUpdate
            }
            // An update is accepted when nothing is stored yet, when its millis are later, or when
            // the millis are equal and its id is at least the stored id.
            val noCacheTimestamp = currentTimestamp == null
            val olderTimestamp = if (noCacheTimestamp) false else currentTimestamp!!.millis < timestamp.millis
            // The check is <= on the id, so an exact repeat is applied again. With (1000, 5)
            // stored, (1000, 5) and (1000, 6) are accepted, while (1000, 4) and (999, 9) are
            // dropped.
            val sameTimestampNewerId = if (noCacheTimestamp) false else currentTimestamp!!.millis == timestamp.millis && currentTimestamp!!.id <= timestamp.id
            if (noCacheTimestamp || olderTimestamp || sameTimestampNewerId) {
                onUpdate()
                when (type) {
                    TimestampType.STATUS -> timestamps.lastStatusUpdate = timestamp
                    TimestampType.REAL_TIME_STATUS -> timestamps.lastRealTimeStatusUpdate = timestamp
                    TimestampType.RADIO -> timestamps.lastRadioUpdate = timestamp
                }
                // Requires a non-null scId. The lookup above tolerates null, but this store does
                // not.
                this.timestamps[accessPoint.scId!!] = timestamps
            }
        }
    }

    /**
     * Returns the new value record when the update is accepted, or null when it is dropped.
     * Callers must treat null as "keep what is stored" and not as "cleared".
     */
    internal fun updateParameterIfNewer(scAccessPointId: String, parameterIdx: Int, timestamp: Timestamp?, value: Long?, scEditableValue: String?, checksum: Int?, lastParameterValue: DBAccessPointParameterValue? = null, persistImmediately: Boolean = true): DBAccessPointParameterValue? {
        // All three being null means the parameter was cleared. A record with every field null is
        // written whatever is stored, and no timestamp is compared.
        if (timestamp == null && value == null && checksum == null) {
            val parameterValue = DBAccessPointParameterValue(scAccessPointId, parameterIdx)
            parameterValue.value = null
            parameterValue.scEditableValue = null
            parameterValue.checksum = null
            parameterValue.lastUpdateTimestamp = null
            parameterValue.lastUpdateTimestampId = null
            if (persistImmediately) {
                DataBase.accessPointParameterValueDao.insertOrUpdate(parameterValue)
            }
            return parameterValue
        }
        // A value or checksum without a timestamp cannot be ordered against the stored one, so it
        // is dropped.
        if (timestamp == null) {
            return null
        }
        // Batch callers can pass the previous record as lastParameterValue, which saves one
        // database read per parameter.
        val parameterValue = lastParameterValue ?: DataBase.accessPointParameterValueDao.getByAccessPointAndIdx(scAccessPointId, parameterIdx)
        // A stored record missing either part of its timestamp counts as having none, so any
        // timestamped update replaces it.
        val noCacheTimestamp = parameterValue?.lastUpdateTimestamp == null || parameterValue?.lastUpdateTimestampId == null
        val olderTimestamp = if (noCacheTimestamp) false else parameterValue!!.lastUpdateTimestamp!! < timestamp.millis
        // Unlike updateIfNewer, the id must be strictly greater here. With (2000, 3) stored,
        // (2000, 3) is dropped and (2000, 4) is accepted.
        val sameTimestampNewerId = if (noCacheTimestamp) false else parameterValue!!.lastUpdateTimestamp!! == timestamp.millis && parameterValue!!.lastUpdateTimestampId!! < timestamp.id
        if (noCacheTimestamp || olderTimestamp || sameTimestampNewerId) {
            // A new record is built instead of changing the stored one, so a lastParameterValue
            // passed in stays untouched.
            val newParameterValue = DBAccessPointParameterValue(scAccessPointId, parameterIdx)
            newParameterValue.value = value
            newParameterValue.scEditableValue = scEditableValue
            newParameterValue.checksum = checksum
            newParameterValue.lastUpdateTimestamp = timestamp.millis
            newParameterValue.lastUpdateTimestampId = timestamp.id
            // When persistImmediately is false the caller gets a record that has not been written
            // yet and must store it itself.
            if (persistImmediately) {
                DataBase.accessPointParameterValueDao.insertOrUpdate(newParameterValue)
            }
            return newParameterValue
        }
        return null
    }
    // endregion

    // region Public functions
    fun last(accessPoint: AccessPoint): AccessPointStatus {
        // Falls back to the passed access point when it is not cached. category and modfun always
        // come from the argument, and the other fields come from the cache.
        val cachedAccessPoint = getFromCache(accessPoint)
        // Held only in memory, so this is null until a status update has been accepted since the
        // process started.
        val timestamp = timestamps[accessPoint.scId]?.lastStatusUpdate
        return AccessPointStatus(accessPoint.category, accessPoint.modfun, cachedAccessPoint.cyclesNumber, cachedAccessPoint.totalCyclesNumber, cachedAccessPoint.logicalStatus, cachedAccessPoint.scLogicalStatusEditableValue, cachedAccessPoint.inputs, cachedAccessPoint.outputs, timestamp, cachedAccessPoint.isOnline, cachedAccessPoint.lastConnectionOn)
    }

    /**
     * The order of the branches matters: a non-smart access point is reported as NON_SMART even
     * when isOnline is true.
     */
    fun realTimeStatus(accessPoint: AccessPoint): AccessPoint.RealTimeStatus {
        val accessPoint = getFromCache(accessPoint)
        return when {
            !accessPoint.isSmart -> AccessPoint.RealTimeStatus.NON_SMART
            accessPoint.isOnline -> AccessPoint.RealTimeStatus.ONLINE
            else -> AccessPoint.RealTimeStatus.OFFLINE
        }
    }

    /**
     * Events without an access point id are ignored.
     */
    fun notifyMonitoringConfigurationMissing(accessPointId: String?) {
        if (accessPointId == null) {
            return
        }
        monitoringV2Listener?.onMonitoringConfigurationMissing(accessPointId)
    }

    /**
     * Writes are serialized on the object's monitor. A failing write is logged and swallowed, so
     * callers never learn that the cache was not updated.
     */
    fun cache(accessPoint: AccessPoint) = synchronized(this) {
        try {
            DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Without an scId there is no key, so the argument itself is returned. Callers that then
     * change the result are changing their own instance.
     */
    fun getFromCache(accessPoint: AccessPoint): AccessPoint {
        if (accessPoint.scId == null) {
            return accessPoint
        }
        return getFromCache(accessPoint.scId!!) ?: accessPoint
    }

    fun getFromCache(scAccessPointId: String): AccessPoint? {
        return DataBase.accessPointDao.getByScId(scAccessPointId)?.toAccessPoint()
    }

    /**
     * Requires a non-null scId. The server copy replaces the cached record; on failure completion
     * receives the unchanged argument, so success and failure look alike to the caller.
     */
    fun update(accessPoint: AccessPoint, completion: ((accessPoint: AccessPoint) -> Unit)? = null) {
        accessPointService.getAccessPoint(accessPoint.scId!!).handleCall({ response ->
            val updatedAccessPoint = response.toAccessPoint()
            cache(updatedAccessPoint)
            completion?.invoke(updatedAccessPoint)
        }, {
            completion?.invoke(accessPoint)
        })
    }

    /**
     * The error argument is never null: on success a new, empty Throwable is passed, so callers
     * must look at result to tell success from failure.
     */
    fun updateWhitelist(accessPoint: AccessPoint, onlyUuidm: Boolean = true, completion: ((result: Boolean, whitelistedUsers: List<WhitelistedUser>, error: Throwable) -> Unit)? = null) {
        // An access point not yet known to the server is reported as a success with its current
        // entry, and no request is sent.
        if (accessPoint.scId == null) {
            completion?.invoke(true, listOfNotNull(accessPoint.myWhitelistedUser), Throwable())
            return
        }
        if (onlyUuidm) {
            accessPointService.getMyUuidmAndPublicKey(accessPoint.scId!!, SCSecKeysManager.mobileId, null, false).handleCall({ response ->
                // An existing entry of mine gets the keys in place (as WhitelistResponseHandler does); a new one only without it
                val keys = response.items.map { it.toWhitelistedUuidmAndPublicKey() }
                // An existing entry of mine has its keys replaced in place, so the caller's
                // accessPoint.myWhitelistedUser sees the new keys as well. Otherwise a new entry
                // is built from the signed-in user's settings.
                val whitelistedUser = accessPoint.myWhitelistedUser?.also { it.uuidmAndPublicKeys = keys } ?: createWhitelistedUser(accessPoint, keys)
                DataBase.whitelistedUserDAO.insertOrUpdate(whitelistedUser.toDBWhitelistedUser(), null)
                completion?.invoke(true, listOf(whitelistedUser), Throwable())
            }, { error ->
                completion?.invoke(false, listOfNotNull(accessPoint.myWhitelistedUser), error)
            })
        }
        else {
            // Fetches the full user record instead of only the keys. The keys are then taken from
            // the local entry by updateWhitelistedUser.
            accessPointService.getMyWhitelistedUserAndUuidm(accessPoint.scId!!, SCSecKeysManager.mobileId, null, false).handleCall({ response ->
                val whitelistedUser = response.item.myUser?.toMyWhitelistedUser()
                // A response that carries no user of mine is reported as a failure and leaves the
                // stored entry alone.
                if (whitelistedUser == null) {
                    completion?.invoke(false, listOfNotNull(accessPoint.myWhitelistedUser), Throwable())
                    return@handleCall
                }
                updateWhitelistedUser(accessPoint, whitelistedUser)
                completion?.invoke(true, listOf(whitelistedUser), Throwable())
            }, { error ->
                completion?.invoke(false, listOfNotNull(accessPoint.myWhitelistedUser), error)
            })
        }
    }

    /**
     * Whatever keys the incoming user carried are overwritten with the access point's current
     * ones, or with an empty list when it has no entry. The user details come from the caller,
     * while the keys are always kept from the cache.
     */
    fun updateWhitelistedUser(accessPoint: AccessPoint, whitelistedUser: WhitelistedUser, completion: (() -> Unit)? = null) {
        whitelistedUser.uuidmAndPublicKeys = accessPoint.myWhitelistedUser?.uuidmAndPublicKeys ?: listOf()
        DataBase.whitelistedUserDAO.insertOrUpdate(whitelistedUser.toDBWhitelistedUser(), completion)
    }

    /**
     * Builds my entry from the signed-in user in the app settings and the current role. With no
     * signed-in user, the name, email and role fields stay null.
     */
    internal fun createWhitelistedUser(accessPoint: AccessPoint, whitelistUuidms: List<WhitelistUuidmAndPublicKey>): WhitelistedUser {
        val mobileId = SCSecKeysManager.mobileId
        val appSettings = Settings.get(SCApplication.staticInstance.applicationContext)
        val user = appSettings.getUser()
        val role = appSettings.getUser()?.getCurrentRole()
        val organization = if (role != null) {
            // Only the organization id and name are known from the role; every other organization
            // field is left empty.
            Organization(role.organizationId, role.organizationName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null)
        }
        else {
            null
        }
        // The role list holds at most one entry. The service flag, systemType and scService all
        // come from the first key only, so an empty key list gives false and nulls.
        return WhitelistedUser(mobileId, accessPoint.scId!!, user?.scId, null, user?.firstName, user?.lastName, user?.email, organization, accessPoint.permissions ?: listOf(), listOfNotNull(user?.getCurrentRole()?.role?.toDTO()).toMutableList(), whitelistUuidms, null, whitelistUuidms.firstOrNull()?.scService != null, whitelistUuidms.firstOrNull()?.systemType, whitelistUuidms.firstOrNull()?.scService, null, null, false)
    }

    /**
     * On success the parameters are stored through UpdateParametersResponseHandler and then the
     * commands for the board and firmware are refreshed. On failure the cached values are returned
     * with result false.
     */
    fun updateParameters(accessPoint: AccessPoint, cleanIfNeeded: Boolean = false, completion: (result: Boolean, parameters: List<AccessPointParameter>) -> Unit) {
        accessPointService.getAccessPointParameters(accessPoint.scId!!, 1, 0).handleCall({ response ->
            val parameters = response.items.orEmpty().map { it.toAccessPointParameter(accessPoint) }
            // The definitions (and newer values) kept in the cache, where a reload over BLE finds them
            UpdateParametersResponseHandler(cleanIfNeeded, accessPoint) { _, _ -> }(response)
            // completion reports true as soon as the command step finishes, whether the command
            // fetch itself succeeded or not.
            updateCommandsForParameters(accessPoint, cleanIfNeeded) { _, _ ->
                completion(true, parameters)
            }
        }, {
            loadParametersFromCache(accessPoint) { parameters -> completion(false, parameters) }
        })
    }

    /**
     * Fetches commands by access point id, whereas updateCommandsForParameters fetches them by
     * board type and firmware.
     */
    fun updateCommands(accessPoint: AccessPoint, cleanIfNeeded: Boolean = false, completion: (result: Boolean, commands: List<AccessPointCommand>) -> Unit) {
        accessPointService.getAccessPointCommands(accessPoint.scId!!, null, 1, 0).handleCall({ response ->
            onCommandsResponse(accessPoint, cleanIfNeeded, response.items.orEmpty().toList(), completion)
        }, {
            loadCommandsFromCache(accessPoint) { commands -> completion(false, commands) }
        })
    }

    fun updateCommandsForParameters(accessPoint: AccessPoint, cleanIfNeeded: Boolean = false, completion: (result: Boolean, commands: List<AccessPointCommand>) -> Unit) {
        // The lookup needs both values, so if either is missing it reports failure with an empty
        // list and sends no request.
        val boardType = accessPoint.boardType ?: return completion(false, listOf())
        val firmware = accessPoint.firmware ?: return completion(false, listOf())
        accessPointService.getAccessPointCommands(boardType, firmware).handleCall({ response ->
            onCommandsResponse(accessPoint, cleanIfNeeded, response.items.orEmpty().toList(), completion)
        }, {
            loadCommandsFromCache(accessPoint) { commands -> completion(false, commands) }
        })
    }

    /**
     * completion runs before any database work, so a caller that reads the cache straight away may
     * not see the new commands yet.
     */
    internal fun onCommandsResponse(accessPoint: AccessPoint, cleanIfNeeded: Boolean = false, items: List<AccessPointCommandDTO>, completion: (result: Boolean, commands: List<AccessPointCommand>) -> Unit) {
        val commands = items.map { it.toAccessPointCommand(accessPoint) }
        completion(true, commands)
        // The comparison is on sets of ids, so order and duplicates do not count. With server ids
        // [a, b] and stored ids [a, b, c], the containsAll check fails and a, b and c are deleted.
        if (cleanIfNeeded) {
            val scCmdIds = commands.map { it.scId }
            val currentDBItems = DataBase.accessPointCommandDao.getAllByBoardTypeFirmware(accessPoint.boardType, accessPoint.firmware, accessPoint.configuration)?.mapNotNull { it.scId } ?: listOf()
            val scCmdIdsContainsAll = scCmdIds.containsAll(currentDBItems)
            val currentDBItemsContainsAll = currentDBItems.containsAll(scCmdIds)
            if (!scCmdIdsContainsAll || !currentDBItemsContainsAll) {
                DataBase.accessPointCommandDao.deleteByScIds(currentDBItems)
            }
        }
        // The insert is deferred so that, when cleaning, it runs only after the delete below has
        // finished and the delete cannot remove the new rows.
        val afterCleanup: () -> Unit = {
            commands.forEach { DataBase.accessPointCommandDao.insertOrUpdate(it.toDBAccessPointCommand()) }
        }
        if (cleanIfNeeded) {
            // With cleanIfNeeded every stored command for this board type, firmware and
            // configuration is removed before the insert, whatever the comparison above found.
            DataBase.accessPointCommandDao.deleteAllByBoardTypeFirmware(accessPoint.boardType, accessPoint.firmware, accessPoint.configuration) { afterCleanup() }
        }
        else {
            afterCleanup()
        }
    }

    /**
     * Reads asynchronously, and a null result becomes an empty list. scId must be non-null.
     */
    fun loadParametersFromCache(accessPoint: AccessPoint, completion: (parameters: List<AccessPointParameter>) -> Unit) {
        DataBase.accessPointParameterValueDao.getAllByScAccessPointIdAsync(accessPoint.scId!!) { values ->
            completion(values?.map { it.toAccessPointParameter(accessPoint) } ?: listOf())
        }
    }

    /**
     * Filters on board type and firmware only, while the cleanup in onCommandsResponse also
     * narrows by configuration.
     */
    internal fun loadCommandsFromCache(accessPoint: AccessPoint, completion: (commands: List<AccessPointCommand>) -> Unit) {
        DataBase.accessPointCommandDao.getAllByBoardTypeFirmware(accessPoint.boardType, accessPoint.firmware) { commands ->
            completion(commands?.map { it.toAccessPointCommand() } ?: listOf())
        }
    }

    /**
     * The two reads run one after the other: commands are requested only once the parameters have
     * arrived.
     */
    fun loadParametersAndCommandsFromCache(accessPoint: AccessPoint, completion: (parameters: List<AccessPointParameter>, commands: List<AccessPointCommand>) -> Unit) {
        loadParametersFromCache(accessPoint) { parameters ->
            loadCommandsFromCache(accessPoint) { commands -> completion(parameters, commands) }
        }
    }

    /**
     * Carries no timestamp, so it is applied every time. It is cached first, then mainListener is
     * told, then each registered listener.
     */
    fun onAccessPointOnlineStatusUpdate(accessPoint: AccessPoint, status: AccessPointOnlineStatusDTO) {
        val accessPoint = getFromCache(accessPoint)
        accessPoint.isOnline = status.online
        accessPoint.lastConnectionOn = status.lastConnectionOn?.toDateTime()
        cache(accessPoint)
        mainListener?.onAccessPointStatusUpdated(accessPoint)
        synchronized(listeners) {
            listeners.forEach { it.onAccessPointStatusUpdated(accessPoint) }
        }
    }

    /**
     * The BLE timestamp needs the device's time zone; without one the whole update is dropped.
     */
    fun onAccessPointStatusUpdate(accessPoint: AccessPoint, payload: GetStatusResponsePayload, message: ResponseMessage) {
        val accessPoint = getFromCache(accessPoint)
        val timestamp = Timestamp.fromBle(message.timestampInSeconds, message.timestampInSecondsId, accessPoint) ?: return
        // Real-time status payloads use their own slot, so a real-time reply neither blocks nor is
        // blocked by an ordinary status reply.
        updateIfNewer(accessPoint, timestamp, if (payload is GetRealTimeStatusResponsePayload) TimestampType.REAL_TIME_STATUS else TimestampType.STATUS) {
            accessPoint.updateStatus(payload)
            cache(accessPoint)
            mainListener?.onAccessPointStatusUpdated(accessPoint)
            synchronized(listeners) {
                listeners.forEach { it.onAccessPointStatusUpdated(accessPoint) }
            }
        }
    }

    /**
     * Shares the REAL_TIME_STATUS slot with real-time status replies and cloud monitoring pushes,
     * so whichever arrives newest blocks older ones from every source. Nothing is cached; the
     * payload is only forwarded.
     */
    fun onAccessPointMonitoringPush(accessPoint: AccessPoint, payload: PushMonitoringResponsePayload, message: ResponseMessage) {
        val accessPoint = getFromCache(accessPoint)
        val timestamp = Timestamp.fromBle(message.timestampInSeconds, message.timestampInSecondsId, accessPoint)
        timestamp ?: return
        updateIfNewer(accessPoint, timestamp, TimestampType.REAL_TIME_STATUS) {
            monitoringV2Listener?.onMonitoringPushedBLE(accessPoint, payload)
        }
    }

    /**
     * The value is stored before the cached access point is read, and the listener is told even
     * when the value was dropped as stale or had no timestamp.
     */
    fun onAccessPointParameterUpdate(accessPoint: AccessPoint, payload: GetParameterResponsePayload, message: ResponseMessage) {
        val timestamp = Timestamp.fromBle(message.timestampInSeconds, message.timestampInSecondsId, accessPoint)
        updateParameterIfNewer(accessPoint.scId!!, payload.parameterIdx, timestamp, payload.value, null, payload.checksum)
        val accessPoint = getFromCache(accessPoint)
        mainListener?.onParameterChanged(accessPoint, payload.parameterIdx, payload.result, true)
    }

    /**
     * Every parameter in the batch shares the message's timestamp, but each one is compared with
     * its own stored record.
     */
    fun onAccessPointParametersUpdate(accessPoint: AccessPoint, payload: GetAllParametersResponsePayload, message: ResponseMessage) {
        val timestamp = Timestamp.fromBle(message.timestampInSeconds, message.timestampInSecondsId, accessPoint)
        payload.parameters.values.forEach {
            updateParameterIfNewer(accessPoint.scId!!, it.idx, timestamp, it.value, null, it.checksum)
        }
        val accessPoint = getFromCache(accessPoint)
        payload.parameters.values.forEach {
            mainListener?.onParameterChanged(accessPoint, it.idx, payload.result, true)
        }
    }

    /**
     * A reply without a configuration is ignored entirely, radio presence included.
     */
    fun onAccessPointConfigurationChanged(accessPoint: AccessPoint, payload: GetAccessPointInfoResponsePayload, message: ResponseMessage) {
        val configuration = payload.accessPointInfo?.configuration ?: return
        val accessPoint = getFromCache(accessPoint)
        updateRadioPresence(accessPoint, payload.isRadioPresent)
        if (configuration != accessPoint.configuration) {
            accessPoint.configuration = configuration
            // The type description is cleared when the configuration changes, and update() then
            // replaces the cached record with the server's copy.
            accessPoint.typeDescription = null
            cache(accessPoint)
            // The listener gets the server's copy, or the local one if the fetch failed, because
            // update() passes its input through on failure.
            update(accessPoint) { updatedAccessPoint ->
                mainListener?.onConfigurationChanged(updatedAccessPoint, configuration)
            }
        }
    }

    fun updateRadioPresence(accessPoint: AccessPoint, hasRadio: Boolean) {
        val accessPoint = getFromCache(accessPoint)
        // A missing radioInfo counts as no radio. With nothing stored, hasRadio false needs no
        // request while hasRadio true does.
        val needServerUpdate = if (hasRadio) !(accessPoint.radioInfo?.hasRadio ?: false) else (accessPoint.radioInfo?.hasRadio ?: false)
        // The changed radioInfo is only cached after the server accepts it; on failure the record
        // is fetched again from the server instead. When the flag is unchanged nothing is written.
        accessPoint.radioInfo = accessPoint.radioInfo?.copy(hasRadio = hasRadio) ?: AccessPoint.RadioInfo(hasRadio, null, null, RadioType.NONE, null, null, listOf())
        if (needServerUpdate) {
            accessPointService.updateAccessPointRadioPresence(accessPoint.scId!!, hasRadio).handleCall({
                cache(accessPoint)
            }, {
                update(accessPoint)
            })
        }
    }

    /**
     * Compares with the passed access point, not the cached one, and asks the server to evaluate
     * the firmware only when firmware, board or configuration differ. The reply and any error are
     * ignored, and nothing local changes.
     */
    fun updateAccessPointFirmwareVersion(accessPoint: AccessPoint, payload: GetAccessPointInfoResponsePayload) {
        val firmwareVersion = payload.accessPointInfo?.firmware ?: return
        val boardType = payload.accessPointInfo?.board ?: return
        val configuration = payload.accessPointInfo?.configuration ?: return
        if (firmwareVersion != accessPoint.firmware || boardType != accessPoint.boardType || configuration != accessPoint.configuration) {
            accessPointService.evalBlockedFlagForFirmware(EvalBlockedFlagForFirmwareRequest(null, EvalBlockedFlagForFirmwareRequest.AccessPointData(accessPoint.scId!!, firmwareVersion, boardType, configuration))).handleCall({ }, { })
        }
    }

    /**
     * A device without an scId, or a reply without firmware, sends nothing. Otherwise the request
     * goes out when the firmware or the device type differs; the reply is ignored.
     */
    fun updateDeviceFirmwareVersion(device: Device?, payload: GetDeviceInfoResponsePayload) {
        val firmwareVersion = payload.deviceInfo?.firmware ?: return
        device ?: return
        val scId = device.scId ?: return
        val type = payload.deviceInfo?.type?.toDeviceType()
        if (firmwareVersion != device.firmware || device.type != type) {
            accessPointService.evalBlockedFlagForFirmware(EvalBlockedFlagForFirmwareRequest(EvalBlockedFlagForFirmwareRequest.DeviceData(scId, firmwareVersion, type?.toDeviceType()?.value ?: ""), null)).handleCall({ }, { })
        }
    }

    /**
     * The timestamp is built from the passed access point's time zone and keyed by its scId, while
     * the radio info is written to the cached copy.
     */
    fun onAccessPointRadioInfo(accessPoint: AccessPoint, payload: GetRadioInfoResponsePayload, message: ResponseMessage) {
        val cachedAccessPoint = getFromCache(accessPoint)
        val timestamp = Timestamp.fromBle(message.timestampInSeconds, message.timestampInSecondsId, accessPoint)
        timestamp ?: return
        updateIfNewer(accessPoint, timestamp, TimestampType.RADIO) {
            cachedAccessPoint.radioInfo = payload.toRadioInfo()
            cache(cachedAccessPoint)
            mainListener?.onAccessPointRadioChanged(cachedAccessPoint)
        }
    }

    /**
     * Adding a listener that is already registered has no effect.
     */
    fun registerListener(listener: Listener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun unregisterListener(listener: Listener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * The same listener can be added more than once, and each remove takes away one occurrence.
     */
    fun registerLeftMenuListener(listener: LeftMenuListener) {
        synchronized(leftMenuListeners) {
            leftMenuListeners.add(listener)
        }
    }

    fun unregisterLeftMenuListener(listener: LeftMenuListener) {
        synchronized(leftMenuListeners) {
            leftMenuListeners.remove(listener)
        }
    }

    /**
     * Reads the list without its lock, and only the last registered listener reloads.
     */
    fun reloadLeftMenu() {
        leftMenuListeners.lastOrNull()?.reloadLeftMenu()
    }

    /**
     * Until this runs, none of the cloud callbacks below are delivered.
     */
    fun onCreate() {
        JWWebSocket.registerListener(this)
    }

    /**
     * Clears only the registered status listeners; mainListener, monitoringV2Listener, the
     * left-menu listeners and the in-memory timestamps all stay as they are.
     */
    fun onDestroy() {
        JWWebSocket.unregisterListener(this)
        listeners.clear()
    }
    // endregion
    // region JWWebSocket.Listener
    override fun onAddedToWhiteList(accessPointId: String) {
        super.onAddedToWhiteList(accessPointId)
        // An access point that is not cached yet is represented by one carrying only its id, so
        // updateWhitelist creates a new entry of mine for it.
        updateWhitelist(getFromCache(accessPointId) ?: AccessPoint(accessPointId))
        // The left menu is reloaded only after the home screen has finished loading the new access
        // point.
        SplashScreenActivityLayout.loadHomeForNewAccessPoint { reloadLeftMenu() }
    }

    override fun onRemovedFromWhiteList(accessPointId: String) {
        super.onRemovedFromWhiteList(accessPointId)
        // Removal from an access point that is not cached is ignored; otherwise my keys are
        // fetched again.
        val accessPoint = getFromCache(accessPointId) ?: return
        updateWhitelist(accessPoint)
    }

    override fun onAccessPointStatusChanged(data: AccessPointStatusChangedData) {
        super.onAccessPointStatusChanged(data)
        // Events for access points that are not cached are dropped.
        val accessPoint = getFromCache(data.accessPointId) ?: return
        val timestamp = Timestamp.fromCloud(data.timestamp, data.timestampId)
        timestamp ?: return
        // Cloud and BLE status updates compete in the same STATUS slot, so only the newer one of
        // either channel is applied.
        updateIfNewer(accessPoint, timestamp, TimestampType.STATUS) {
            accessPoint.updateStatus(data)
            cache(accessPoint)
            mainListener?.onAccessPointStatusUpdated(accessPoint)
            synchronized(listeners) {
                listeners.forEach { it.onAccessPointStatusUpdated(accessPoint) }
            }
        }
    }

    override fun onMonitoringDataPushed(data: AccessPointPushMonitoringData) {
        super.onMonitoringDataPushed(data)
        val accessPoint = getFromCache(data.accessPointId) ?: return
        // A missing cloud timestamp id becomes 0, which loses any tie against a stored id greater
        // than 0.
        val timestamp = Timestamp.fromCloud(data.timestamp, data.timestampId)
        timestamp ?: return
        updateIfNewer(accessPoint, timestamp, TimestampType.REAL_TIME_STATUS) {
            monitoringV2Listener?.onMonitoringPushedMQTT(accessPoint, data)
        }
    }

    override fun onAccessPointMonitoringV2ConfigurationMissing(data: AccessPointCommandResultData) {
        super.onAccessPointMonitoringV2ConfigurationMissing(data)
        notifyMonitoringConfigurationMissing(data.accessPointId)
    }

    override fun onAccessPointConnectivityChanged(data: AccessPointStatusChangedData) {
        super.onAccessPointConnectivityChanged(data)
        val accessPoint = getFromCache(data.accessPointId) ?: return
        val timestamp = Timestamp.fromCloud(data.timestamp, data.timestampId)
        timestamp ?: return
        // Shares the STATUS slot with status changes, so a connectivity event older than the last
        // status change is dropped.
        updateIfNewer(accessPoint, timestamp, TimestampType.STATUS) {
            accessPoint.updateStatus(data)
            cache(accessPoint)
            mainListener?.onAccessPointStatusUpdated(accessPoint)
            synchronized(listeners) {
                listeners.forEach { it.onAccessPointStatusUpdated(accessPoint) }
            }
        }
    }

    override fun onAccessPointParameterChanged(data: AccessPointParameterChangedData) {
        super.onAccessPointParameterChanged(data)
        val accessPoint = getFromCache(data.accessPointId) ?: return
        // While a BLE session is open, BLE parameter replies take precedence and the cloud event
        // is ignored.
        if (NegotiatorsPool.getItem(accessPoint).isConnected()) {
            return // if connected via BLE ParCh from MQTT not valid
        }
        val timestamp = Timestamp.fromCloud(data.timestamp, data.timestampId)
        // A null timestamp together with a value means nothing is stored, yet the listener below
        // is still told.
        updateParameterIfNewer(data.accessPointId, data.parameterIdx, timestamp, data.newValue, data.scEditableValue, data.checksum)
        // Reported as ACK whatever the outcome of the store above.
        mainListener?.onParameterChanged(accessPoint, data.parameterIdx, ResponsePayload.Result.ACK, true)
    }

    override fun onAccessPointWrongPassword(data: AccessPointCommandResultData) {
        super.onAccessPointWrongPassword(data)
        val accessPoint = getFromCache(data.accessPointId) ?: return
        // Only a failure for my own uuidm counts.
        if (data.uuidm != accessPoint.myUuidm) return
        // Writes a record with a null password over any stored one, so the next command has to ask
        // for it again.
        DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword(data.accessPointId, null))
        mainListener?.onWrongPasswordSetup(data.accessPointId)
    }

    override fun onAccessPointWrongChecksum(accessPointId: String, commandCode: MqttMessageRequest.Command?, idx: Int?) {
        super.onAccessPointWrongChecksum(accessPointId, commandCode, idx)
        // Only checksum errors on SET_COMMAND are reported; all others are ignored.
        if (commandCode != MqttMessageRequest.Command.SET_COMMAND) return
        mainListener?.onWrongChecksumForCommand(accessPointId)
    }

    override fun onAccessPointCommandResult(resultData: AccessPointCommandResultData) {
        super.onAccessPointCommandResult(resultData)
        mainListener?.onCommandResult(resultData)
    }

    override fun onUserNotInDeviceWhitelist(accessPointId: String) {
        super.onUserNotInDeviceWhitelist(accessPointId)
        mainListener?.onUserNotInDeviceWhitelist(accessPointId)
    }

    override fun onAccessPointOTABusy(accessPointId: String) {
        super.onAccessPointOTABusy(accessPointId)
        mainListener?.onOTABusy(accessPointId)
    }

    override fun onAccessPointConfigurationChanged(accessPointId: String, newConfiguration: String?) {
        super.onAccessPointConfigurationChanged(accessPointId, newConfiguration)
        val accessPoint = getFromCache(accessPointId) ?: return
        // Compares with the cached configuration, and the listener is told only when the new
        // configuration is not null.
        if (newConfiguration != accessPoint.configuration) {
            update(accessPoint) { updatedAccessPoint ->
                if (newConfiguration != null) {
                    mainListener?.onConfigurationChanged(updatedAccessPoint, newConfiguration)
                }
            }
        }
    }

    override fun onAccessPointNotificationsUpdated(accessPointId: String) {
        super.onAccessPointNotificationsUpdated(accessPointId)
        val accessPoint = getFromCache(accessPointId) ?: return
        // Events for access points that are not cached are dropped.
        mainListener?.onAccessPointNotificationsUpdated(accessPoint)
    }

    override fun onAccessPointFirmwareDownloadUpdate(data: AccessPointFirmwareDownloadUpdateData) {
        super.onAccessPointFirmwareDownloadUpdate(data)
        FirmwareDownloadUpdateNotifier.notify(data)
    }

    override fun onAccessPointFirmwareUpdateProgress(data: AccessPointFirmwareDownloadUpdateData) {
        super.onAccessPointFirmwareUpdateProgress(data)
        FirmwareDownloadUpdateNotifier.notify(data)
    }

    fun onAccessPointIdChanged(accessPointId: String, newAccessPointId: String, completion: ((AccessPoint?) -> Unit)?) {
        // The old record is deleted before the fetch, so if the fetch fails neither id is cached
        // and completion gets null.
        DataBase.accessPointDao.deleteByScId(accessPointId)
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(newAccessPointId).handleCall({ response ->
            val accessPoint = response.toAccessPoint()
            cache(accessPoint)
            completion?.invoke(accessPoint)
        }, {
            completion?.invoke(null)
        })
    }

    override fun onDeviceBusy(data: AccessPointCommandResultData) {
        super.onDeviceBusy(data)
        mainListener?.onDeviceBusy(data)
    }

    override fun onRadioInfo(data: AccessPointData) {
        super.onRadioInfo(data)
        // Applies no timestamp check and writes nothing; the listener is simply handed the cached
        // access point.
        val accessPoint = getFromCache(data.accessPointId) ?: return
        mainListener?.onAccessPointRadioChanged(accessPoint)
    }
    // endregion
    // region Embedded classes
    class AccessPointStatus(val category: AccessPoint.Category,
                            val modfun: Int?,
                            val cyclesNumber: Long?,
                            val totalCyclesNumber: Long?,
                            val logicalStatus: Int?,
                            val scLogicalStatusEditableValue: String?,
                            val inputs: List<Boolean?>,
                            val outputs: List<Boolean?>,
                            val timestamp: Timestamp?,
                            val isOnline: Boolean,
                            val lastConnectionOn: DateTime?)

    /**
     * millis is a UTC instant, and id orders events that share the same millisecond.
     */
    data class Timestamp(val millis: Long, val id: Long) {
        companion object {
            fun fromCloud(dataTimestamp: String?, dataTimestampId: Long?): Timestamp? {
                // Returns null when the string is missing or cannot be parsed, and callers then
                // drop the event.
                dataTimestamp ?: return null
                val millis = dataTimestamp.toDateTime()?.millis
                millis ?: return null
                return Timestamp(millis, dataTimestampId ?: 0)
            }

            fun fromBle(dataTimestamp: Long?,
                        dataTimestampId: Long?,
                        accessPoint: AccessPoint): Timestamp? {
                // Both the seconds and the id are required, because the device's time zone is
                // needed for the conversion.
                dataTimestamp ?: return null
                dataTimestampId ?: return null
                val timeZoneID = accessPoint.device?.timeZone ?: return null
                // java.util.TimeZone falls back to GMT for an ID it does not recognize, which
                // gives a zero offset below.
                val timeZone = TimeZone.getTimeZone(timeZoneID) ?: return null
                // The device counts seconds from the firstJanuary2000 base in its local time; they
                // are turned into millis before the offset is removed.
                val millis = firstJanuary2000(DateTime()) + dataTimestamp * 1000L
                // Daylight time is checked at the unadjusted instant. With a raw offset of one
                // hour and no daylight time, 3600 seconds yields exactly the base in UTC millis.
                val offset = timeZone.rawOffset + if (timeZone.inDaylightTime(DateTime(millis).toDate())) timeZone.dstSavings else 0
                return Timestamp(millis - offset, dataTimestampId)
            }
        }
    }

    /**
     * One record per access point, held only in memory, with one slot for each TimestampType.
     */
    class Timestamps {
        var lastStatusUpdate: Timestamp? = null
        var lastRealTimeStatusUpdate: Timestamp? = null
        var lastRadioUpdate: Timestamp? = null
    }

    /**
     * Each kind of update is ordered separately, so a newer update of one kind never blocks an
     * older update of another kind.
     */
    enum class TimestampType {
        STATUS,
        REAL_TIME_STATUS,
        RADIO,
    }

    /**
     * Told after an accepted status or online change has been cached.
     */
    interface Listener {
        fun onAccessPointStatusUpdated(accessPoint: AccessPoint)
    }

    interface LeftMenuListener {
        fun reloadLeftMenu()
    }

    /**
     * onLiveChanged is part of the contract, but no event here triggers it.
     */
    interface MainListener {
        fun onAccessPointStatusUpdated(accessPoint: AccessPoint)
        fun onAccessPointRadioChanged(accessPoint: AccessPoint)
        fun onParameterChanged(accessPoint: AccessPoint, parameterIdx: Int, result: ResponsePayload.Result, pushMode: Boolean)
        fun onWrongPasswordSetup(accessPointId: String)
        fun onWrongChecksumForCommand(accessPointId: String)
        fun onCommandResult(resultData: AccessPointCommandResultData)
        fun onUserNotInDeviceWhitelist(accessPointId: String)
        fun onOTABusy(accessPointId: String)
        fun onConfigurationChanged(accessPoint: AccessPoint, newConfiguration: String)
        fun onLiveChanged(accessPointId: String)
        fun onAccessPointNotificationsUpdated(accessPoint: AccessPoint)
        fun onDeviceBusy(data: AccessPointCommandResultData)
    }

    /**
     * BLE and cloud pushes arrive through separate callbacks but are filtered by the same
     * REAL_TIME_STATUS slot.
     */
    interface MonitoringV2Listener {
        fun onMonitoringConfigurationMissing(accessPointId: String)
        fun onMonitoringPushedBLE(accessPoint: AccessPoint, monitorSample: PushMonitoringResponsePayload)
        fun onMonitoringPushedMQTT(accessPoint: AccessPoint, monitorSample: AccessPointPushMonitoringData)
    }
    // endregion

    fun checkTimestamp(timestampInSeconds: Long, accessPoint: AccessPoint?, negotiator: NegotiatorsPool.Item?): Boolean {
        // Sets the clock only when the device reports a timestamp of 0, and returns whether the
        // time request was sent.
        accessPoint ?: return false
        negotiator ?: return false
        if (timestampInSeconds != 0L)
            return false
        val now = DateTime.now().withZone(DateTimeZone.UTC)
        // Despite its name, this holds millis until the division further down.
        var nowInSeconds = now.millis - firstJanuary2000(DateTime())
        accessPoint.device?.timeZone?.let {
            val timeZone = TimeZone.getTimeZone(it)
            // Adds the zone offset, the reverse of fromBle, so the device receives local time. A
            // zone one hour ahead of UTC during daylight time adds 7,200,000 ms.
            nowInSeconds += (timeZone.rawOffset  + if (timeZone?.inDaylightTime(now.toDate()) == true) timeZone?.dstSavings ?: 0 else 0)
        }
        // Integer division drops any partial second.
        nowInSeconds /= 1000
        negotiator.negotiator.sendRequestMessage(SetAccessPointDataTimeRequestMessage(accessPoint.accessIdx, nowInSeconds))
        return true
    }
}

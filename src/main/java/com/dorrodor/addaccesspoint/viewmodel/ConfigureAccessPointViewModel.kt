/*
 * Configures one access point found over BLE during installation. It merges the BLE data (index,
 * access id, category, board info) with the API access point record kept in `item`. reloadState
 * turns the BLE activation status and the installation status into a ConfigureAccessPointState,
 * and itemInterface passes that state to the pager adapter. Saving runs saveSiteOrPlace, then
 * inserts or updates through the service, caches the result in the local database and syncs radio
 * info. Completing installation may first report a non-smart-to-smart change. State survives
 * parcelling through writeToParcel and the Parcel constructor, which must read fields in the same
 * order they are written.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toAddressInformationRequest
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.business.usecase.default_.DefaultBLEWithCustomDevice
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.ClearAllRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.default_.ClearAllRTXDefaultAPIs
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * Implements Parcelable itself, with a hand-written CREATOR, so that the BLE point, the JSON form
 * of item and the installation flags can be restored.
 */
class ConfigureAccessPointViewModel : AccessPointEditItemViewModel, Parcelable , BleAccessPointInfoPreviewData {

        /**
         * Assigned by every constructor. notifyInstallationCompleted overwrites its status after a
         * successful notification, and reloadState reads that status.
         */
        internal val bleAccessPoint: JWBleAccessPoint
        var context: Context? = null
        /**
         * Read only inside saveAccessPoint's success callback. Its payload counts as sniffer data
         * only when it is a GetRadioInfoResponsePayload.
         */
        internal var radioInfoMessage : ResponseMessage? = null
        /**
         * Source for manufacturer, board, configuration, firmware and hardware; while null,
         * manufacturer reads UNKNOWN and the rest read null. setAccessPoint copies it into
         * componentsAndDetailsViewModel only at call time. The first constructor does that copy
         * while the field is still null, so later assignments are not passed on until
         * setAccessPoint runs again.
         */
        internal var bleAccessPointInfo: JWBLEAccessPointInfo? =  null
        /**
         * Sent as deviceId in both save and transform requests, and used as the fallback device in
         * saveDeviceTimeZone.
         */
        internal var scDeviceId: String? = null
         /**
          * Becomes true only after a successful notifyInstallationCompleted. For S02/S03 with
          * INSTALLED, it makes reloadState choose JUST_INSTALLED instead of ALREADY_INSTALLED.
          */
         private var justInstalled = false
         /**
          * Together with replaced, this matters only for S01 with INSTALLED: if either is true the
          * state is ALREADY_INSTALLED, otherwise COMPLETED. Setting it does not call reloadState.
          */
         var replaceable = false
         var replaced = false
         /**
          * Called only once, when clearAllRTXUseCase is first built, so it must return the device
          * before the first clearAll.
          */
         var getBluetoothDevice: () -> JWAccessAutomationBleDevice? = { null }

         /**
          * Built from the item present at first access; later replacements of item do not rebuild
          * it.
          */
         val connectivityViewModel by lazy {
                 AccessPointEmptyViewModel(item, null)
         }
         var state = ConfigureAccessPointState.NOT_AVAILABLE
         override val isInstallation: Boolean = true
    /**
     * Lazily wires the clear-all use case to this access point, the custom BLE device and the
     * connectivity view model. All three are captured when the use case is first built.
     */
    private val clearAllRTXUseCase by lazy {
        ClearAllRTXUseCase(
            ClearAllRTXDefaultAPIs(),
            CommonDefaultSSE(),
            DefaultBLEWithCustomDevice(
                accessPoint = item,
                customDevice = getBluetoothDevice(),
                connectivityViewModel = connectivityViewModel),
            {
                MqttEndToEndSecurityPluginImpl.create(it)
            }
        )
    }
    /**
     * Every getter reads the current value from the view model on each access, so the adapter sees
     * state changes without copies being updated.
     */
    override val itemInterface : AccessPointsViewPagerAdapter.ItemInterface = object : AccessPointsViewPagerAdapter.ItemInterface() {
        override val state: ConfigureAccessPointState get() = this@ConfigureAccessPointViewModel.state
        override val replaceable: Boolean get() = this@ConfigureAccessPointViewModel.replaceable
        override val replaced: Boolean get() = this@ConfigureAccessPointViewModel.replaced
        override val accessPoint: AccessPoint get() = this@ConfigureAccessPointViewModel.item
        @get:Bindable override val title: String get() = this@ConfigureAccessPointViewModel.accessPointTitle
        override val category: AccessPoint.Category get() = this@ConfigureAccessPointViewModel.accessPointCategory
        // Ready only while the components view model does not yet report the point as installed
        // and allows completion to be notified.
        override fun isReadyToBeCompleted(): Boolean = !componentsAndDetailsViewModel.isInstalled && componentsAndDetailsViewModel.canNotifyInstallationCompleted()
    }

    /**
     * When apiAccessPoint is null, a fresh smart access point is used as item, and setAccessPoint
     * then fills in its defaults and computes the state.
     */
    constructor(bleAccessPoint: JWBleAccessPoint, apiAccessPoint: AccessPoint?) :
            super(apiAccessPoint ?: AccessPoint.createSmart()) {
        this.bleAccessPoint = bleAccessPoint
        setAccessPoint(apiAccessPoint)
    }

        /**
         * Pushes the API record into componentsAndDetailsViewModel, clearing transformingToSmart
         * for smart records and setting it for non-smart ones. A null argument keeps the current
         * item and only applies defaults and reloadState.
         */
        fun setAccessPoint(apiAccessPoint: AccessPoint?) {
                componentsAndDetailsViewModel.bleAccessPointInfo = bleAccessPointInfo
                apiAccessPoint?.let {
                        item = it
                        componentsAndDetailsViewModel.accessPoint = it
                        componentsAndDetailsViewModel.transformingToSmart = !it.isSmart
                        componentsAndDetailsViewModel.installationStatus = it.installationStatus
                }
                // Fills a missing site, client and installation date so that later code and save
                // requests can read them without null checks.
                if (item.site == null) item.site = Site()
                if (item.site?.client == null) item.site?.client = Client()
                if (item.installationDate == null) item.installationDate = DateTime.now()
                // An item that only exists locally (no scId, onlyCreated) starts out with
                // useSameAddress enabled.
                if (item.scId == null && item.onlyCreated)
                        useSameAddress = true
                reloadState()
        }

        override fun onDidEdit() {
                super.onDidEdit()
                reloadState()
        }

        // Derives the screen state from the BLE activation status and the installation status
        private fun reloadState() {
            val accessPointStatus = bleAccessPoint.status
            val installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = componentsAndDetailsViewModel.installationStatus

            // The when covers every activation status without an else branch, so a new enum value
            // needs its own branch. Example: S01 with INSTALLED, replaceable false and replaced
            // false gives COMPLETED. S02 with no installation status and onlyCreated false gives
            // IN_PROGRESS.
            state = when(accessPointStatus) {
                JWBleAccessPoint.AccessPointActivationStatus.S00_NOT_ACTIVE -> ConfigureAccessPointState.NOT_AVAILABLE
                JWBleAccessPoint.AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE,
                JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR ->
                    when(installationStatus) {
                        AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> ConfigureAccessPointState.NOT_AVAILABLE
                        AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> ConfigureAccessPointState.IN_PROGRESS
                        AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED -> if (justInstalled) ConfigureAccessPointState.JUST_INSTALLED else ConfigureAccessPointState.ALREADY_INSTALLED
                        else -> if (item.onlyCreated) ConfigureAccessPointState.NOT_STARTED else ConfigureAccessPointState.IN_PROGRESS
                    }
                JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE ->
                    when(installationStatus) {
                        AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> ConfigureAccessPointState.NOT_AVAILABLE
                        AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> ConfigureAccessPointState.IN_PROGRESS
                        AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED -> if (!replaceable && !replaced) ConfigureAccessPointState.COMPLETED else ConfigureAccessPointState.ALREADY_INSTALLED
                        else -> if (item.onlyCreated) ConfigureAccessPointState.NOT_STARTED else ConfigureAccessPointState.IN_PROGRESS
                    }
                // S04 maps to ALREADY_INSTALLED whatever the installation status is.
                JWBleAccessPoint.AccessPointActivationStatus.S04_NOT_ACTIVE_BUT_ALREADY_REGISTERED -> ConfigureAccessPointState.ALREADY_INSTALLED
                JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE -> ConfigureAccessPointState.NOT_AVAILABLE
            }
        }

        /**
         * Example: idx 3 with name "Gate" gives "#3: Gate"; a null or blank name gives "#3".
         */
        @get:Bindable
        val accessPointTitle : String
                get() = if (item.name?.isNotBlank() == true)
                        "#${bleAccessPoint.idx}: ${item.name}"
                else "#${bleAccessPoint.idx}"

        @get:Bindable
        val accessPointIdx : Int
                get() = bleAccessPoint.idx

        @get:Bindable
        override val accessPointUUID : String
                get() = bleAccessPoint.accessId
        @get:Bindable
        override val accessPointManufacturer : AccessPoint.Manufacturer
                get() = bleAccessPointInfo?.manufacturer?.toManufacturer() ?: AccessPoint.Manufacturer.UNKNOWN
        @get:Bindable
        override val accessPointCategory : AccessPoint.Category
                get() = bleAccessPoint.category?.toCategoryType() ?: AccessPoint.Category.UNKNOWN
        @get:Bindable
        override val accessPointBoardType : String?
                get() = bleAccessPointInfo?.board
        @get:Bindable
        override val accessPointConfiguration: String?
                get() = bleAccessPointInfo?.configuration
        @get:Bindable
        override val accessPointFirmware : String?
                get() = bleAccessPointInfo?.firmware
        @get:Bindable
        override val accessPointHardware : String?
                get() = bleAccessPointInfo?.hardware

        /**
         * Saves the site or place first and stops at its error. It then builds the request,
         * inserts or updates, and replaces item with the server copy. When
         * willSaveComponentsAndDetails is false, it also reloads componentsAndDetailsViewModel and
         * the state before calling completion.
         */
        override fun saveAccessPoint(willSaveComponentsAndDetails: Boolean, completion: (Throwable?) -> Unit) {
                saveSiteOrPlace { throwableOrNull ->
                        if (throwableOrNull != null) {
                                completion(throwableOrNull)
                                return@saveSiteOrPlace
                        }

                        // The name is trimmed. The installation date is formatted as ISO date-time
                        // in UTC with the app locale, and it stays null when the date is null.
                        val requestBuilder = AccessPointRequest.Builder()
                                .id(item.scId)
                                .mobileId(SCSecKeysManager.mobileId)
                                .siteId(item.site?.scId)
                                .name(item.name?.trim())
                                .setAddressInformationRequest(
                                        item.toAddressInformationRequest()
                                )
                                .installationDate(
                                        item.installationDate?.let {
                                                it.toString(ISODateTimeFormat.dateTime()
                                                        .withLocale(Settings.get(SCApplication.getStaticInstance().applicationContext).getAppLocale())
                                                        .withZone(DateTimeZone.UTC))
                                        }
                                )
                        // When converting a non-smart point, only its components are sent.
                        // Otherwise the BLE identification fields are sent and components are not.
                        if (componentsAndDetailsViewModel.transformingToSmart) {
                                requestBuilder
                                        .components(
                                                componentsAndDetailsViewModel.getComponentsForNonSmartSave().map {
                                                        InterventionDTO.ComponentDTO(it.serialNumber, it.model, it.brand, it.type, null, it.scId, it.isActive, null)
                                                }.toTypedArray()
                                        )
                        }
                        else {
                                requestBuilder
                                        .deviceId(scDeviceId)
                                        .accessId(accessPointUUID)
                                        .accessIdx(accessPointIdx)
                                        .brand(accessPointManufacturer.toManufacturer())
                                        .category(bleAccessPoint.category?.toCategoryType()?.toCategoryType())
                                        .boardType(bleAccessPointInfo?.board)
                                        .configuration(bleAccessPointInfo?.configuration)
                                        .firmware(bleAccessPointInfo?.firmware)
                                        .hardware(bleAccessPointInfo?.hardware)
                        }
                        val request = requestBuilder.build()

                        // No scId means the record has never been stored on the server, so it is
                        // inserted; otherwise it is updated by id.
                        val call =
                                if (item.scId == null)
                                        accessPointService.insertAccessPoint(request)
                                else
                                        accessPointService.updateAccessPoint(item.scId!!,
                                                request)
                        call.handleCall({ response ->
                                item = (response.item as AccessPointDetailsDTO).toAccessPointDetails()
                                DataBase.getAccessPointDao().insertOrUpdate(item.toDBAccessPoint())
                                val message = radioInfoMessage
                                val messagePayload =
                                        message?.payload as? GetRadioInfoResponsePayload
                                // Radio presence is true only when a message exists and its
                                // payload is radio info; only then are the radio details synced.
                                val isSnifferReady = message != null && messagePayload != null
                                AccessPointStatusSynchronizer.updateRadioPresence(item, isSnifferReady)
                                if (messagePayload != null) AccessPointStatusSynchronizer.onAccessPointRadioInfo(item, messagePayload, message)
                                // The response may lack site or client, so defaults are put back
                                // before loadSiteInfo reads them.
                                if (item.site == null) item.site = Site()
                                if (item.site?.client == null) item.site?.client = Client()
                                loadSiteInfo()
                                didEditCheckerAccessPoint.reset()
                                // Component state is reset only for non-smart items.
                                if (!item.isSmart) componentsAndDetailsViewModel.reset()
                                reloadBoxForms()
                                // When the caller will save components and details next,
                                // completion runs right away. saveAccessPointComponentsAndDetails
                                // then calls setAccessPoint and reloadState itself.
                                if (willSaveComponentsAndDetails)
                                        completion(null)
                                else {
                                        componentsAndDetailsViewModel.isInstallation = true
                                        componentsAndDetailsViewModel.setAccessPoint(item) {
                                                reloadState()
                                                completion(null)
                                        }
                                }
                        }, { throwable ->
                                completion(throwable)
                        })
                }
        }

        /**
         * Falls back to the BLE-derived scDeviceId when no device id is given.
         */
        override fun saveDeviceTimeZone(deviceId: String?, completion: (Throwable?) -> Unit) {
                super.saveDeviceTimeZone(deviceId ?: this.scDeviceId, completion)
        }

        /**
         * Only after saveFields succeeds is the view model refreshed from item and the state
         * recomputed; an error is passed on unchanged.
         */
        override fun saveAccessPointComponentsAndDetails(completion: (Throwable?) -> Unit) {
            componentsAndDetailsViewModel.saveFields {
                if (it == null) {
                        componentsAndDetailsViewModel.isInstallation = true
                        componentsAndDetailsViewModel.setAccessPoint(item) {
                                reloadState()
                                completion(null)
                        }
                } else completion(it)
            }
        }

    /**
     * Runs the lazily built clear-all use case for the current item. Results go to completion, and
     * BLE requests are handed to requestBLE.
     */
    fun clearAll(uuidm: String?, completion: (RadioActionResult) -> Unit, requestBLE: (CommonRequestBLE) -> Unit) {
        clearAllRTXUseCase.execute(ClearAllRTXUseCase.InputParameters(
            accessPoint = item, installationUuidm = uuidm
        ), completion, requestBLE)
    }

        /**
         * block notifies completion through the components view model. On success it marks the BLE
         * point S02 and sets justInstalled, and it always recomputes the state before calling
         * completion.
         */
        fun notifyInstallationCompleted (completion: (Throwable?) -> Unit) {
                val block : () -> Unit = {
                    componentsAndDetailsViewModel.notifyInstallationCompleted {
                        if (it == null) {
                            bleAccessPoint.status = JWBleAccessPoint.AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE
                            justInstalled = true
                        }
                        reloadState()
                        completion(it)
                    }
                }
                // Needs a non-null item.scId. The transform notice must succeed before block runs;
                // on failure block is skipped and only the state is reloaded.
                if (componentsAndDetailsViewModel.transformingToSmart) {
                    accessPointService.notifyNonSmartTransformedToSmart(
                            item.scId!!,
                            AccessPointRequest.Builder()
                                    .deviceId(scDeviceId)
                                    .accessId(accessPointUUID)
                                    .accessIdx(accessPointIdx)
                                    .brand(accessPointManufacturer.toManufacturer())
                                    .category(bleAccessPoint.category?.toCategoryType()?.toCategoryType())
                                    .boardType(bleAccessPointInfo?.board)
                                    .configuration(bleAccessPointInfo?.configuration)
                                    .firmware(bleAccessPointInfo?.firmware)
                                    .hardware(bleAccessPointInfo?.hardware)
                                    .mobileId(SCSecKeysManager.mobileId)
                                    .build()
                    ).handleCall({
                        // This local item shadows the property, so the assignment below uses
                        // this.item.
                        val item = (it.item as AccessPointDetailsDTO)
                            .toAccessPointDetails()
                        this.item = item
                        AccessPointStatusSynchronizer.cache(this.item)
                        // The empty callback means block starts without waiting for this reload to
                        // finish.
                        componentsAndDetailsViewModel.setAccessPoint(this.item) {}
                        block()
                    }, {
                        reloadState()
                        completion(it)
                    })
                } else block()
        }

    /**
     * Needs a non-null item.scId. completion runs on both success and failure; a failure leaves
     * item unchanged and is not reported.
     */
    fun getAccessPoint(completion: () -> Unit) {
        JWServicesFactory.AccessAutomation.accessPointService
                .getAccessPoint(item.scId!!)
                .handleCall({
                    item = (it.item as AccessPointDetailsDTO).toAccessPointDetails()
                    completion()
                }, {
                    completion()
                })
    }

         /**
          * Reads fields in the order writeToParcel writes them. The delegated constructor runs
          * setAccessPoint before the remaining fields are read, so the state is reloaded again at
          * the end.
          */
         constructor(parcel: Parcel) : this(
                 parcel.readParcelable<JWBleAccessPoint>(JWBleAccessPoint::class.java.classLoader)!!,
                 SCBundleUtils.gson.fromJson(parcel.readString(), AccessPoint::class.java)
         ) {
                 bleAccessPointInfo =
                         parcel.readParcelable<JWBLEAccessPointInfo>(JWBLEAccessPointInfo::class.java.classLoader)
                 scDeviceId = parcel.readString()
                 // The flags are stored as strings; a missing value becomes false.
                 justInstalled = parcel.readString()?.toBoolean() ?: false
                 replaceable = parcel.readString()?.toBoolean() ?: false
                 replaced = parcel.readString()?.toBoolean() ?: false
                 // The installation status is taken from the restored item rather than from
                 // componentsAndDetailsViewModel.
                 componentsAndDetailsViewModel.installationStatus = item.installationStatus
                 reloadState()
         }

        /**
         * Neither setAccessPoint nor reloadState runs here, so state stays NOT_AVAILABLE and site
         * and client remain unset. The time zone is the one whose id matches, otherwise the device
         * default.
         */
        constructor(bleAccessPoint: JWBleAccessPoint, timeZone: String?) :
                super(AccessPoint.createSmart()) {
                this.bleAccessPoint = bleAccessPoint
                deviceTimeZone = timeZones.firstOrNull { it.id == timeZone } ?: TimeZone.getDefault()
        }

        /**
         * These three overrides always hide the category, type and typology inputs on this screen.
         */
        override val isCategoryVisible: Boolean
                get() = false

        override val isTypeVisible: Boolean
                get() = false

        override val isTypologyVisible: Boolean
                get() = false

        /**
         * Write order is read back by the Parcel constructor; the two must be changed together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(bleAccessPoint, flags)
                parcel.writeString(SCBundleUtils.gson.toJson(item))
                parcel.writeParcelable(bleAccessPointInfo, flags)
                parcel.writeString(scDeviceId)
                parcel.writeString(justInstalled.toString())
                parcel.writeString(replaceable.toString())
                parcel.writeString(replaced.toString())
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Rebuilds instances through the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<ConfigureAccessPointViewModel> {
                override fun createFromParcel(parcel: Parcel): ConfigureAccessPointViewModel {
                        return ConfigureAccessPointViewModel(parcel)
                }

                override fun newArray(size: Int): Array<ConfigureAccessPointViewModel?> {
                        return arrayOfNulls(size)
                }
        }
}

/*
 * Backs the screen where an access point found over Bluetooth is set up and installed for an end
 * user. It pairs the BLE-side data (JWBleAccessPoint and its JWBLEAccessPointInfo) with the
 * API-side AccessPoint that the parent edit view model holds as item. reloadState folds the BLE
 * activation status and the API installation status into one ConfigureAccessPointState, and it
 * runs again after edits, saves, installation notices and restoring from a Parcel. saveAccessPoint
 * inserts or updates the access point through the service, stores the answer locally, and chains
 * the site or place save in an order that depends on whether the item already had an scId.
 * Parceling writes and reads seven values, which must stay in the same order on both sides.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint.AccessPointActivationStatus
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toAddressInformationRequest
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.business.usecase.default_.DefaultBLEWithCustomDevice
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.ClearAllRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.default_.ClearAllRTXDefaultAPIs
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
 * Carries the BLE identity of one access point next to its API record; the bindable getters read
 * from the BLE side and the save requests combine both sides.
 */
class ConfigureAccessPointForEnduserViewModel : AccessPointEditItemViewModel, Parcelable, BleAccessPointInfoPreviewData {

    /**
     * Device details such as manufacturer, board, configuration, firmware and hardware; while
     * null, the getters below return null or UNKNOWN. setAccessPoint copies it into
     * componentsAndDetailsViewModel, so a value assigned afterwards reaches that child only on the
     * next setAccessPoint.
     */
    internal var bleAccessPointInfo: JWBLEAccessPointInfo? = null

    /**
     * Sent as deviceId in the smart save request and in the non-smart-to-smart notice, and used by
     * saveDeviceTimeZone when no id is passed.
     */
    internal var scDeviceId: String? = null

    var context: Context? = null

    /**
     * Becomes true only after notifyInstallationCompleted succeeds; with BLE status S02 or S03 and
     * API status INSTALLED it selects JUST_INSTALLED instead of ALREADY_INSTALLED.
     */
    private var justInstalled = false

    /**
     * When this or replaced is true, BLE status S01 with API status INSTALLED maps to
     * ALREADY_INSTALLED instead of COMPLETED.
     */
    var replaceable = false

    var replaced = false

    //  MARK: Lifecycle
    constructor(
        bleAccessPoint: JWBleAccessPoint,
        apiAccessPoint: AccessPoint?
    ) : super(apiAccessPoint ?: AccessPoint.createSmart()) {
        // Must be assigned before setAccessPoint, because setAccessPoint ends in reloadState,
        // which reads bleAccessPoint.status.
        this.bleAccessPoint = bleAccessPoint
        setAccessPoint(apiAccessPoint)
    }

    /**
     * For an access point with no API record yet: item starts as a new smart AccessPoint, and
     * reloadState is not called, so state stays NOT_AVAILABLE until setAccessPoint or onDidEdit
     * runs.
     */
    constructor(bleAccessPoint: JWBleAccessPoint, timeZone: String?) : super(AccessPoint.createSmart()) {
        this.bleAccessPoint = bleAccessPoint
        // A null or unmatched zone id falls back to the device's default TimeZone.
        val deviceTimeZone = timeZones.firstOrNull { it.id == timeZone }
        this.deviceTimeZone = deviceTimeZone ?: TimeZone.getDefault()
    }

    internal val bleAccessPoint: JWBleAccessPoint

    /**
     * After a successful save, a message whose payload is a GetRadioInfoResponsePayload marks
     * radio presence as true and is forwarded to the synchronizer; any other value, null included,
     * marks presence as false.
     */
    internal var radioInfoMessage: ResponseMessage? = null

    /**
     * Passing null keeps the current item and only refreshes the defaults and the state. A
     * non-null record replaces item and seeds the child; transformingToSmart is set when the API
     * record is not smart.
     */
    fun setAccessPoint(apiAccessPoint: AccessPoint?) {
        componentsAndDetailsViewModel.bleAccessPointInfo = bleAccessPointInfo
        if (apiAccessPoint != null) {
            item = apiAccessPoint
            componentsAndDetailsViewModel.accessPoint = apiAccessPoint
            componentsAndDetailsViewModel.transformingToSmart = !apiAccessPoint.isSmart
            componentsAndDetailsViewModel.installationStatus = apiAccessPoint.installationStatus
        }
        // Gives the save request a date even when the user never picked one.
        if (item.installationDate == null) {
            item.installationDate = DateTime.now()
        }
        // Only for an item that has never been saved and is flagged onlyCreated: the same-address
        // choice starts out as whatever the visibility rule allows.
        if (item.scId == null && item.onlyCreated) {
            useSameAddress = isUseSameAddressVisible
        }
        reloadState()
    }

    /**
     * The parent applies the edit first, so the state is derived from the edited item.
     */
    override fun onDidEdit() {
        super.onDidEdit()
        reloadState()
    }

    //    MARK: - PrivateProperties

    //    MARK: - ChildViewModels
    val connectivityViewModel: AccessPointEmptyViewModel by lazy { AccessPointEmptyViewModel(item, null) }

    /**
     * Read once, when clearAllRTXUseCase is first built, so it must be assigned before the first
     * clearAll; the default gives no device.
     */
    var getBluetoothDevice: () -> JWAccessAutomationBleDevice? = { null }

    /**
     * Changed only by reloadState.
     */
    var state = ConfigureAccessPointState.NOT_AVAILABLE

    // Derives the screen state from the BLE activation status and the installation status known by the API
    private fun reloadState() {
        // Example: S01 with INSTALLED, and neither replaceable nor replaced, gives COMPLETED; S04
        // gives ALREADY_INSTALLED whatever the API says; S00 and S05 always give NOT_AVAILABLE.
        val jwState = bleAccessPoint.status
        val apiState = componentsAndDetailsViewModel.installationStatus

        state = when (jwState) {
            AccessPointActivationStatus.S00_NOT_ACTIVE -> ConfigureAccessPointState.NOT_AVAILABLE
            AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE -> when (apiState) {
                InstallationStatus.NOT_OWNED -> ConfigureAccessPointState.NOT_AVAILABLE
                InstallationStatus.IN_PROGRESS -> ConfigureAccessPointState.IN_PROGRESS
                InstallationStatus.INSTALLED -> if (!replaceable && !replaced) {
                    ConfigureAccessPointState.COMPLETED
                } else {
                    ConfigureAccessPointState.ALREADY_INSTALLED
                }

                else -> if (item.onlyCreated) {
                    ConfigureAccessPointState.NOT_STARTED
                } else {
                    ConfigureAccessPointState.IN_PROGRESS
                }
            }

            AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE, AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR -> when (apiState) {
                InstallationStatus.NOT_OWNED -> ConfigureAccessPointState.NOT_AVAILABLE
                InstallationStatus.IN_PROGRESS -> ConfigureAccessPointState.IN_PROGRESS
                InstallationStatus.INSTALLED -> if (justInstalled) {
                    ConfigureAccessPointState.JUST_INSTALLED
                } else {
                    ConfigureAccessPointState.ALREADY_INSTALLED
                }

                else -> if (item.onlyCreated) {
                    ConfigureAccessPointState.NOT_STARTED
                } else {
                    ConfigureAccessPointState.IN_PROGRESS
                }
            }

            AccessPointActivationStatus.S05_NOT_AVAILABLE -> ConfigureAccessPointState.NOT_AVAILABLE
            AccessPointActivationStatus.S04_NOT_ACTIVE_BUT_ALREADY_REGISTERED -> ConfigureAccessPointState.ALREADY_INSTALLED
        }
    }

    /**
     * Adapter-facing callbacks, bound to this view model.
     */
    override val itemInterface: AccessPointsViewPagerAdapter.ItemInterface = ItemInterfaceImpl(this)

    //	MARK: - AccessPointEditItemViewModel Abstract Methods
    override val isCategoryVisible: Boolean = false
    /**
     * This flow shows neither category, type nor typology, since those come from the BLE data, and
     * it marks the edit as an installation.
     */
    override val isTypeVisible: Boolean = false
    override val isTypologyVisible: Boolean = false
    override val isInstallation: Boolean = true

    /**
     * Existing access point: the site or place is saved first, then the access point is updated.
     * New access point: it is inserted first, then the site or place is saved. Any error stops the
     * chain and goes to completion. When willSaveComponentsAndDetails is false, the components
     * child is reloaded with the saved item and the state is recomputed before completion.
     */
    override fun saveAccessPoint(
        willSaveComponentsAndDetails: Boolean,
        completion: (Throwable?) -> Unit
    ) {
        // Captured before any network call, because updateAccessPoint replaces item and a new item
        // has an scId afterwards; the branch below must follow the state at call time.
        val scId = item.scId

        // Builds and sends one insert or update, then refreshes local data; proceed gets null on
        // success or the service error.
        val updateAccessPoint = { proceed: (Throwable?) -> Unit ->
            val addressInformation: AddressInformation? = if (!useSameAddress) {
                // Address choice: without useSameAddress the item's own address is sent; with it,
                // the site's address when a site is shown, else the place's, else again the
                // item's.
                item
            } else if (isSiteVisible) {
                item.site
            } else if (isPlaceVisible) {
                item.place
            } else {
                item
            }


            val addressInfoRequest: AddressInformationRequest? =
                if (addressInformation != null) addressInformation.toAddressInformationRequest() else null

            val request = AccessPointRequest.Builder()
                .id(item.scId)
                .mobileId(SCSecKeysManager.getMobileId())
                .siteId(item.site?.scId)
                .placeId(item.place?.scId)
                .name(item.name?.trim())
                .setAddressInformationRequest(addressInfoRequest)
                .installationDate(
                    item.installationDate?.toString(
                        ISODateTimeFormat.dateTime()
                            .withLocale(getAppLocale(Settings.get(SCApplication.getStaticInstance().applicationContext)))
                            .withZone(DateTimeZone.UTC)
                    )
                )
                .let { builder ->
                    if (componentsAndDetailsViewModel.transformingToSmart) {
                        // An item being turned smart sends its components and no BLE identity; a
                        // smart item sends the BLE identity and device details instead.
                        builder.components(
                            componentsAndDetailsViewModel.getComponentsForNonSmartSave().map {
                                InterventionDTO.ComponentDTO(
                                    it.serialNumber,
                                    it.model,
                                    it.brand,
                                    it.type,
                                    null,
                                    it.scId,
                                    it.isActive,
                                    null
                                )
                            }.toTypedArray()
                        )
                    } else {
                        builder.deviceId(scDeviceId)
                            .accessId(accessPointUUID)
                            .accessIdx(accessPointIdx)
                            .brand(accessPointManufacturer.toManufacturer())
                            .category(bleAccessPoint.category?.let { it.toCategoryType() }?.let { it.toCategoryType() })
                            .boardType(bleAccessPointInfo?.board)
                            .configuration(bleAccessPointInfo?.configuration)
                            .firmware(bleAccessPointInfo?.firmware)
                            .hardware(bleAccessPointInfo?.hardware)
                    }
                }
                .build()

            (if (item.scId == null) {
                // No scId means the record is new on the server, so it is inserted; otherwise it
                // is updated by id.
                accessPointService.insertAccessPoint(request)
            } else {
                accessPointService.updateAccessPoint(item.scId!!, request)
            }).handleCall<AccessPointDetailsResposne>({
                // The server response becomes the new item and is stored in the local database
                // before the radio state is synced from it.
                item = (it.item as AccessPointDetailsDTO).toAccessPointDetails(true)
                DataBase.accessPointDao.insertOrUpdate(item.toDBAccessPoint())

                val message = radioInfoMessage
                val payload = message?.payload as? GetRadioInfoResponsePayload
                AccessPointStatusSynchronizer.updateRadioPresence(item, message != null && payload != null)
                if (message != null && payload != null) {
                    AccessPointStatusSynchronizer.onAccessPointRadioInfo(item, payload, message)
                }

                loadSiteInfo()
                // Resets the edit checker so that the saved values count as unchanged.
                didEditCheckerAccessPoint.reset()

                // A non-smart item resets the components child after saving.
                if (!item.isSmart) {
                    componentsAndDetailsViewModel.reset()
                }

                reloadBoxForms()

                // Called last, after every local refresh, so callers see the updated item.
                proceed(null)
            }, proceed)
        }

        // Example: for an item with scId "A1" the site is saved first; for a new item the access
        // point is inserted first and gets its id before the site save.
        if (scId != null) {
            saveSiteOrPlace { throwable ->
                if (throwable != null) {
                    completion(throwable)
                } else {
                    updateAccessPoint { throwable ->
                        if (throwable == null) {
                            // With components still to save, completion comes right away and the
                            // child is not reloaded here.
                            if (willSaveComponentsAndDetails) {
                                completion(null)
                            } else {
                                componentsAndDetailsViewModel.isInstallation = true

                                componentsAndDetailsViewModel.setAccessPoint(item) {
                                    reloadState()

                                    completion(null)
                                }
                            }
                        } else {
                            completion(throwable)
                        }
                    }
                }
            }
        } else {
            updateAccessPoint { throwable ->
                if (throwable != null) {
                    completion(throwable)
                } else {
                    saveSiteOrPlace { throwable ->
                        if (throwable != null) {
                            completion(throwable)
                        } else {
                            // Unlike the existing-item branch, a new item always reloads the
                            // child, so it knows the new id; the state is recomputed only when no
                            // components follow.
                            if (willSaveComponentsAndDetails) {
                                componentsAndDetailsViewModel.isInstallation = true

                                componentsAndDetailsViewModel.setAccessPoint(item) {
                                    completion(null)
                                }
                            } else {
                                componentsAndDetailsViewModel.isInstallation = true

                                componentsAndDetailsViewModel.setAccessPoint(item) {
                                    reloadState()

                                    completion(null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun saveDeviceTimeZone(
        deviceId: String?,
        completion: (Throwable?) -> Unit
    ) {
        // Falls back to the device id read over BLE when the caller passes none.
        super.saveDeviceTimeZone(deviceId ?: scDeviceId, completion)
    }

    /**
     * Ensures the components include a CONTROL_BOARD. When the type is not loaded yet, the
     * installation status is fetched with the type forced, and the check runs after that whatever
     * its result. With no product code, a generic board built from the item's manufacturer is
     * added. With a product code, checkComponent must recognize it and that component is added;
     * otherwise completion gets a plain Throwable.
     */
    override fun saveAccessPointComponentsAndDetails(completion: (Throwable?) -> Unit) {
        val tryProceedWithProductCode: () -> Unit = {
            if (componentsAndDetailsViewModel.getComponents().any { it.type == AccessPointComponentDTO.Type.CONTROL_BOARD }) {
                completion(null)
            } else {
                val productCode = componentsAndDetailsViewModel.type?.productCode
                if (productCode == null) {
                    val controlBoard = AccessPointComponentWithRecognizedTypeDTO(
                        null,
                        null,
                        "Board",
                        "Model",
                        item.manufacturer.toManufacturer().name,
                        type = AccessPointComponentDTO.Type.CONTROL_BOARD
                    )

                    componentsAndDetailsViewModel.addComponent(
                        controlBoard,
                        null,
                        AccessPointComponentDTO.Type.CONTROL_BOARD,
                        completion
                    )
                } else {
                    componentsAndDetailsViewModel.checkComponent(
                        productCode,
                        true,
                        { component: AccessPointComponentWithRecognizedTypeDTO? ->
                            if (component == null) {
                                completion(Throwable())
                            } else {
                                componentsAndDetailsViewModel.addComponent(
                                    component,
                                    "",
                                    AccessPointComponentDTO.Type.CONTROL_BOARD,
                                    completion
                                )
                            }
                        },
                        completion
                    )
                }
            }
        }
        if (componentsAndDetailsViewModel.type == null) {
            componentsAndDetailsViewModel.getInstallationStatus(
                forceLoadType = true,
                completion = {
                    tryProceedWithProductCode()
                }
            )
        } else {
            tryProceedWithProductCode()
        }
    }

    @get:Bindable
    override val accessPointUUID: String
        get() = bleAccessPoint.accessId

    @get:Bindable
    val accessPointIdx: Int
        get() = bleAccessPoint.idx

    /**
     * UNKNOWN when the device info or its manufacturer is missing.
     */
    @get:Bindable
    override val accessPointManufacturer: AccessPoint.Manufacturer
        get() = bleAccessPointInfo?.manufacturer?.let { it.toManufacturer() } ?: AccessPoint.Manufacturer.UNKNOWN

    /**
     * UNKNOWN when the BLE record has no category.
     */
    @get:Bindable
    override val accessPointCategory: AccessPoint.Category
        get() = bleAccessPoint.category?.let {
            it.toCategoryType()
        } ?: AccessPoint.Category.UNKNOWN

    @get:Bindable
    override val accessPointBoardType: String?
        get() = bleAccessPointInfo?.board

    @get:Bindable
    override val accessPointConfiguration: String?
        get() = bleAccessPointInfo?.configuration

    @get:Bindable
    override val accessPointFirmware: String?
        get() = bleAccessPointInfo?.firmware

    @get:Bindable
    override val accessPointHardware: String?
        get() = bleAccessPointInfo?.hardware

    /**
     * Built once, on first use, with the item at that moment, the device from getBluetoothDevice
     * and the connectivity child, so later changes to these do not reach the use case.
     */
    private val clearAllRTXUseCase: ClearAllRTXUseCase by lazy {
        val commonBLE: CommonBLE =
            DefaultBLEWithCustomDevice(
                item,
                getBluetoothDevice.invoke(),
                connectivityViewModel as AccessPointDetailsViewModel
            )
        ClearAllRTXUseCase(
            ClearAllRTXDefaultAPIs(), CommonDefaultSSE(), commonBLE,
            { apItem -> MqttEndToEndSecurityPluginImpl.create(apItem) }
        )
    }

    /**
     * Runs the clear-all-transmitters use case for the current item and the given uuidm; results
     * arrive through completion, and BLE exchanges are requested through requestBLE.
     */
    fun clearAll(
        uuidm: String?,
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        val input = ClearAllRTXUseCase.InputParameters(item, uuidm)
        clearAllRTXUseCase.execute(input, completion, requestBLE)
    }

    /**
     * An item being turned smart is first reported to the server with its BLE identity; the
     * response replaces item, is cached and goes to the child, and only then is the installation
     * notice sent. On success the BLE status is set to S02 and justInstalled to true, so S02 with
     * API INSTALLED gives JUST_INSTALLED. The state is recomputed on both success and failure.
     */
    fun notifyInstallationCompleted(completion: (Throwable?) -> Unit) {
        val notifyInstallationCompleted = {
            componentsAndDetailsViewModel.notifyInstallationCompleted() { error: Throwable? ->
                if (error == null) {
                    bleAccessPoint.status = AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE
                    justInstalled = true
                }

                reloadState()
                completion(error)
            }
        }

        if (componentsAndDetailsViewModel.transformingToSmart) {
            val request = AccessPointRequest.Builder()
                .deviceId(scDeviceId)
                .accessId(accessPointUUID)
                .accessIdx(accessPointIdx)
                .brand(accessPointManufacturer.toManufacturer())
                .category(bleAccessPoint.category?.let { it.toCategoryType() }?.let { it.toCategoryType() })
                .boardType(bleAccessPointInfo?.board)
                .configuration(bleAccessPointInfo?.configuration)
                .firmware(bleAccessPointInfo?.firmware)
                .hardware(bleAccessPointInfo?.hardware)
                .mobileId(SCSecKeysManager.getMobileId())
                .build()

            // Requires a saved item, since the call needs its scId.
            accessPointService.notifyNonSmartTransformedToSmart(item.scId!!, request).handleCall<AccessPointDetailsResposne>({
                item = (it.item as AccessPointDetailsDTO).toAccessPointDetails()
                AccessPointStatusSynchronizer.cache(item)

                componentsAndDetailsViewModel.accessPoint = item

                notifyInstallationCompleted()
            }, { throwable ->
                reloadState()

                completion(throwable)
            })
        } else {
            notifyInstallationCompleted()
        }
    }

    fun getAccessPoint(completion: () -> Unit) {
        // Reloads item from the server by scId. completion runs on both success and failure, and
        // after a failure item is left unchanged.
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(item.scId!!).handleCall<AccessPointDetailsResposne>({
            item = (it.item as AccessPointDetailsDTO).toAccessPointDetails()

            completion()
        }, {
            completion()
        })
    }


    /**
     * Android's parcel creator; newArray returns empty slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfigureAccessPointForEnduserViewModel> {
        override fun createFromParcel(parcel: Parcel): ConfigureAccessPointForEnduserViewModel {
            return ConfigureAccessPointForEnduserViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfigureAccessPointForEnduserViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in the order writeToParcel writes them. The BLE record and the item go
     * through the primary constructor, which already runs setAccessPoint. The flags are read
     * afterwards, so the installation status is set again and reloadState runs once more to
     * include them. A flag string that is null or not "true" reads as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(JWBleAccessPoint::class.java.classLoader)!!,
        SCBundleUtils.gson.fromJson(parcel.readString(), AccessPoint::class.java)
    ) {
        bleAccessPointInfo = parcel.readParcelable(JWBLEAccessPointInfo::class.java.classLoader)
        scDeviceId = parcel.readString()
        justInstalled = parcel.readString()?.toBoolean() ?: false
        replaceable = parcel.readString()?.toBoolean() ?: false
        replaced = parcel.readString()?.toBoolean() ?: false
        componentsAndDetailsViewModel.installationStatus = item.installationStatus
        reloadState()
    }

    /**
     * Order must match the Parcel constructor: BLE record, item as JSON, device info, scDeviceId,
     * then justInstalled, replaceable and replaced as strings.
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

    /**
     * No file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    @get:Bindable
    val accessPointTitle: String
        get() {
            // Example: idx 3 with name Gate gives "#3: Gate"; with a blank or null name it gives
            // "#3".
            return if (item.name.isNullOrBlank()) {
                "#${bleAccessPoint.idx}"
            } else {
                "#${bleAccessPoint.idx}: ${item.name}"
            }
        }
}

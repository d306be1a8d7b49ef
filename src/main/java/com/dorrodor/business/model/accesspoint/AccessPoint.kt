/*
 * Models one access point as the app holds it: identity, installation, hardware, firmware,
 * maintenance and permission data taken from API DTOs and BLE events. Most derived values are
 * computed on each read rather than stored. The whitelist is queried from the local DataBase every
 * time, and myWhitelistedUser, myUuidm and the maintenance checks build on it, so each call
 * repeats that query. Maintenance fields are written by two update methods, one for full API data
 * and one for lighter events. Icon lookup lives in the companion and in two top-level extensions,
 * which prefer a textual typeIcon and otherwise use category and typology.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLColors
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toTypologyType
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.user.User
import com.dorrodor.database.DataBase
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import java.io.Serializable
import org.joda.time.DateTime

/**
 * This class represents the Access Points object
 */
open class AccessPoint(scId: String? = null) : AddressInformation(scId, null) {

    var name: String? = null
    var disabled: Boolean = false
    var scTypeId: String? = null

    /**
     * Matches a scanned BLE device to this access point by comparing its installation code with
     * the serial number of the attached device. Only access-automation devices can match. An
     * access point with no device, or one marked disabled, never matches.
     */
    fun isEquals(bluetoothDevice: JWBleDevice): Boolean{
        if(bluetoothDevice !is JWAccessAutomationBleDevice) return false
        if(this.device == null) return false
        if(this.disabled) return false
        return bluetoothDevice.installationCode == this.device?.serialNumber
    }

    var progressiveIndex: Int? = null

    var serialNumber: String? = null

    var site: Site? = null

    var radioInfo: RadioInfo? = null

    var accessIdx: Int = 0

    var inAlarm = false
    var inError = false

    open var isOnline = false
    var accessId: String? = null
    var place: Place? = null
    var device: Device? = null

    open  var modfun: Int? = null

    var logicalStatus: Int? = null

    var lastConnectionOn: DateTime? = null

    var pictures: List<String> = emptyList()
    var manufacturer = Manufacturer.UNKNOWN
    var category = Category.UNKNOWN
    var typology = Typology.NONE
    var isSmart: Boolean = false
    var typeIcon: String? = null
    var notes: String? = null
    var cameraLink: String? = null
    var cameraUsername: String? = null
    var cameraPassword: String? = null

    /**
     * A blank link counts as no camera, so a link made only of whitespace does not make the camera
     * available.
     */
    val isCameraAvailable: Boolean get() = !cameraLink.isNullOrBlank()

    var defaultPictureIndex : Int? = null

    var documents: List<String>? = null

    var installationDate: DateTime? = null

    var installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null

    var installer: User? = null

    var typeDescription: String? = null

    /**
     * Resolved on each read: typeDescription wins, then otherType, then boardType and
     * configuration combined by getDescription. Setting either of the first two hides the board
     * data.
     */
    val description: String?
        get() = typeDescription ?: otherType ?: getDescription(boardType, configuration)

    var warrantyAP: String? = null

    var warrantyEnd: Boolean? = null

    var scLogicalStatusEditableValue: String? = null

    var configuration: String? = null
    var boardType: String? = null
    var nonSmartType: String? = null
    var otherType: String? = null
    var totalCyclesNumber: Long? = null
    var cyclesNumber: Long? = null
    var maxPeople: Int? = null
    var currentPeople: Int? = null

    var wallHeight: ValueMeasure? = null
    var wallWidth: ValueMeasure? = null
    var passageHeight: ValueMeasure? = null
    var passageWidth: ValueMeasure? = null
    var poleLength: ValueMeasure? = null
    var gapWidth: ValueMeasure? = null
    var movingDoorWeight: ValueMeasure? = null
    var bollardDistance: ValueMeasure? = null

    var firmware: String? = null
    var firmwareUpdateStatus: AccessPointDTO.FirmwareUpdateStatus? = null
    var hardware: String? = null
    var glassType: String? = null

    var activeLogicalInputs = listOf<Int>()
    var activePhysicalInputs = listOf<Int>()
    var activeOutputs = listOf<Int>()

    var subscribedSecurityBus2Easy = listOf<Int>()
    var subscribedCommandBus2Easy = listOf<Int>()
    var subscribedIntercom = listOf<Int>()
    var subscribedEncoders = listOf<Int>()

    /**
     * Both lists start with 32 null entries, one per index, where null means the state is not
     * known yet; entries are replaced in place, not appended.
     */
    var inputs: MutableList<Boolean?> = arrayOfNulls<Boolean?>(32).toMutableList()
    var outputs: MutableList<Boolean?> = arrayOfNulls<Boolean?>(32).toMutableList()

    open var maintenanceStatus: AccessPointDTO.MaintenanceStatus? = null

    open var maintenanceUuidm: String? = null

    var isDeviceBlocked = false

    var maintenanceUserName: String? = null

    var maintenanceMobileName: String? = null

    var isMaintenanceUuidmOfMyWhitelist: Boolean? = null

    var automaticRemoteControl = false

    var checkDistanceOnRemoteControl = false

    var maximumDistanceOnRemoteControl: Int? = null

    var pendingParametersToSaveDuringMaintenance = false

    var sendAndSaveTogether = false

    var isInstallerPending: Boolean? = null
    var isEndUserPending: Boolean? = null
    var isPairedWithEndUser: Boolean? = null

    var isInstallerPaired: Boolean? = null

    var permissions: List<WhitelistedUser.Permission>? = null

    var isInstallerOrganization: Boolean? = null

    var amIReadOnly = false

    var isApBlocked: Boolean? = null

    var hasWizard = false

    var canEnduserInstall: Boolean? = null

    var timerProfileStatus: TimerStatus? = null

    var userHE: User? = null

    var newFirmwareBoardAvailable: Boolean = false

    var newFirmwareAccessoryAvailable: Boolean = false

    var newFirmwareBoardMandatory: Boolean = false

    var newFirmwareAccessoryMandatory: Boolean = false

    /**
     * Reads a property by its backing field name through reflection. It returns null for a null
     * name, a missing field or an access failure, after printing the stack trace. The lookup uses
     * only the runtime class's declared fields, so on an instance of a subclass only that
     * subclass's own fields are found unless it overrides this method.
     */
    open fun getValueByName(name: String?): Any? {
        if (name == null) return null
        try {
            val field = this.javaClass.getDeclaredField(name)
            field.isAccessible = true
            return field.get(this)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Combines the raw status code with the category through LogicalStatus.from, on every read.
     */
    val finalLogicalStatus get() = LogicalStatus.from(this.logicalStatus, this.category)

    /**
     * Outside installer mode this is always true. In installer mode with skipPending,
     * isEndUserPending must be exactly false, so a null pending flag gives false. Without
     * skipPending, only isPairedWithEndUser == true is checked.
     */
    fun isPairedWithEndUser(skipPending: Boolean = true): Boolean =
        if (AvailableFeaturesChecker.isInstallerMode()) {
            if (skipPending)
                (isPairedWithEndUser == true && isEndUserPending == false)
            else
                (isPairedWithEndUser == true)
        }
        else true

    /**
     * Overwrites all five maintenance fields at once, including setting them to null when the API
     * sends null, so callers must pass the complete maintenance snapshot.
     */
    fun updateMaintenanceFieldsFromAPI(
        newUuidm: String?, maintenanceStatus: AccessPointDTO.MaintenanceStatus?, isMaintenanceUuidmOfMyWhitelist: Boolean?,
        maintenanceUserName: String?, maintenanceMobileName: String?
    ) {
        this.maintenanceStatus = maintenanceStatus
        this.maintenanceUuidm = newUuidm
        this.isMaintenanceUuidmOfMyWhitelist = isMaintenanceUuidmOfMyWhitelist
        this.maintenanceUserName = maintenanceUserName
        this.maintenanceMobileName = maintenanceMobileName
    }

    /**
     * Events carry only the maintainer id and status. The whitelist flag and the user and mobile
     * names describe whoever held maintenance before, so they are cleared when the id changes and
     * kept when it stays the same. For example, a status change with the same id leaves the names
     * in place.
     */
    fun updateMaintenanceFieldsFromEvent(
        maintenanceUuidm: String?, maintenanceStatus: AccessPointDTO.MaintenanceStatus?
    ) {
        val previousUuidm = this.maintenanceUuidm

        this.maintenanceStatus = maintenanceStatus
        this.maintenanceUuidm = maintenanceUuidm

        if (previousUuidm != maintenanceUuidm) {
            isMaintenanceUuidmOfMyWhitelist = null
            maintenanceUserName = null
            maintenanceMobileName = null
        }
    }

    /**
     * True only when the user may view the logical status and the status is set and is neither
     * WORKING nor MAINTENANCE_PENDING. Without that permission the access point never reports
     * maintenance, whatever its status.
     */
    fun isInMaintenance(): Boolean = AccessPointPermissionsManager(this).can(AccessPointPermissionsManager.Action.VIEW_LOGICAL_STATUS) && maintenanceStatus != null &&
            maintenanceStatus != AccessPointDTO.MaintenanceStatus.WORKING &&
            maintenanceStatus != AccessPointDTO.MaintenanceStatus.MAINTENANCE_PENDING

    /**
     * Compares the maintainer id with myUuidm, the id registered for this mobile, so it is false
     * whenever myUuidm is null.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isInMaintenanceByMe() = isInMaintenance() && maintenanceUuidm == myUuidm

    /**
     * Detects maintenance held by the same user from another phone. The flag from the API decides
     * when it is true. Otherwise the user's own whitelist entries are scanned for one whose uuidm
     * equals the maintainer's, whose mobileId differs from this mobile and which has no browserId,
     * so browser sessions never count.
     */
    fun isInMaintenanceByMeOnOtherDevice(): Boolean {
        if (!isInMaintenance()) return false
        if (isInMaintenanceByMe()) return false

        if (isMaintenanceUuidmOfMyWhitelist == true) return true

        myWhitelistedUser?.uuidmAndPublicKeys?.forEach {
            if (it.uuidm == maintenanceUuidm && it.mobileId != SCSecKeysManager.mobileId && it.browserId == null) {
                return true
            }
        }
        return false
    }

    /**
     * Prefers the name delivered with the maintenance data. When that is missing and this mobile
     * is the maintainer, it uses the signed-in user's full name from Settings; otherwise it
     * returns null.
     */
    val maintainerFullName
        get() = maintenanceUserName ?: if (isInMaintenanceByMe()) {
            Settings.get(SCApplication.getStaticInstance().applicationContext).user?.fullName
        } else {
            null
        }

    /**
     * Same rule for the mobile name, falling back to this mobile's name from SCSecKeysManager.
     */
    val maintainanceMobileName
        get() = maintenanceMobileName ?: if (isInMaintenanceByMe()) {
            SCSecKeysManager.mobileName
        } else {
            null
        }

    fun isDeviceBlockedByUpdate(): Boolean {
        return device?.isDeviceBlocked ?: false
    }

    /**
     * True if either the attached device or the access point itself has an update waiting.
     */
    val isNewFirmwareAvailable get() = isNewFirmwareAvailableForDevice() || isNewFirmwareAvailableForAccessPoint()

    fun isNewFirmwareAvailableForDevice(): Boolean = device?.isNewFirmwareAvailable() ?: false

    /**
     * Installer mode looks at the board and accessory availability flags; other modes check only
     * whether the firmware update status is PENDING_APPROVAL.
     */
    fun isNewFirmwareAvailableForAccessPoint(): Boolean =
        if (AvailableFeaturesChecker.isInstallerMode()) newFirmwareBoardAvailable || newFirmwareAccessoryAvailable
        else firmwareUpdateStatus == AccessPointDTO.FirmwareUpdateStatus.PENDING_APPROVAL

    /**
     * Mandatory when the attached device is blocked by an update or the board firmware is flagged
     * mandatory. A null device counts as not blocked.
     */
    fun isNewFirmwareMandatory(): Boolean = isDeviceBlockedByUpdate() || newFirmwareBoardMandatory

    /**
     * Loaded from the local database by scId on every access. A null scId or a null DAO result
     * gives an empty list.
     */
    val whitelist: List<WhitelistedUser>
        get() = if (scId == null) emptyList() else {
            DataBase.whitelistedUserDAO.getAllByScAccessPointId(scId!!)?.map { it.toWhitelistedUser() }
                ?: emptyList()
        }

    /**
     * Ownership is read from this user's own whitelist entry. iAmTheManager instead reads the
     * permissions stored on the access point, checking INSTALLER_MANAGER in installer mode and
     * END_USER_MANAGER otherwise. Both return false when the list is null.
     */
    fun iAmTheOwner() = myWhitelistedUser?.permissions?.contains(WhitelistedUser.Permission.END_USER_MANAGER) ?: false

    fun iAmTheManager() =
        if (AvailableFeaturesChecker.isInstallerMode()) permissions?.contains(WhitelistedUser.Permission.INSTALLER_MANAGER) ?: false
        else permissions?.contains(WhitelistedUser.Permission.END_USER_MANAGER) ?: false

    /**
     * Picks the first id of the current user that is tied to this mobile and not to a browser. It
     * is null if the user is not whitelisted or has no such entry.
     */
    val myUuidm: String?
        get() = myWhitelistedUser?.uuidmAndPublicKeys?.firstOrNull { it.mobileId == SCSecKeysManager.mobileId && it.browserId == null }?.uuidm

    /**
     * The current user is found by matching scUserId against the user id held by SCSecKeysManager.
     */
    val myWhitelistedUser: WhitelistedUser?
        get() = whitelist.firstOrNull { it.scUserId == SCSecKeysManager.getUserId() }

    fun getLocalizedLogicalStatus(context: Context) = LogicalStatus.getLogicalStatusLabel(this, context)

    /**
     * Takes modfun from the latest status that AccessPointStatusSynchronizer holds for this access
     * point, not from the modfun field here. It returns null when that status has none.
     */
    fun getLocalizedModfun(context: Context) = AccessPointStatusSynchronizer.last(this).modfun?.let {
        LogicalStatus.getModfunLabel(it, context)
    }

    /**
     * With no accessories a localized placeholder is returned. Otherwise each accessory is shown
     * as its type followed by its firmware version in parentheses, separated by commas, for
     * example "<type1> (<fw1>), <type2> (<fw2>)".
     */
    fun getAccessoriesLocalizedDescription(context: Context): String =
        if (this.accessories.isEmpty()) JWLocalizer.get(R.string.common_label_withoutAccessories, context)
        else this.accessories.joinToString(", ") { "${it.localizedDescription} (${it.firmwareVersion})" }

    val isRemoved: Boolean get() = this.installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.REMOVED

    /**
     * Exact, case-sensitive match on the configuration text "2IN - 2OUT"; any other spelling is
     * not recognised.
     */
    val isMulticomWith2Outs: Boolean get() = (this.category == Category.MULTICOM) && (this.configuration == "2IN - 2OUT")

    /**
     * False when radioInfo is null.
     */
    fun areRadioTransmittersSupported() = this.radioInfo?.hasRadio == true

    /**
     * Installers may always install. End users need the app-wide permission and canEnduserInstall
     * set to exactly true, so null blocks installation.
     */
    fun isInstallationAllowed(): Boolean {
        return if (AvailableFeaturesChecker.isInstallerMode()) {
            true
        } else {
            AvailableFeaturesChecker.isInstallationFromEndUserAllowed() && this.canEnduserInstall == true
        }
    }

    val isDisabled get() = disabled

    val isInAlarm get() = inAlarm

    val isInError get() = inError

    /**
     * After the base class handles the address part, a failed lookup keeps the typed query as the
     * name.
     */
    override fun setupFromUnsuccessfulQuery(query: String?) {
        super.setupFromUnsuccessfulQuery(query)
        this.name = query
    }

    /**
     * Requires a non-blank name plus an address that is either valid or entirely absent.
     */
    override fun isFilledIn(): Boolean {
        return (!this.name.isNullOrBlank()) && (isValidAddress() || isNullAddress())
    }

    /**
     * With useSameAddress the address check is skipped and only the name must be non-blank.
     */
    fun isFilledIn(useSameAddress: Boolean): Boolean {
        if (useSameAddress) return (!this.name.isNullOrBlank())
        return (!this.name.isNullOrBlank()) && (isValidAddress() || isNullAddress())
    }

    /**
     * A null name renders as an empty string.
     */
    override fun toString() = name ?: ""

    enum class Manufacturer(val labelResId: Int) : Serializable {
        FAAC(R.string.manufacturer_faac),
        DAAB(R.string.manufacturer_daab),
        MAGNETIC(R.string.manufacturer_magnetic),
        ROSSI(R.string.manufacturer_rossi),
        UNKNOWN(R.string.manufacturer_unknown),
    }

    enum class Category(val labelResId: Int) : Serializable {
        DOOR(R.string.common_label_DOOR),
        GATE(R.string.common_label_GATE),
        BARRIER(R.string.common_label_BARRIER),
        GARAGE(R.string.common_label_GARAGE),
        BOLLARD(R.string.common_label_BOLLARD),
        MULTICOM(R.string.common_label_MULTICOM),
        MULTIUSE(R.string.common_label_MULTIUSE),
        UNKNOWN(R.string.accessPoint_category_unknown),
    }

    enum class Typology(val labelResId: Int) : Serializable {
        NONE(R.string.common_label_NONE),
        SWING(R.string.common_label_SWING),
        SLIDING(R.string.common_label_SLIDING),
        TILTING(R.string.common_label_TILTING),
        SECTIONAL(R.string.common_label_SECTIONAL),
        FOLDING(R.string.common_label_FOLDING),
        BALANCED(R.string.common_label_BALANCED),
        REVOLVING(R.string.common_label_REVOLVING),
        BARRIER(R.string.common_label_BARRIER),
        BOLLARD(R.string.common_label_BOLLARD),
        GENERIC(R.string.common_label_GENERIC),
        NEUTRAL(R.string.common_label_NEUTRAL),
    }


    /**
     * A measurement given as a unit string and a numeric value, both optional.
     */
    class ValueMeasure(
        var um: String? = null, var value: Double? = null
    ) : Serializable

    data class Motor(
        val doorWidth: ValueMeasure?,
        val doorHeight: ValueMeasure?,
        val doorWeight: ValueMeasure?,
    ) : Serializable {

        /**
         * Same reflective lookup as the outer class, by property name; for example "doorWeight"
         * returns that ValueMeasure, and unknown names return null.
         */
        fun getValueByName(name: String?): Any? {
            if (name == null) return null
            try {
                val field = this.javaClass.getDeclaredField(name)
                field.isAccessible = true
                return field.get(this)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }
    }

    data class AuxAccessory(
        val code: String?, val type: String?, val description: String?, val firmwareVersion: String?
    ) : Serializable {
        /**
         * The accessory type serves as its description; an absent type gives an empty string.
         */
        val localizedDescription: String get() = type ?: ""
    }

    var components: MutableList<AccessPointComponent> = ArrayList()

    var motors: List<Motor> = emptyList()


    var accessories: List<AuxAccessory> = listOf()

    var travelDirection: Double? = null

    var numberMovingDoors: Double? = null

    var numberFixedDoors: Double? = null

    companion object {
        /**
         * Smart types use their own description when it is non-empty and otherwise combine board
         * type and configuration. Non-smart types return the configuration alone, which may be
         * null.
         */
        fun getDescription(accessPointType: AccessPointTypeDTO): String? {
            return if (accessPointType.isSmart) {
                if (!accessPointType.description.isNullOrEmpty()) accessPointType.description
                else getDescription(accessPointType.boardType, accessPointType.configuration)
            } else accessPointType.configuration
        }

        /**
         * Case-insensitive equality avoids repeating the same word: "ABC" and "abc" give "ABC",
         * and two nulls give null. Otherwise both parts are joined with a space and nulls become
         * empty, so "B1" with null gives "B1 " with a trailing space.
         */
        fun getDescription(boardType: String?, configuration: String?): String? {
            return if (boardType.equals(configuration, true)) boardType
            else listOf(boardType ?: "", configuration ?: "").joinToString(" ")
        }

        /**
         * Builds a smart access point with every other field at its default.
         */
        fun createSmart(): AccessPoint {
            return AccessPoint().apply {
                this.isSmart = true
            }
        }

        /**
         * Chooses a drawable by category first and typology second. Doors use the sliding icon for
         * null, NONE and the other unlisted typologies. Gates use the sliding icon only for null,
         * NONE, SLIDING and NEUTRAL. MULTICOM uses the bollard icon only for BOLLARD typology.
         * MULTIUSE, UNKNOWN and a null category all fall through to the generic key icon.
         */
        fun getIconResId(category: Category?, typology: Typology?) = when (category) {
            Category.DOOR -> when(typology) {
                Typology.SWING,
                Typology.TILTING,
                Typology.SECTIONAL,
                Typology.BALANCED,
                Typology.BOLLARD -> R.drawable.ic_door_hinged
                Typology.FOLDING -> R.drawable.ic_door_folding
                Typology.REVOLVING -> R.drawable.ic_door_revolving
                null, Typology.NONE,
                Typology.SLIDING,
                Typology.GENERIC,
                Typology.NEUTRAL,
                Typology.BARRIER ->
                    R.drawable.ic_door_sliding
            }
            Category.GATE -> when(typology) {
                Typology.SWING,
                Typology.TILTING,
                Typology.SECTIONAL,
                Typology.BALANCED,
                Typology.BOLLARD,
                Typology.FOLDING,
                Typology.REVOLVING,
                Typology.GENERIC,
                Typology.BARRIER -> R.drawable.ic_gate_hinged
                null, Typology.NONE,
                Typology.SLIDING,
                Typology.NEUTRAL -> R.drawable.ic_gate_sliding
            }
            Category.BARRIER -> R.drawable.ic_barrier
            Category.GARAGE -> R.drawable.ic_garage
            Category.BOLLARD -> R.drawable.ic_bollard
            Category.MULTICOM -> {
                when (typology) {
                    Typology.BOLLARD -> R.drawable.ic_bollard
                    else -> R.drawable.ic_multicom
                }
            }
            else -> R.drawable.ic_device_key
        }
    }

    enum class DataStatus {
        ACTIVE, PENDING, NOT_SUPPORTED, DELETE, OTHER
    }

    data class RadioInfo(
            val hasRadio: Boolean,
            val dataStatus: DataStatus?,
            val lastRtxReceived: Int?,
            val radioType: RadioType,
            val maxRtx: Int?,
            val maxIdxOnAp: Int?,
            val sitecodes: List<String>
    ) : Serializable

    /**
     * The inversed flag swaps the roles of the status color and white. Normal entries draw a white
     * icon on the status color, while NON_SMART draws the status color on a white background.
     */
    enum class RealTimeStatus(
        val labelResId: Int,
        val color: WLColors.WLColorInterface,
        val inversed: Boolean
    ) {
        ONLINE(0, SCColor.scGreen, false),
        OFFLINE(0, SCColor.scPrimary, false),
        NON_SMART(0, SCColor.scPrimary, true);

        fun getColorForIcon(): WLColors.WLColorInterface {
            return if (inversed) color else SCColor.scWhite
        }

        fun getColorForBackground(): WLColors.WLColorInterface {
            return if (inversed) SCColor.scWhite else color
        }
    }
}

/**
 * Get resource id representing UI image icon associated to a Category/Typology combination.
 * @return The icon resource id
 */
fun AccessPointDTO?.getIconResId(): Int {
    // A non-null typeIcon takes priority over category and typology. A null receiver takes the
    // category path with both values null, which gives the generic key icon.
    if(this?.typeIcon != null)
        return getCategoryAndTypologyIconResId(this.typeIcon!!)
    else{
        // DTO enums are converted to the model enums before the shared lookup in the companion.
        val type = Pair(this?.category?.toCategoryType(),this?.typology?.toTypologyType())
        return AccessPoint.getIconResId(type.first, type.second)
    }
}

/**
 * Get resource id representing UI image icon associated to a Category/Typology combination.
 * @return The icon resource id
 */
fun AccessPoint?.getIconResId(): Int {

    // Same resolution as for the DTO, without mapping, since category and typology are already
    // model enums.
    if(this?.typeIcon != null)
        return getCategoryAndTypologyIconResId(this.typeIcon!!)
    else{
        val type = Pair(this?.category,this?.typology)
        return AccessPoint.getIconResId(type.first, type.second)
    }
}

/**
 * Parses a typeIcon of the form category_typology. Only the first two underscore-separated parts
 * are read, and missing parts become empty strings.
 */
private fun getCategoryAndTypologyIconResId(typeIcon: String): Int {

    val params = typeIcon.split("_")
    var category = params.getOrNull(0) ?: ""
    var typology = params.getOrNull(1) ?: ""

    // Industrial and neutral categories have their own icons chosen by typology regardless of
    // case; for example "INDUSTRIALDOOR_swing" gives ic_industrialdoor_swing. Any other typology,
    // including an empty one, gives the multiuse icon. The category itself is compared
    // case-sensitively.
    if(category == "INDUSTRIALDOOR" || category == "NEUTRAL") {

        val typologyInd = typology.uppercase()

        return when (typologyInd) {
            "SLIDING" -> R.drawable.ic_industrialdoor_sliding
            "FOLDING" -> R.drawable.ic_industrialdoor_folding
            "SWING" -> R.drawable.ic_industrialdoor_swing
            else -> R.drawable.ic_multiuse
        }
    }
    else {
        // The category text must equal an AccessPointDTO.Category name exactly, case included. No
        // match yields null and therefore the generic key icon.
        val categoryType =  AccessPointDTO.Category.values().firstOrNull { it.name.equals(category) }?.toCategoryType()

        // "hinged" and "rotary" map straight to the model typologies SWING and BALANCED. Any other
        // text must match an AccessPointDTO.Typology name exactly; otherwise the typology is null
        // and the category's default icon is used, so a door with an unknown typology gets the
        // sliding-door icon.
        val typologyType = if(typology=="hinged")
            AccessPoint.Typology.SWING
         else if(typology=="rotary")
            AccessPoint.Typology.BALANCED
        else
            AccessPointDTO.Typology.values().firstOrNull { it.name.equals(typology) }?.toTypologyType()

        val type = Pair(categoryType, typologyType)

        return AccessPoint.getIconResId(type.first, type.second)
    }

}

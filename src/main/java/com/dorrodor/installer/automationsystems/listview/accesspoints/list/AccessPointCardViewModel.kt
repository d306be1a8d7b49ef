/*
 * Presents one access point on a data-bound installer list card by turning its installation
 * status, permissions, Bluetooth state, people counts and missing components into flags, labels,
 * colors and badges. Most getters are recomputed from the wrapped access point each time the
 * binding reads them. Only the status label text is resolved once, at construction. A pending
 * state, from the constructor flag or an installer-pending permission, takes precedence: it forces
 * an offline status, an orange "manage" label and no badges. A removed or missing-component state
 * hides the people count and replaces it with its own label.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.REMOVED
import com.dorrodor.R
import com.dorrodor.accesspoint.utils.AccessPointBadgesRetriever
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint.RealTimeStatus.OFFLINE
import com.dorrodor.business.model.accesspoint.WhitelistedUser.Permission.INSTALLER_PENDING
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManager.Action.VIEW_CYCLES_NUMBER
import com.dorrodor.utils.SCColor

/**
 * Wraps a single access point, so a new instance is needed for each bind. When isPendingAutomation
 * is true, the card always counts as pending, but status visibility follows only the
 * installer-pending permission.
 */
class AccessPointCardViewModel(
    private val context: Context,
    val accessPoint: AccessPoint,
    private val isPendingAutomation: Boolean,
) : CardViewModel<AccessPoint>(accessPoint) {

    val isRemoved: Boolean
        @Bindable
        get() = accessPoint.installationStatus == REMOVED

    val isDisabled: Boolean
        @Bindable
        get() = accessPoint.isDisabled

    val isInMaintenanceAccessPoint: Boolean
        @Bindable
        get() = accessPoint.isInMaintenance()

    val isInErrorAccessPoint: Boolean
        @Bindable
        get() = accessPoint.isInError

    val isNewFirmwareAvailable: Boolean
        @Bindable
        get() = accessPoint.isNewFirmwareAvailable

    val name: String?
        @Bindable
        get() = item.name

    val description: String?
        @Bindable
        get() = item.description

    val address: String
        @Bindable
        get() = item.addressString ?: ""

    val type: AccessPoint.Category
        @Bindable
        get() = item.category

    val realTimeStatus: AccessPoint.RealTimeStatus
        /**
         * Pending cards report OFFLINE without consulting the synchronizer.
         */
        @Bindable
        get() = if (isPending) OFFLINE else AccessPointStatusSynchronizer.realTimeStatus(item)

    val isUsableWithBluetooth: Boolean
        /**
         * Combined with isConnectedWithBluetooth, a known device without an active negotiator
         * shows as usable, and an active negotiator shows as connected. When the access point's
         * isRemoved flag is set, both are false.
         */
        @Bindable
        get() = NegotiatorsPool.getBluetoothDevice(accessPoint) != null && !isConnectedWithBluetooth && !accessPoint.isRemoved

    val isConnectedWithBluetooth: Boolean
        @Bindable
        get() = NegotiatorsPool.getItem(accessPoint) != null && !accessPoint.isRemoved

    val isManager: Boolean
        @Bindable
        get() = accessPoint.iAmTheManager()

    val isInstalled: Boolean
        @Bindable
        get() = accessPoint.installationStatus == INSTALLED

    val isPending: Boolean
        @Bindable
        get() = isPendingAutomation || isAccessPointInstallerPending()

    val isStatusVisible: Boolean
        /**
         * Example with isPendingAutomation false: an INSTALLED, non-pending, non-removed point
         * gives (false || false) && true = false, so the status is hidden. An IN_PROGRESS point
         * gives true.
         */
        @Bindable
        get() = if (isPendingAutomation) isAccessPointInstallerPending() else (!isInstalled || isPending) && !isRemoved

    /**
     * Null permissions count as not pending.
     */
    private fun isAccessPointInstallerPending(): Boolean =
        accessPoint.permissions?.contains(INSTALLER_PENDING) ?: false

    // Computed once when the card is created
    private val statusLabelText: String? =
        if (isPending) JWLocalizer.get(R.string.common_label_manage, context)
        else if (accessPoint.installationStatus == NOT_OWNED) JWLocalizer.get(R.string.accessPoint_installationStatus_notOwned, context)
        else if (accessPoint.installationStatus == IN_PROGRESS) JWLocalizer.get(R.string.accessPoint_installationStatus_inProgress, context)
        else if (accessPoint.installationStatus == REMOVED) JWLocalizer.get(R.string.common_label_REMOVED, context)
        else null

    /**
     * Uppercased on every read. It is null for an INSTALLED, non-pending point, so no label text
     * is produced.
     */
    val statusLabel: String?
        @Bindable
        get() = statusLabelText?.uppercase()

    val statusColor: SCColor
        /**
         * Checks its branches in the same order as the label text, so pending overrides
         * installation status. Transparent pairs with the null label.
         */
        @Bindable
        get() = if (isPending) SCColor.scOrange else if (accessPoint.installationStatus == NOT_OWNED) SCColor.scRed else if (accessPoint.installationStatus == IN_PROGRESS) SCColor.scOrange else if (accessPoint.installationStatus == REMOVED) SCColor.scRed else SCColor.transparent

    /**
     * Uses the passed context, not the stored one. It returns an empty string unless both counts
     * are present. For example, current 3 and max 10 fill the two placeholders with "3" and "10".
     */
    fun getPeopleCount(context: Context): String {
        val maxPeople = accessPoint.maxPeople
        if (maxPeople != null) {
            val currentPeople = accessPoint.currentPeople
            return if (currentPeople != null) JWLocalizer.get(
                R.string.accessPoint_peopleCount,
                context,
                mapOf(
                    "currentPeopleCount" to currentPeople.toString(),
                    "maxPeopleCount" to maxPeople.toString()
                )
            ) else ""
        }
        return ""
    }

    val badgeDrawableFirstBadge: Drawable?
        @Bindable
        get() = if (isPending) null else AccessPointBadgesRetriever.getFirstBadge(accessPoint)

    val badgeDrawableSecondBadge: Drawable?
        @Bindable
        get() = if (isPending) null else AccessPointBadgesRetriever.getSecondBadge(accessPoint)

    val badgeDrawableThirdBadge: Drawable?
        @Bindable
        get() = if (isPending) null else AccessPointBadgesRetriever.getThirdBadge(accessPoint)

    /**
     * A max of zero hides the count even when both values exist. The caller also needs the
     * VIEW_CYCLES_NUMBER permission.
     */
    val isPeopleCountVisible: Boolean @Bindable get() =
        !isInstallerRemovedOrComponentMissingVisible &&
                accessPoint.maxPeople != null && accessPoint.maxPeople!! > 0 &&
                accessPoint.currentPeople != null &&
                AccessPointPermissionsManager(accessPoint).can(VIEW_CYCLES_NUMBER)

    /**
     * Only smart access points can be missing a control board or device.
     */
    val isControlBoardMissing: Boolean @Bindable
        get() = accessPoint.isSmart && accessPoint.accessId == null

    val isDeviceMissing: Boolean @Bindable
        get() = accessPoint.isSmart && accessPoint.device?.scId == null

    val isComponentMissing: Boolean @Bindable
        get() = isControlBoardMissing || isDeviceMissing

    val isInstallerRemovedOrComponentMissingVisible: Boolean @Bindable
        get() = isRemoved || isComponentMissing

    val labelInstallerRemovedOrComponentMissing: String @Bindable
        get() = when {
            // A removed state wins over a missing component. The !! throws if the localizer
            // returns null.
            isRemoved -> JWLocalizer.get(R.string.common_label_INSTALLER_REMOVED, context)!!
            isComponentMissing -> JWLocalizer.get(R.string.common_label_MISSING_COMPONENT, context)!!
            else -> ""
        }

    private fun isTimerProfileActive(): Boolean = accessPoint.timerProfileStatus == TimerStatus.ACTIVE
    private fun isTimerProfilePending(): Boolean = accessPoint.timerProfileStatus == TimerStatus.PENDING

    val isTimerProfileIconVisible: Boolean @Bindable
        get() = isTimerProfileActive() || isTimerProfilePending()

    val timerProfileIconColor: SCColor @Bindable
        get() = when {
            // Pending is checked first. Any other status yields green, but the icon is shown only
            // for active or pending.
            isTimerProfilePending() -> SCColor.scOrange
            else -> SCColor.scGreen
        }
}

/*
 * Each bound value is a getter computed when it is read, from the access point, the optional place
 * and app-wide state (NegotiatorsPool, AccessPointStatusSynchronizer, permissions), so nothing is
 * cached. The card shows current values only when its bindings read them again, and this class
 * never calls notifyChange itself. Several flags are built on other getters: the status and
 * people-count flags read the labels or lines they guard. Strings are localized through
 * JWLocalizer.
 */
package com.dorrodor.dashboard.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus.REMOVED
import com.dorrodor.R
import com.dorrodor.accesspoint.utils.AccessPointBadgesRetriever
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManager.Action.VIEW_CYCLES_NUMBER
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

/**
 * An access point's card on the user's screens: name, place, live status, Bluetooth reach,
 * badges, people count and, while someone services it, a maintenance line.
 */
class DashboardCardViewModel(
    private val context: Context,
    @get:Bindable val accessPoint: AccessPoint,
    @get:Bindable val selectionMode: Boolean,
    private val place: Place?
) : BaseObservable() {

    @get:Bindable
    val name: String get() = accessPoint.name ?: ""

    @get:Bindable
    val namePlace: String get() = place?.name ?: ""

    /**
     * Hidden when there is no place or its name is null or empty; namePlace then gives "".
     */
    @get:Bindable
    val isNamePlaceVisible: Boolean get() = !place?.name.isNullOrEmpty()

    @get:Bindable
    val placeIconDrawable: Drawable?
        get() = SCUtils.getDrawable(context, when (place?.type) {
            Place.Type.HOME -> R.drawable.place_home
            Place.Type.WORK -> R.drawable.place_work
            else -> R.drawable.place_other
        })

    /**
     * The synchronizer's colour is used only when it is an SCColor; any other value, or null,
     * falls back to the primary colour.
     */
    @get:Bindable
    val realTimeStatusColor: SCColor
        get() = AccessPointStatusSynchronizer.realTimeStatus(accessPoint).color as? SCColor ?: SCColor.scPrimary

    /**
     * The localized mode of function and logical status are joined with " - ", and null or empty
     * parts are dropped: "A" and "B" give "A - B", "A" and "" give "A", and two missing parts give
     * "", which hides the line.
     */
    @get:Bindable
    val modFunAndLogicalStatus: String
        get() = listOfNotNull(accessPoint.getLocalizedModfun(context), accessPoint.getLocalizedLogicalStatus(context))
            .filter { it.isNotEmpty() }.joinToString(" - ")

    @get:Bindable
    val isModFunAndLogicalStatusVisible: Boolean get() = accessPoint.isSmart && modFunAndLogicalStatus.isNotEmpty()

    @get:Bindable
    val isManager: Boolean get() = accessPoint.iAmTheManager()

    /**
     * True only while the negotiators pool holds an item for this point.
     */
    @get:Bindable
    val isConnectedWithBluetooth: Boolean get() = NegotiatorsPool.getItem(accessPoint) != null

    /**
     * A Bluetooth device is known but no connection is held, so this flag and
     * isConnectedWithBluetooth are never true together.
     */
    @get:Bindable
    val isUsableWithBluetooth: Boolean get() = NegotiatorsPool.getBluetoothDevice(accessPoint) != null && !isConnectedWithBluetooth

    @get:Bindable
    val isMessageVisible: Boolean get() = accessPoint.isInMaintenance()

    /**
     * The result is empty unless the point is in maintenance. Otherwise it is the localized label
     * and the maintainer's name joined by ": ", or the label alone when the name is null. It uses
     * the context passed in, not the constructor's.
     */
    fun getMessageLabel(context: Context): SpannableString =
        SpannableString(if (isMessageVisible) listOfNotNull(
            JWLocalizer.get(R.string.accessPoint_details_maintenanceServices, context), accessPoint.maintainerFullName
        ).joinToString(": ") else "")

    @get:Bindable
    val messageTextColor: SCColor get() = SCColor.scOrange

    @get:Bindable
    val textColor: SCColor get() = if (accessPoint.isRemoved) SCColor.scDarker60 else SCColor.scDarker

    @get:Bindable
    val drawableBorder: Drawable? get() = null

    /**
     * Shown for ACTIVE or PENDING; timerProfileIconColor gives orange for PENDING and green for
     * the other visible case.
     */
    @get:Bindable
    val isTimerProfileIconVisible: Boolean
        get() = accessPoint.timerProfileStatus == TimerStatus.ACTIVE || accessPoint.timerProfileStatus == TimerStatus.PENDING

    @get:Bindable
    val timerProfileIconColor: SCColor
        get() = if (accessPoint.timerProfileStatus == TimerStatus.PENDING) SCColor.scOrange else SCColor.scGreen

    /**
     * Only smart points can miss a component: one with no access id, no device, or a device
     * without an id.
     */
    private val isComponentMissing: Boolean
        get() = accessPoint.isSmart && (accessPoint.accessId == null || accessPoint.device?.scId == null)

    @get:Bindable
    val isRemovedOrComponentMissingVisible: Boolean get() = accessPoint.installationStatus == REMOVED || isComponentMissing

    /**
     * REMOVED is checked first, so a removed point that also misses a component shows only the
     * removed label.
     */
    @get:Bindable
    val labelRemovedOrComponentMissing: String
        get() = when {
            accessPoint.installationStatus == REMOVED -> JWLocalizer.get(R.string.common_label_REMOVED, context)
            isComponentMissing -> JWLocalizer.get(R.string.common_label_MISSING_COMPONENT, context)
            else -> ""
        }

    /**
     * Only NOT_OWNED and IN_PROGRESS give a label, upper-cased. Any other status gives null, which
     * hides the status line, and statusColor is transparent for those statuses.
     */
    @get:Bindable
    val statusLabel: String?
        get() = when (accessPoint.installationStatus) {
            NOT_OWNED -> JWLocalizer.get(R.string.accessPoint_installationStatus_notOwned, context)
            IN_PROGRESS -> JWLocalizer.get(R.string.accessPoint_installationStatus_inProgress, context)
            else -> null
        }?.uppercase()

    @get:Bindable
    val statusColor: SCColor
        get() = when (accessPoint.installationStatus) {
            NOT_OWNED -> SCColor.scRed
            IN_PROGRESS -> SCColor.scOrange
            else -> SCColor.transparent
        }

    @get:Bindable
    val isStatusVisible: Boolean get() = statusLabel != null

    /**
     * Needs all of the following: no removed or missing-component line, maxPeople above 0 (null
     * counts as 0), a known currentPeople, and the VIEW_CYCLES_NUMBER permission. With max 10 and
     * current 3, peopleCount fills the template with "3" and "10"; with max null it is hidden and
     * peopleCount is "".
     */
    @get:Bindable
    val isPeopleCountVisible: Boolean
        get() = !isRemovedOrComponentMissingVisible && (accessPoint.maxPeople ?: 0) > 0 && accessPoint.currentPeople != null &&
                AccessPointPermissionsManager(accessPoint).can(VIEW_CYCLES_NUMBER)

    @get:Bindable
    val peopleCount: String
        get() = if (isPeopleCountVisible) JWLocalizer.get(
            R.string.accessPoint_peopleCount, context,
            mapOf("currentPeopleCount" to accessPoint.currentPeople.toString(), "maxPeopleCount" to accessPoint.maxPeople.toString())
        ) else ""

    @get:Bindable
    val badgeDrawableFirstBadge: Drawable? get() = AccessPointBadgesRetriever.getFirstBadge(accessPoint)

    @get:Bindable
    val badgeDrawableSecondBadge: Drawable? get() = AccessPointBadgesRetriever.getSecondBadge(accessPoint)

    @get:Bindable
    val badgeDrawableThirdBadge: Drawable? get() = AccessPointBadgesRetriever.getThirdBadge(accessPoint)
}

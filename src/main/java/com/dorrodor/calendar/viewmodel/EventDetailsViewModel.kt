/*
 * Backs the event details screen with data-binding values derived from one EventDTO and the
 * viewing user. Labels, addresses and visibilities are computed on each read from the event, while
 * the color, icon and access point icon ids are fixed at construction. Reminder timers are matched
 * against a fixed table of minute offsets, and notification rows appear only while some reminder
 * moment is still ahead of the current time. Delete, access point navigation, maintenance and
 * whitelist cleanup report their results through the optional listener, so it must be set before
 * these run for any result to be seen.
 */
package com.dorrodor.calendar.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getIconlResId
import com.dorrodor.business.mappers.getFullDescription
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.R
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

import kotlin.collections.hashMapOf

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventDetailsViewModel(
    @field:Bindable
    val event: EventDTO,
    private val user: User?
) : CommonEventViewModel() {


    private val creator: String?
        get() = event.creator

    /**
     * A null event type falls back to GENERIC, so the color and icon ids are resolved once here
     * and are never null.
     */
    private val colorResId = (event.eventType ?: EventDTO.EventType.GENERIC).getColorResId()
    private val iconResId = (event.eventType ?: EventDTO.EventType.GENERIC).getIconlResId()
    /**
     * Null when the event has no access point, in which case getAccessPointCategoryIconDrawable
     * returns null.
     */
    private val accessPointIconResId = event.accessPoint?.let { it.getIconResId() }

    val accessPointAddress = event.accessPoint?.toAccessPoint()?.addressString

    internal var involvedInstallersValues = EventDTO.InvolvedInstallers.values()

    /**
     * Keys are reminder offsets in minutes before the event start, since they feed minusMinutes;
     * values are the label string resources.
     */
    private val timers = hashMapOf(
        10 to R.string.common_label_10_minutes,
        60 to R.string.common_label_1_hour,
        360 to R.string.common_label_6_hours,
        1440 to R.string.common_label_1_day,
        10080 to R.string.common_label_1_week
    )

    internal val involvedInstallers: EventDTO.InvolvedInstallers
        get() = if (creator == user?.userId) {
            event.involvedInstallers
        } else {
            // for an already saved event created by someone else, CURRENT is shown as OTHER_INSTALLERS
            if (event.id != null && event.involvedInstallers == EventDTO.InvolvedInstallers.CURRENT) EventDTO.InvolvedInstallers.OTHER_INSTALLERS else event.involvedInstallers
        }

    val type: EventDTO.EventType?
        get() = event.eventType

    fun getFullDescriptionLabel(context: Context): String {
        return event.getFullDescription(context)
    }

    val beginDateTimestamp: DateTime?
        get() = event.dateBegin.toDateTime()

    val endDateTimestamp: DateTime?
        get() = event.dateEnd.toDateTime()


    fun getIconDrawable(context: Context): Drawable? {
        return SCUtils.getDrawableFromResID(context, iconResId)
    }

    fun getBackgroundColor(context: Context): Int {
        return SCUtils.getColorFromResID(context, colorResId)
    }

    val accessPointName: String?
        get() = event.accessPoint?.name

    fun getAccessPointCategoryIconDrawable(context: Context): Drawable? {
        return if (accessPointIconResId != null) {
            SCUtils.getDrawableFromResID(
                context, accessPointIconResId
            )
        } else null
    }

    val addressVisibility: Int
        get() = if (type == EventDTO.EventType.COURSE || type == EventDTO.EventType.GENERIC) View.VISIBLE else if (event.accessPoint?.addressString == null) View.GONE else View.VISIBLE

    val address: String?
        get() {
            // COURSE and GENERIC events take their address from the location, all other types from
            // the mapped access point; either may be null.
            when (type) {
                EventDTO.EventType.COURSE, EventDTO.EventType.GENERIC -> {
                    return event.location?.addressString
                }
                else -> {
                    return event.accessPoint?.toAccessPoint()?.addressString
                }
            }
        }

    fun openAccessPointDetails() {
        if (listener != null) {
            listener!!.openAccessPointDetails(event)
        }
    }

    val isIntervention: Boolean
        get() = type == EventDTO.EventType.INTERVENT

    fun manageMaintenance() {
        event.accessPoint?.toAccessPoint()?.let { listener?.manageMaintenance(it) }
    }

    fun delete() {

        // Requires a saved event: event.id must be non-null or the !! throws before any call is
        // made. The outcome reaches the listener only if one is set.
        handleCall(
            JWServicesFactory.AccessAutomation.eventService.deleteEvent(event.id!!),
            {
                listener?.onSuccessfullyDeleted()
            },
            {
                listener?.onFailToDelete()
            }
        )
    }

    /**
     * Calculate the selected timer from the event
     *
     * @param context Used to get the timer labels
     * @return Selected timer labels joined with ", "
     */
    fun getSelectedTimers(context: Context): String {

        // LinkedHashMap keeps insertion order, so labels come out in ascending minute order
        // whatever the order of event.timers; event timers whose value is not a table key are
        // ignored, and repeated values yield one label.
        val selectedTimers = LinkedHashMap<Int, Int>()

        // Example: event timers with values 60 and 10 yield the labels for 10 and then 60.
        timers.toSortedMap().forEach {
            for (e in event.timers) {
                if (e.value != null && e.value == it.key) {
                    selectedTimers[it.key] = it.value
                    break
                }
            }
        }

        return selectedTimers
            .map { JWLocalizer.get(it.value, context) }
            .joinToString()
    }

    @Bindable
    fun getSelectedInvolvedInstaller(): Int =
        EventDTO.InvolvedInstallers.values().indexOf(involvedInstallers)

    @Bindable
    fun getInvolvedInstallersVisibility(): Int =
        if (hasUserAnyAdminRole()) View.VISIBLE else View.GONE

    @Bindable
    fun getMaintainersVisibility(): Int {
        // Shown only to installer admins, and only when the effective value is OTHER_INSTALLERS.
        return if (hasUserAnyAdminRole() &&
            involvedInstallers == EventDTO.InvolvedInstallers.OTHER_INSTALLERS
        ) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getMaintainersText(): String =
        getMaintainers(filterCurrentUser = true, filterCreator = false).joinToString(", ") { it.fullName }

    private fun hasUserAnyAdminRole(): Boolean =
        user?.roles?.any { it.role == UserRole.Role.installerAdmin } == true

    @Bindable
    fun getNotificationsVisibility(): Int =
        if(isAnyTimerAvailable()) View.VISIBLE else View.GONE

    @Bindable
    fun getEmailNotificationsVisibility(): Int =
        if(event.withNotification && isAnyTimerAvailable()) View.VISIBLE else View.GONE

    @Bindable
    fun getTimersVisibility(): Int =
        getEmailNotificationsVisibility()

    // Timers whose reminder moment is still in the future
    private fun getAvailableTimers(): Map<Int, Int> {
        val now = DateTime.now()
        // Without a begin date the event time becomes now, so no offset lies in the future and the
        // result is empty.
        val eventDateTime = event.dateBegin.toDateTime()?.withZone(DateTimeZone.getDefault())
            ?: DateTime.now()

        // Example: for an event starting in two hours, the 10 and 60 minute entries are kept,
        // while 360 minutes and longer are already past.
        return timers
            .filter { now.isBefore(eventDateTime.minusMinutes(it.key)) }
    }

    private fun isAnyTimerAvailable() =
        getAvailableTimers().isNotEmpty()

    interface Listener {
        fun openAccessPointDetails(event: EventDTO)
        fun manageMaintenance(accessPoint: AccessPoint)
        fun onWhitelistInstallersRemovedForEventDeletion(error: Throwable?)
        fun onSuccessfullyDeleted()
        fun onFailToDelete()
    }

    var listener: Listener? = null

    /**
     * Maintainer DTOs are mapped to users and passed to the five-argument overload along with the
     * viewing user and the creator id.
     */
    override fun getMaintainers(filterCurrentUser: Boolean, filterCreator: Boolean): List<User> =
        getMaintainers(
            event.maintainers.map { it.toUser() },
            user,
            creator,
            filterCurrentUser,
            filterCreator
        )

    override fun isUserInstallerAdmin(): Boolean {
        return isUserInstallerAdmin(user)
    }

    fun removeWhitelistInstallersForEventDeletion() {
        val accessPoint = event.accessPoint?.toAccessPoint()
        // The stages run nested: each callback starts the next one, and the chain ends in the pair
        // call that reports through onWhitelistInstallersRemovedForEventDeletion.
        loadMyUuidmIfNecessary(involvedInstallers, accessPoint, event.accessPoint != null) {
            // Every maintainer except the current user is wrapped with a false flag to form the
            // set to edit.
            val maintainersToEdit = getMaintainers(
                filterCurrentUser = true, filterCreator = false
            ).map { UserToSync(it, false) }
            getInstallersAndUuidms(
                accessPoint,
                maintainersToEdit
            ) { maintainersToRemoveWhitelistedUser ->
                performCallPairInstallerOrganization(
                    accessPoint, user,
                    maintainersToEdit,
                    maintainersToRemoveWhitelistedUser
                )
            }
        }
    }

    override fun performCallPairInstallerOrganization(
        accessPoint: AccessPoint?,
        currentIndex: Int,
        maintainersToEdit: List<UserToSync>,
        maintainersToRemoveWhitelistedUser: Map<UserToSync, WhitelistedUser?>
    ) {
        // On success the listener receives null; on failure it receives a new Throwable that
        // carries no cause from the call.
        performCallPairInstallerOrganization(
            accessPoint, currentIndex, maintainersToEdit, maintainersToRemoveWhitelistedUser,
            {
                listener?.onWhitelistInstallersRemovedForEventDeletion(null)
            },
            {
                listener?.onWhitelistInstallersRemovedForEventDeletion(Throwable())
            }
        )
    }
}

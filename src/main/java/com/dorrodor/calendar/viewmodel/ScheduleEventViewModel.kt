/*
 * Holds the state of an event scheduling form (type, title, dates, access point or address,
 * reminder timers, involved installers and maintainers) and turns it into a create or update
 * request for the event service. Fields are seeded from an existing EventDTO when one is given,
 * otherwise from the preselected access point id, start time and user. UI edits arrive through
 * setters and item-selected listeners, which clear dependent fields and raise data-binding
 * notifications. schedule() chains loads of maintainers, then loadMyUuidmIfNecessary, then the
 * device, each going on only when the previous one reports no error, and then sends the request.
 * For a smart access point whose event has not ended, maintainers are synced after saving, and the
 * outcome is reported through Listener.
 */
package com.dorrodor.calendar.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.event.EventRequest
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toAddressInformation
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.database.DataBase
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.format.ISODateTimeFormat

/**
 * A null event means a new event is being created. A non-null accessPointId narrows the selectable
 * types and seeds accessPoint from the local database. startTimeInMillis only chooses the day used
 * for the default begin and end times.
 */
class ScheduleEventViewModel(
    val event: EventDTO?,
    selectedEventType: EventDTO.EventType? = null,
    accessPointId: String?,
    startTimeInMillis: Long?,
    private var user: User?,
    private var context: Context?,
    private val updateArgumentsForAddress: ((AddressInformation?) -> Unit)? = null
) : CommonEventViewModel() {
    /**
     * Receives the outcome of schedule() and of access point selection.
     * onFailSyncSomeUserMaintainers reports a failure in the maintainer sync that runs after a
     * successful save.
     */
    interface Listener {
        fun onShowMessage(message: Int, title: Int)
        fun onSuccessfullyScheduled()
        fun onFailToSchedule(throwable: Throwable?)
        fun onAccessPointSelected(accessPoint: AccessPoint?)
        fun onFailSyncSomeUserMaintainers()
    }

    var listener: Listener? = null

    /**
     * Membership in this list decides validation, the shape of the request, whether the type stays
     * editable and whether a type change clears the selection.
     */
    val typesWithAccessPoint = listOf(EventDTO.EventType.INTERVENT, EventDTO.EventType.PERIODIC_CHECKUP, EventDTO.EventType.WARRANTY, EventDTO.EventType.REPAIR)
    val typesWithoutAccessPoint = listOf(EventDTO.EventType.COURSE, EventDTO.EventType.GENERIC)

    internal var types: Array<EventDTO.EventType> = run {
        // With a preselected access point only the types bound to an access point can be chosen
        if (accessPointId == null) EventDTO.EventType.values() else EventDTO.EventType.values().filter { typesWithAccessPoint.contains(it) }.toTypedArray()
    }
    /**
     * setInvolvedInstallers indexes into this list, so after invalidateInvolvedInstallers(true)
     * removes ALL_INSTALLERS the positions no longer match enum order.
     */
    internal var involvedInstallersValues = createListInvolvedInstaller(skipAllInstaller = false)

    /**
     * May stay null, and isValid() then rejects the form through its else branch.
     */
    internal var type: EventDTO.EventType? = event?.eventType ?: selectedEventType
    private var title: String = event?.title ?: ""
    /**
     * An existing event keeps its begin time, moved to the default zone. Otherwise the day
     * containing startTimeInMillis is used at 12:00, with minutes zero because of
     * withTimeAtStartOfDay, and failing both, now.
     */
    private var dateBegin = event?.dateBegin?.toDateTime()?.withZone(DateTimeZone.getDefault()) ?: startTimeInMillis?.let { DateTime.now(DateTimeZone.getDefault()).withMillis(it).withTimeAtStartOfDay().withField(DateTimeFieldType.hourOfDay(), 12) } ?: DateTime.now()
    /**
     * Same sources as dateBegin, but 14:00 on the chosen day, or two hours from now when neither
     * the event nor a start time is given.
     */
    private var dateEnd = event?.dateEnd?.toDateTime()?.withZone(DateTimeZone.getDefault()) ?: startTimeInMillis?.let { DateTime.now(DateTimeZone.getDefault()).withMillis(it).withTimeAtStartOfDay().withField(DateTimeFieldType.hourOfDay(), 14) } ?: DateTime.now().withFieldAdded(DurationFieldType.hours(), 2)
    /**
     * A saved event keeps its stored creator, and anything unsaved takes the current user. The
     * maintainer sync leaves this id out.
     */
    val creator = if (event?.id != null) event.creator else user?.userId

    var accessPoint: AccessPoint? = run {
        // The event's own access point wins over the one looked up by accessPointId.
        event?.accessPoint?.toAccessPoint() ?: DataBase.accessPointDao.getByScId(accessPointId)?.toAccessPoint()
    }
    /**
     * Without an event location, the access point is reused as the address only when it also
     * implements AddressInformation.
     */
    var address: AddressInformation? = event?.location?.toAddressInformation() ?: this.accessPoint as? AddressInformation
    val onAccessPointSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // A selection that is not an AccessPoint sets the field to null, and the listener is
            // still told.
            accessPoint = selectedItem as? AccessPoint
            listener?.onAccessPointSelected(accessPoint)
        }
    }
    val onAddressSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // The new address, or null, is handed to updateArgumentsForAddress.
            address = selectedItem as? AddressInformation
            updateArgumentsForAddress?.invoke(address)
        }
    }
    var withNotifications: Boolean = event?.withNotification ?: false
        set(value) {
            field = value
            // Switching notifications off also clears the email flag and unchecks every timer, so
            // the request carries no stale reminders.
            if (!value) {
                withEmailNotifications = false
                timers.keys.forEach { timers[it] = false }
                resetSelectedTimers()
            }
            notifyPropertyChanged(BR.emailNotificationsVisibility)
            notifyPropertyChanged(BR.timersVisibility)
            notifyPropertyChanged(BR.selectedTimers)
        }
    var withEmailNotifications = event?.eventMailNotification ?: false
    /**
     * Lazy, so the event's maintainers are converted once, and resetMaintainers can copy this
     * snapshot back.
     */
    private val initialMaintainers by lazy { event?.maintainers?.map { it.toUser() } ?: emptyList() }
    var maintainers: List<User> = initialMaintainers

    /**
     * For a new event this always ends as CURRENT. A saved event that belongs to someone else and
     * is marked CURRENT is shown as OTHER_INSTALLERS. A saved event with no stored value falls
     * back to OTHER_INSTALLERS.
     */
    var involvedInstallers = if (event?.creator == user?.userId) {
        event?.involvedInstallers ?: EventDTO.InvolvedInstallers.CURRENT
    } else {
        if (event?.id != null && event.involvedInstallers == EventDTO.InvolvedInstallers.CURRENT) EventDTO.InvolvedInstallers.OTHER_INSTALLERS
        else event?.involvedInstallers ?: if (event?.id == null) EventDTO.InvolvedInstallers.CURRENT else EventDTO.InvolvedInstallers.OTHER_INSTALLERS
    }

    fun invalidateInvolvedInstallers(
        skipAllInstaller: Boolean
    ) {
        involvedInstallersValues = createListInvolvedInstaller(skipAllInstaller)
    }

    /**
     * With skipAllInstaller set, every value except ALL_INSTALLERS is kept, in enum order.
     */
    private fun createListInvolvedInstaller(skipAllInstaller: Boolean) =
        if (!skipAllInstaller) {
            EventDTO.InvolvedInstallers.values().toList()
        } else {
            EventDTO.InvolvedInstallers.values().filter { it != EventDTO.InvolvedInstallers.ALL_INSTALLERS }
        }

    /**
     * Keys are the five reminder options, whose value is the lead time in minutes as a string.
     * Each flag starts true when the event already has a timer with that minute count.
     */
    val timers: MutableMap<ModelItem.SpinnerOption, Boolean> = listOf(
            createOption(10, R.string.common_label_10_minutes),
            createOption(60, R.string.common_label_1_hour),
            createOption(360, R.string.common_label_6_hours),
            createOption(1440, R.string.common_label_1_day),
            createOption(10080, R.string.common_label_1_week)
        ).toMap().toMutableMap()

    val availableTimers: List<ModelItem.SpinnerOption>
        get() = timers.keys.toList()

    @Bindable
    var selectedTimers: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedTimers)
        }

    init {
        // Runs after timers is built and fills selectedTimers with the labels of the already
        // checked options.
        timers.filterValues { it }.let { list -> selectedTimers = list.keys.map { JWLocalizer.get(it.label, context) }.joinToString() }
    }

    @get:Bindable
    val beginDateTimestamp: DateTime
        get() = dateBegin

    @get:Bindable
    val endDateTimestamp: DateTime
        get() = dateEnd

    /**
     * Keeps only options whose reminder moment, dateBegin minus the minutes, still lies in the
     * future. With a begin 30 minutes away, only the 10-minute option remains. A value that cannot
     * be parsed counts as 0 minutes.
     */
    fun getAvailableTimers() = DateTime.now().let { now -> timers.filter { now.isBefore(dateBegin.minusMinutes(it.key.value.toIntOrNull() ?: 0)) } }

    @Bindable
    fun getSelectedType() = type?.let { types.indexOf(it) }

    @Bindable
    fun getSelectedInvolvedInstaller() = EventDTO.InvolvedInstallers.values().indexOf(involvedInstallers)

    fun setType(position: Int) {
        val oldType = type
        type = types[position]
        notifyPropertyChanged(BR.selectedType)
        // Clears the selection only when the type crosses between the access-point group and the
        // other types. Moving from a null type to an access-point type also clears it, since
        // contains(null) is false.
        if (typesWithAccessPoint.contains(type) != typesWithAccessPoint.contains(oldType)) {
            accessPoint = null
            address = null
            resetMaintainers(false)
        }
    }

    fun setInvolvedInstallersValue(involvedInstallers: EventDTO.InvolvedInstallers, fromUI: Boolean) {
        this.involvedInstallers = involvedInstallers
        // Only edits from the UI touch maintainers: CURRENT empties them, and any other value
        // restores the event's original list.
        if (fromUI) resetMaintainers(involvedInstallers == EventDTO.InvolvedInstallers.CURRENT)
        notifyPropertyChanged(BR.selectedInvolvedInstaller)
    }

    fun setInvolvedInstallers(position: Int) {
        setInvolvedInstallersValue(involvedInstallersValues[position], true)
    }

    fun isTypeEditable(): Boolean {
        // Editable for a new event, for roles that are not an organization, or when the type is
        // not bound to an access point, where a null type counts as editable.
        return event == null || user?.getCurrentRole()?.isOrganization() != true || type?.let { !typesWithAccessPoint.contains(it) } ?: true
    }

    fun isAccessPointEditable(accessPointId: String?): Boolean {
        // For an organization the access point is locked once the saved event has one. For other
        // roles it is locked whenever an access point id was preselected.
        return event == null || if (user?.getCurrentRole()?.isOrganization() == true) event.accessPoint == null else accessPointId == null
    }

    fun isAllowedOneMaintainer(): Boolean {
        return type?.let { typesWithAccessPoint.contains(it) } ?: true
    }

    /**
     * For example, GENERIC with a title and a valid address passes. Switch notifications on with
     * no timer checked and it fails. An admin choosing OTHER_INSTALLERS with no maintainer left
     * after filtering out the current user also fails.
     */
    fun isValid(): Boolean {
        return if (title.isBlank() || (withNotifications && timers.values.none { it })) {
            false
        } else {
            when (type) {
                EventDTO.EventType.COURSE,
                EventDTO.EventType.GENERIC -> address?.isValidAddress() == true
                EventDTO.EventType.WARRANTY,
                EventDTO.EventType.INTERVENT,
                EventDTO.EventType.PERIODIC_CHECKUP,
                EventDTO.EventType.REPAIR -> accessPoint != null
                else -> false
            } && (!isInvolvedInstallerEnabled() || involvedInstallers != EventDTO.InvolvedInstallers.OTHER_INSTALLERS || getMaintainers(true, false).isNotEmpty())
        }
    }

    /**
     * Builds one timers entry: a labelled option plus its initial checked flag taken from the
     * event.
     */
    private fun createOption(value: Int, labelRes: Int) = Pair(ModelItem.SpinnerOption(value.toString(), JWLocalizer.get(labelRes, context)),
            event?.timers?.any { it.value == value } ?: false)

    @Bindable
    fun getNotificationsVisibility() = if (isAnyTimerAvailable()) View.VISIBLE else View.GONE

    @Bindable
    fun getEmailNotificationsVisibility() = if (isAnyTimerAvailable() && withNotifications) View.VISIBLE else View.GONE

    @Bindable
    fun getTimersVisibility() = getEmailNotificationsVisibility()

    private fun isAnyTimerAvailable() = getAvailableTimers().isNotEmpty()

    @Bindable
    fun getInvolvedInstallersVisibility() = if (isUserInstallerAdmin()) View.VISIBLE else View.GONE

    @Bindable
    fun isInvolvedInstallerEnabled() = isUserInstallerAdmin()

    /**
     * Passes the flags to the base implementation together with the current user and creator.
     */
    override fun getMaintainers(filterCurrentUser: Boolean, filterCreator: Boolean): List<User> = getMaintainers(maintainers, user, creator, filterCurrentUser, filterCreator)

    fun resetMaintainers(isCurrentUser: Boolean) {
        // Copies the snapshot, so later changes to maintainers cannot alter initialMaintainers.
        maintainers = if (isCurrentUser) listOf() else initialMaintainers.toList()
        notifyPropertyChanged(BR.maintainersVisibility)
        notifyPropertyChanged(BR.maintainersText)
    }

    @Bindable
    fun getMaintainersVisibility() = if (isUserInstallerAdmin() && involvedInstallers == EventDTO.InvolvedInstallers.OTHER_INSTALLERS) View.VISIBLE else View.GONE

    @Bindable
    fun getMaintainersText() = getMaintainers(true, false).joinToString(", ") { it.fullName }

    /**
     * The text is rebuilt from every checked timer, while resetSelectedTimers counts only checked
     * timers that are still available.
     */
    fun updateRemainders(item: ModelItem.SpinnerOption, isSelected: Boolean) {
        timers[item] = isSelected
        timers.filterValues { it }.let { list -> selectedTimers = list.keys.joinToString { JWLocalizer.get(it.label, context) } }
    }

    fun resetSelectedTimers() {
        getAvailableTimers().filterValues { it }.let { list -> selectedTimers = list.keys.map { JWLocalizer.get(it.label, context) }.joinToString() }
    }

    override fun isUserInstallerAdmin(): Boolean = isUserInstallerAdmin(user)

    override fun performCallPairInstallerOrganization(accessPoint: AccessPoint?,
                                                      currentIndex: Int,
                                                      maintainersToEdit: List<UserToSync>,
                                                      maintainersToRemoveWhitelistedUser: Map<UserToSync, WhitelistedUser?>) {
        super.performCallPairInstallerOrganization(accessPoint, currentIndex, maintainersToEdit, maintainersToRemoveWhitelistedUser,
                { listener?.onSuccessfullyScheduled() }, { listener?.onFailSyncSomeUserMaintainers() })
    }

    /**
     * Each step's completion gets null on success or the error, and the first error stops the
     * chain and goes to onFailToSchedule.
     */
    fun schedule() {
        loadMaintainersIfNecessary {
            if (it == null) {
                loadMyUuidmIfNecessary(involvedInstallers, accessPoint, typesWithAccessPoint.contains(type)) {
                    if (it == null) {
                        loadDeviceIfNecessary {
                            if (it == null) {
                                // A null event creates a new one, and anything else updates it
                                // with the same request.
                                JWServicesFactory.AccessAutomation.getEventService().let { serviceDao ->
                                    handleCall(if (event == null) serviceDao.createEvent(request)
                                    else serviceDao.updateEvent(request),
                                            {
                                                // A smart access point still in use must get its whitelist aligned with the maintainers
                                                if (accessPoint?.isSmart == true && dateEnd > DateTime()) {
                                                    // Example: saved maintainers A and B, current B and
                                                    // C, creator A. Every current maintainer except the
                                                    // creator is added (B, C). A is the only saved
                                                    // maintainer no longer current, but as creator it is
                                                    // dropped, so the result is B and C marked true.
                                                    val savedMaintainers = event?.maintainers?.map { m -> m.toUser() } ?: emptyList()
                                                    val currentMaintainers = getMaintainers(false, false)
                                                    val maintainersToAdd = currentMaintainers.filter { u -> u.userId != creator }
                                                    val maintainersToRemove = savedMaintainers.filter { u -> !currentMaintainers.contains(u) }
                                                            .filter { u -> u.userId != creator }
                                                    val usersToSync = maintainersToAdd.map { u -> UserToSync(u, true) } +
                                                            maintainersToRemove.map { u ->
                                                                UserToSync(u, false)
                                                            }

                                                    // The whitelist entries found for these users are
                                                    // handed to the pairing call, which then reports
                                                    // success or a sync failure.
                                                    getInstallersAndUuidms(accessPoint, usersToSync) { maintainersToRemoveWhitelistedUser ->
                                                        performCallPairInstallerOrganization(accessPoint, user, usersToSync.toList(), maintainersToRemoveWhitelistedUser)
                                                    }
                                                } else {
                                                    listener?.onSuccessfullyScheduled()
                                                }
                                            },
                                            { listener?.onFailToSchedule(it) })
                                }
                            } else {
                                listener?.onFailToSchedule(it)
                            }
                        }
                    } else {
                        listener?.onFailToSchedule(it)
                    }
                }
            } else {
                listener?.onFailToSchedule(it)
            }
        }
    }

    private fun loadMaintainersIfNecessary(completion: (Throwable?) -> Unit) {
        // ALL_INSTALLERS replaces maintainers with the installers fetched for the user's
        // organization. Without an organization id the chain fails with a bare Throwable.
        if (involvedInstallers == EventDTO.InvolvedInstallers.ALL_INSTALLERS) {
            user?.getCurrentRole()?.organizationId?.let { organizationId ->
                handleCall(JWServicesFactory.AccessAutomation.getOrganizationService().getInstallers(organizationId, null, null, 1, 0),
                        {
                            maintainers = it.page.items.map { installer -> installer.toUser() }
                            completion(null)
                        },
                        { completion(it) })
            } ?: completion(Throwable())
        } else {
            completion(null)
        }
    }

    /**
     * Only a smart access point lacking a device public key is refreshed. If the refresh still has
     * no key, scheduling fails. Otherwise the refreshed access point replaces the field so the
     * request uses it.
     */
    private fun loadDeviceIfNecessary(completion: (Throwable?) -> Unit) {
        accessPoint?.let { ap ->
            if (ap.device?.publicKey == null && ap.isSmart) {
                AccessPointStatusSynchronizer.update(ap) {
                    if (it.device?.publicKey == null) {
                        completion(Throwable())
                    } else {
                        accessPoint = it
                        completion(null)
                    }
                }
            } else {
                completion(null)
            }
        } ?: completion(null)
    }

    /**
     * Recomputed on every read from the current field values.
     */
    private val request: EventRequest
        get() {
            // Printed in UTC with milliseconds and a literal Z appended. For example, 14:30 in a
            // UTC+2 zone becomes "...T12:30:00.000Z".
            val startAt = ISODateTimeFormat.dateHourMinuteSecondMillis().withZone(DateTimeZone.UTC).print(dateBegin) + "Z"
            val stopAt = ISODateTimeFormat.dateHourMinuteSecondMillis().withZone(DateTimeZone.UTC).print(dateEnd) + "Z"
            val isNoAccessPointRequired = typesWithoutAccessPoint.contains(type)
            // A location is sent only for COURSE and GENERIC. refreshAddressStringIfNecessary runs
            // before addressString is read for both the address string and the name.
            val location = if (isNoAccessPointRequired) {
                address?.let { addressInformation ->
                    CourseDTO.LocationDTO().apply {
                        addressCountry = addressInformation.selectCountry?.isoCountry
                        street = addressInformation.street
                        zipCode = addressInformation.zipCode
                        civicNumber = addressInformation.civicNumber
                        city = addressInformation.city
                        latitude = addressInformation.latitude
                        longitude = addressInformation.longitude
                        addressInformation.refreshAddressStringIfNecessary()
                        addressString = addressInformation.addressString
                        name = addressInformation.addressString
                    }
                }
            } else {
                null
            }
            // The access point id is sent for every type outside typesWithoutAccessPoint, a null
            // type included. Timers reuse the event's matching TimerDTO so existing entries are
            // kept, and new ones get a null id. A new CURRENT event lists only the user; otherwise
            // the maintainers' ids are sent with nulls and duplicates removed. An installer admin
            // sends their own id in the last field, everyone else the creator.
            return EventRequest(
                event?.id,
                if (!isNoAccessPointRequired) accessPoint?.scId else null,
                startAt,
                stopAt,
                type,
                null,
                title,
                location,
                withNotifications,
                withEmailNotifications,
                timers.filterValues { it }.keys.map { timer -> event?.timers?.firstOrNull { it.value == timer.value.toIntOrNull() } ?: EventDTO.TimerDTO(null, timer.value.toIntOrNull()) },
                (if (involvedInstallers == EventDTO.InvolvedInstallers.CURRENT && event == null) listOf(user?.userId) else maintainers.map { it.userId }).filterNotNull().distinct(),
                involvedInstallers,
                if (user?.getCurrentRole()?.isInstallerAdmin() == true) user?.userId else creator
            )
        }

    /**
     * Keeps begin before end. Example: 10:00 to 12:00, and moving begin to 13:00 pushes end to
     * 14:00. Moving end to 09:00 pulls begin to 08:00.
     */
    fun setDate(editingBeginDate: Boolean, newDate: DateTime) {
        if (editingBeginDate) {
            dateBegin = newDate
            if (newDate.isAfter(dateEnd)) {
                dateEnd = DateTime(dateBegin).withFieldAdded(DurationFieldType.hours(), 1)
            }
        } else {
            dateEnd = newDate
            if (dateBegin.isAfter(newDate)) {
                dateBegin = DateTime(dateEnd).withFieldAdded(DurationFieldType.hours(), -1)
            }
        }
        notifyPropertyChanged(BR.beginDateTimestamp)
        notifyPropertyChanged(BR.endDateTimestamp)
        // Unchecks every timer, then restores the flags of those still reachable from the new
        // begin time, so reminders that can no longer fire are dropped.
        getAvailableTimers().let { timersMap ->
            timers.keys.forEach { timers[it] = false }
            timersMap.forEach { timers[it.key] = it.value }
        }
        resetSelectedTimers()
        notifyPropertyChanged(BR.selectedTimers)
    }

    fun setNewMaintainers(maintainers: List<User>) {
        // Replaces the list outright; only the maintainers text is refreshed.
        this.maintainers = maintainers
        notifyPropertyChanged(BR.maintainersText)
    }

    fun getTitleLabel(): String = title

    fun onDestroy() {
        // Later label lookups get a null context.
        context = null
    }

    fun onTitleChanged(title: String) {
        this.title = title
    }
}

/*
 * Feeds the installer home screen through data binding by running asynchronous requests and
 * storing each result in a private field. update() starts requests for the user profile, four
 * 30-day statistics and upcoming events. Each success callback calls notifyPropertyChanged so the
 * bound getters re-read the new value. Counts are turned into text through getCountLabel, labels
 * are localized with the held context, and the fetched events fill up to five
 * EventDetailsViewModel slots. Results and navigation requests go out through the nullable
 * Listener and are silently dropped while it is unset; trend charts load only when their own
 * methods are called.
 */
package com.dorrodor.installer.home.viewmodel

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toInstallationsTrendModel
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.statistics.InstallationTrend
import com.dorrodor.business.model.user.User
import com.dorrodor.calendar.viewmodel.EventDetailsViewModel
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.installer.automationsystems.listview.accesspoints.AccessPointCountersViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import java.util.LinkedList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * The context is nullable and is cleared by onDestroy, so after that every localized getter passes
 * null to JWLocalizer.
 */
class HomeForInstallerViewModel(var context: Context?) : AccessPointCountersViewModel() {


    /**
     * Each count stays null until its first successful response, so getCountLabel receives null
     * before then; a failed request keeps the previous value because no failure callback is given.
     */
    private var servicesLast30DaysCount: Int? = null
    private var installedAutomationsLast30DaysCount: Int? = null
    private var eventsNext30DaysCount: Int? = null
    private var totalSmartUsersCount: Int? = null

    /**
     * Only the first five entries are exposed, through the firstEvent to fifthEvent slots.
     */
    private var events = LinkedList<EventDTO>()
    /**
     * True from the start of updateUser until one of its callbacks finishes; on success it is
     * cleared only after PurchasedFeatures.loadFeatures calls back.
     */
    var isUpdatingUser = false
        private set
    val accessPoints = LinkedList<AccessPoint>()


    /**
     * Set once at construction on the inherited flag, before any update runs.
     */
    init {
        extendedCounter = true
    }

    private fun getEnterpriseServiceStatus(): PurchasedFeatures.EnterpriseServiceStatus? {
        return PurchasedFeatures.enterpriseServiceStatus
    }

    /**
     * On success the features are reloaded first, because the four warning getters read
     * PurchasedFeatures and would otherwise show stale state. On failure the warnings are still
     * refreshed and the listener gets the user cached in Settings, which must already be stored
     * since it is force-unwrapped.
     */
    private fun updateUser() {
        isUpdatingUser = true
        // Read before the request so the failure callback has the cached user at hand.
        val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)
        JWServicesFactory.userService.getUserProfile(false).handleCall({ user ->
            PurchasedFeatures.loadFeatures { _, _ ->
                notifyPropertyChanged(BR.warningEnterpriseServiceExpiringMessage)
                notifyPropertyChanged(BR.warningEnterpriseServiceExpiringColor)
                notifyPropertyChanged(BR.warningEnterpriseServiceButtonVisibility)
                notifyPropertyChanged(BR.warningEnterpriseServiceExpiringVisibility)
                listener?.onUserUpdated(user.item.toUser())
                isUpdatingUser = false
            }
        }, {
            notifyPropertyChanged(BR.warningEnterpriseServiceExpiringMessage)
            notifyPropertyChanged(BR.warningEnterpriseServiceExpiringColor)
            notifyPropertyChanged(BR.warningEnterpriseServiceButtonVisibility)
            notifyPropertyChanged(BR.warningEnterpriseServiceExpiringVisibility)
            listener?.onUserUpdated(settings.user!!)
            isUpdatingUser = false
        })
    }

    /**
     * The completion receives the mapped access point, or null on any failure, so a caller cannot
     * tell an error apart from other outcomes.
     */
    fun getAccessPoint(scId: String, completion: (AccessPoint?) -> Unit) {
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(scId).handleCall({ accessPoint ->

            completion(accessPoint.item.toAccessPoint())
        }, {
            completion(null)
        })
    }

    /**
     * The base update runs first. The other calls each write only their own field and notify only
     * their own properties, so none of them depends on another finishing.
     */
    override fun update() {
        super.update()
        updateUser()

        updateLinkedUserCounts()

        updateServicesLast30Days()

        updateEventsNext30Days()

        updateLastMonthAutomationRegistration()

        updateEvents()
    }

    /**
     * Like the three methods below, this passes only a success callback, so a failed request
     * leaves the bound count unchanged.
     */
    private fun updateLinkedUserCounts() {
        statisticService.countNumberOfSmartUsers.handleCall({
            totalSmartUsersCount = it.item
            notifyPropertyChanged(BR.totalSmartUsersCount)
        })
    }

    private fun updateServicesLast30Days() {
        statisticService.countNumberOfServicesInTheLast30Days.handleCall({
            servicesLast30DaysCount = it.item
            notifyPropertyChanged(BR.servicesLast30DaysCount)
        })
    }

    private fun updateEventsNext30Days() {
        statisticService.countEventsInFuture30Days.handleCall({
            eventsNext30DaysCount = it.item
            notifyPropertyChanged(BR.eventsNext30DaysCount)
        })
    }

    private fun updateLastMonthAutomationRegistration() {
        statisticService.countInstalledAutomationInLast30Days.handleCall({
            installedAutomationsLast30DaysCount = it.item
            notifyPropertyChanged(BR.installedAutomationsLast30DaysCount)
        })
    }

    private fun updateEvents() {
        // The start parameter is the current instant in UTC as a full ISO date-time string,
        // including milliseconds and offset. Both callbacks notify the listener, so it hears that
        // loading ended even when the request fails, and on failure the old events stay.
        JWServicesFactory.AccessAutomation.eventService.getEvents(DateTime.now().withZone(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), null, null, null, 1, 5).handleCall({ eventsResponse ->
            events.clear()
            // The list is cleared first so events from an earlier update do not linger. Any slot
            // may have changed, so all five slots and showAddCard are notified below.
            events.addAll(eventsResponse.page.items)

            notifyPropertyChanged(BR.firstEvent)
            notifyPropertyChanged(BR.secondEvent)
            notifyPropertyChanged(BR.thirdEvent)
            notifyPropertyChanged(BR.fourthEvent)
            notifyPropertyChanged(BR.fifthEvent)
            notifyPropertyChanged(BR.showAddCard)

            listener?.onAccessPointCountsUpdated()
        }, {
            listener?.onAccessPointCountsUpdated()
        })
    }

    /**
     * Implemented by the screen. It receives chart data, refresh notices and the updated user, and
     * handles every navigation request forwarded by the open methods.
     */
    interface Listener {
        fun updateGraphInstallationTrends(installationTrends: List<InstallationTrend>)
        fun updateServicesTrendsByMonth(installationTrends: List<InstallationTrend>)
        fun onAccessPointCountsUpdated()
        fun openSmartCustomers()
        fun openCalendar()
        fun openEventDetails(event: EventDTO)
        fun openOnlineAccessPoints()
        fun openInErrorAccessPoints()
        fun openNonDorroDorPoints()
        fun openOfflineAccessPoints()
        fun openInterventions()
        fun onUserUpdated(user: User)
        fun openAllAccessPoints()
        fun openAddEvent()
    }

    var listener: Listener? = null

    /**
     * For example, if the current month is June, now becomes June 1, the start is July 1 of the
     * previous year and the end is July 1. A failure delivers an empty list so the chart is
     * cleared instead of left stale.
     */
    fun getInstallationTrendsStatistics() {
        // Range: first day of the month eleven months ago up to the first day of next month
        val now = DateTime.now().withZone(DateTimeZone.UTC).withDayOfMonth(1)
        statisticService.getInstallationTrendsByDay(now.minusMonths(11).toString(ISODateTimeFormat.date()), now.plusMonths(1).toString(ISODateTimeFormat.date())).handleCall({
            listener?.updateGraphInstallationTrends(it.items.toInstallationsTrendModel())
        }, {
            listener?.updateGraphInstallationTrends(emptyList())
        })
    }

    /**
     * Uses the same twelve-month window and the same mapper as the installation trends.
     */
    fun getServicesTrendsByMonth() {
        val now = DateTime.now().withZone(DateTimeZone.UTC).withDayOfMonth(1)
        statisticService.getServicesTrendsByDay(now.minusMonths(11).toString(ISODateTimeFormat.date()), now.plusMonths(1).toString(ISODateTimeFormat.date())).handleCall({
            listener?.updateServicesTrendsByMonth(it.items.toInstallationsTrendModel())
        }, {
            listener?.updateServicesTrendsByMonth(emptyList())
        })

    }

    /**
     * Like the other label getters, this re-reads the localized string on every binding pass,
     * which is what lets reloadLabelsOnResume refresh it.
     */
    @Bindable
    fun getOnlineCountLabel(): String {
        return JWLocalizer.get(R.string.home_stats_online, context)
    }

    @Bindable
    fun getOfflineCountLabel(): String {
        return JWLocalizer.get(R.string.home_stats_offline, context)
    }

    @Bindable
    fun getInErrorCountLabel(): String {
        return JWLocalizer.get(R.string.home_stats_inError, context)
    }

    @Bindable
    fun getNonSmartCountLabel(): String {
        return JWLocalizer.get(R.string.home_stats_nonSmart, context)
    }

    @Bindable
    fun getServicesLast30DaysCount(): String {
        return getCountLabel(servicesLast30DaysCount)
    }

    @Bindable
    fun getServicesLast30DaysLabel(): String {
        return JWLocalizer.get(R.string.common_label_SERVICES_LAST_30_DAYS, context)
    }

    @Bindable
    fun getEventsNext30DaysCount(): String {
        return getCountLabel(eventsNext30DaysCount)
    }

    @Bindable
    fun getEventsNext30DaysLabel(): String {
        return JWLocalizer.get(R.string.common_label_scheduledevents, context)
    }

    @Bindable
    fun getTotalSmartUsersCount(): String {
        return getCountLabel(totalSmartUsersCount)
    }

    @Bindable
    fun getTotalSmartUsersLabel(): String {
        return JWLocalizer.get(R.string.common_label_TOTAL_N_OF_CUSTOMERS, context)
    }

    @Bindable
    fun getInstalledAutomationsLast30DaysCount(): String {
        return getCountLabel(installedAutomationsLast30DaysCount)
    }

    @Bindable
    fun getInstalledAutomationsLast30DaysLabel(): String {
        return JWLocalizer.get(R.string.common_label_LAST_MONTH_AUTOMATIONS_INSTALLATION, context)
    }

    @Bindable
    fun getNextEventsLabel(): String {
        return JWLocalizer.get(R.string.common_label_UPCOMING_EVENTS, context)
    }

    @Bindable
    fun getNoNextEventsLabel(): String {
        return JWLocalizer.get(R.string.events_noItems, context)
    }

    @Bindable
    fun getServicesTrendLabel(): String {
        return JWLocalizer.get(R.string.common_label_SERVICES, context)
    }

    @Bindable
    fun getInstallationsTrendLabel(): String {
        return JWLocalizer.get(R.string.common_label_AUTOMATIONS, context)
    }


    /**
     * Each read builds a new EventDetailsViewModel. Slot n is non-null only when at least n events
     * are stored; with three events, fourthEvent and fifthEvent return null.
     */
    @get:Bindable
    val firstEvent: EventDetailsViewModel?
        get() = if (events.size > 0) {
            EventDetailsViewModel(events[0], null)
        } else null

    @get:Bindable
    val secondEvent: EventDetailsViewModel?
        get() = if (events.size > 1) {
            EventDetailsViewModel(events[1], null)
        } else null

    @get:Bindable
    val thirdEvent: EventDetailsViewModel?
        get() = if (events.size > 2) {
            EventDetailsViewModel(events[2], null)
        } else null

    @get:Bindable
    val fourthEvent: EventDetailsViewModel?
        get() = if (events.size > 3) {
            EventDetailsViewModel(events[3], null)
        } else null

    @get:Bindable
    val fifthEvent: EventDetailsViewModel?
        get() = if (events.size > 4) {
            EventDetailsViewModel(events[4], null)
        } else null

    /**
     * Also true before the first events response arrives and after a successful response with no
     * items.
     */
    @Bindable
    fun getShowAddCard(): Boolean {
        return events.size == 0
    }

    @Bindable
    fun getInstallerForSmartphone(): Boolean {
        return AvailableFeaturesChecker.isInstallerForSmartphone
    }

    /**
     * Renewal being needed or the enterprise service expiring is enough on its own to show the
     * warning.
     */
    @Bindable
    fun getWarningEnterpriseServiceExpiringVisibility(): Int {
        return if (PurchasedFeatures.doINeedToRenewEnterprise() || PurchasedFeatures.isEnterpriseExpiring()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Falls back to scOrange when there is no status or the status has no substatus.
     */
    @Bindable
    fun getWarningEnterpriseServiceExpiringColor(): SCColor {
        val status = getEnterpriseServiceStatus()
        return status?.substatus?.textColor ?: SCColor.scOrange


    }

    @Bindable
    fun getWarningEnterpriseServiceExpiringMessage(): SpannableString? {
        val status = getEnterpriseServiceStatus()
        // Returns null when no enterprise status is loaded.
        return status?.getSubstatusSpannableMessage(context)
    }


    /**
     * Reads the stored user on every call. Visible only when that user has buy rights and the
     * enterprise service is in grace time or expired.
     */
    @Bindable
    fun getWarningEnterpriseServiceButtonVisibility(): Boolean {
        val user = Settings.get(SCApplication.getStaticInstance().applicationContext).user
        return UserRoleStatus.getUserRoleStatus(user).permissions.hasBuyRights && (PurchasedFeatures.isEnterpriseInGracetime() || PurchasedFeatures.isEnterpriseExpired())
    }

    /**
     * Re-notifies only the label properties so bindings fetch localized text again. Counts, events
     * and warnings are left unchanged.
     */
    fun reloadLabelsOnResume() {
        notifyPropertyChanged(BR.onlineCountLabel)
        notifyPropertyChanged(BR.offlineCountLabel)
        notifyPropertyChanged(BR.inErrorCountLabel)
        notifyPropertyChanged(BR.nonSmartCountLabel)
        notifyPropertyChanged(BR.eventsNext30DaysLabel)
        notifyPropertyChanged(BR.servicesLast30DaysLabel)
        notifyPropertyChanged(BR.totalSmartUsersLabel)
        notifyPropertyChanged(BR.installedAutomationsLast30DaysLabel)
        notifyPropertyChanged(BR.nextEventsLabel)
        notifyPropertyChanged(BR.noNextEventsLabel)
        notifyPropertyChanged(BR.installationsTrendLabel)
        notifyPropertyChanged(BR.servicesTrendLabel)
    }


    /**
     * This and the other open methods forward to the listener and do nothing while it is null.
     */
    fun openSmartCustomers() {
        listener?.openSmartCustomers()
    }

    fun openCalendar() {
        listener?.openCalendar()
    }

    fun openEventDetails(event: EventDTO) {
        listener?.openEventDetails(event)
    }

    fun openOfflineAccessPoints() {
        listener?.openOfflineAccessPoints()
    }

    fun openOnlineAccessPoints() {
        listener?.openOnlineAccessPoints()
    }

    fun openInErrorAccessPoints() {
        listener?.openInErrorAccessPoints()
    }

    fun openNonDorroDorPoints() {
        listener?.openNonDorroDorPoints()
    }

    fun openInterventions() {
        listener?.openInterventions()
    }

    fun openAllAccessPoints() {
        listener?.openAllAccessPoints()
    }

    /**
     * Only the context is released; the listener stays set and keeps receiving callbacks from
     * requests still in flight.
     */
    fun onDestroy() {
        context = null
    }
}

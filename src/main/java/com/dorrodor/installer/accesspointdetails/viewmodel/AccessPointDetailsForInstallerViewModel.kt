/*
 * Extends the base access-point details view model with the installer screen's bound data. That
 * data is the device serial, the site and client contact, and five shortcut cards (report
 * maintenance service, maintenance, next event, warranty, non-smart to smart), each exposed as
 * title, subtitle, color and icon getters. Shortcut clicks only forward to installerListener,
 * which the host sets and onDestroy clears. preload starts the command reload, the group-tree
 * loads and the next-event request; the event's arrival and onUpdated reach the UI through
 * notifyPropertyChanged. The getters re-read accessPoint and the inherited maintenance flags on
 * every call, so the only state kept here is nextEvent and the listener.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.mappers.colorResId
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getIconlResId
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.AccessPointCommandGroupsTree
import com.dorrodor.utils.AccessPointParameterGroupsTree
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import com.brivemex.sdk.api.JWServicesFactory
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale

class AccessPointDetailsForInstallerViewModel(
        accessPoint: AccessPoint,
        bluetoothDevice: JWAccessAutomationBleDevice?,
        context: Context?
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context) {

    /**
     * Callbacks for shortcut taps; the view model only forwards taps, so what each shortcut
     * actually does lives in the implementer.
     */
    interface Listener {
        fun onShortcutClickedForReportMaintenanceService()
        fun onShortcutClickedForMaintenance()
        fun onShortcutClickedForNextEvent(event : EventDTO?)
        fun onShortcutClickedForWarranty()
        fun onShortcutClickedForNonSmartToSmart()
    }

    /**
     * Held until onDestroy sets it to null; while it is null every shortcut tap is dropped without
     * effect.
     */
    var installerListener: AccessPointDetailsForInstallerViewModel.Listener? = null

    /**
     * The access point's configuration as described by its type (see AccessPoint.description),
     * empty when it has none; the screen's title starts with it.
     */
    @get:Bindable
    val configurationDescription: String
        get() = accessPoint.description ?: ""

    /**
     * The localized label of the access point's typology (e.g. "Sliding"), null when it has
     * none, so the title shows the description alone.
     */
    @get:Bindable
    val typologyLabel: String?
        get() = accessPoint.typology.takeIf { it != AccessPoint.Typology.NONE }
            ?.let { JWLocalizer.get(it.labelResId, context) }

    @Bindable
    fun getDeviceName(): String? {
        return accessPoint.device?.serialNumber
    }

    /**
     * ic_site is chosen only when the site has a non-empty name; a missing site, a null name or an
     * empty name all fall back to ic_email, and the result is null when there is no context.
     */
    @Bindable
    fun getIconSite() = context?.let {
        accessPoint.site?.name?.let { name ->
            ContextCompat.getDrawable(it, if (name.isNotEmpty()) R.drawable.ic_site else R.drawable.ic_email)
        } ?: ContextCompat.getDrawable(it, R.drawable.ic_email)
    }

    /**
     * Uses the same condition as getIconSite, so the icon and the text always switch together
     * between the site name and the localized no-information label.
     */
    @Bindable
    fun getSiteName() = accessPoint.site?.name?.let {
        if (it.isNotEmpty()) it else JWLocalizer.get(R.string.common_label_NO_EMAIL_INFORMATION, context)
    } ?: JWLocalizer.get(R.string.common_label_NO_EMAIL_INFORMATION, context)

    @Bindable
    fun getAddress() = accessPoint.addressString ?: ""

    @Bindable
    fun getEmail() = accessPoint.site?.client?.email

    /**
     * ACTION_DIAL only prefills the dialer with the number and does not place the call; nothing
     * happens when the site, client or phone number is missing.
     */
    fun call(context: Context) {
        accessPoint.site?.client?.phoneNumber?.let {
            var intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null))
            context.startActivity(intent)
        }
    }

    /**
     * The recipient goes into EXTRA_EMAIL as an array, as that extra expects, and the chooser lets
     * the user pick the app; nothing happens without a client email.
     */
    fun sendEmail(context: Context) {
        accessPoint.site?.client?.email?.let {
            var intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/html"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
            }
            context.startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * Returns before building any intent when the access point has no coordinates.
     */
    fun navigate(context: Context) {
        val latLng = getLatLng() ?: return

        // For example, a latLng of 41.38, 2.17 yields the URI "google.navigation:q=41.38,2.17".
        val gmmIntentUri: Uri = Uri.parse("google.navigation:q=${latLng.latitude},${latLng.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            // Binding the intent to this one package means it resolves only when that app is
            // installed.
            `package` = "com.google.android.apps.maps"
        }
        context.startActivity(mapIntent)
    }

    fun getLatLng() = accessPoint.latLng

    /**
     * The listener is cleared after the base teardown, so no tap arriving after destruction
     * reaches the host.
     */
    override fun onDestroy(forceDisconnection: Boolean) {
        super.onDestroy(forceDisconnection)
        installerListener = null
    }

    /**
     * Re-notifies the bindings that depend on the device, the site, the maintenance state, the
     * next event and the warranty before delegating to the base. Static shortcut texts are not
     * notified because they never change.
     */
    override fun onUpdated() {
        notifyPropertyChanged(BR.deviceName)
        notifyPropertyChanged(BR.siteName)
        notifyPropertyChanged(BR.iconSite)
        notifyPropertyChanged(BR.shortcutTitleForMaintenance)
        notifyPropertyChanged(BR.shortcutSubtitleForMaintenance)
        notifyPropertyChanged(BR.shortcutColorForMaintenance)
        notifyPropertyChanged(BR.shortcutIconForMaintenance)
        notifyPropertyChanged(BR.shortcutIconForMaintenance)
        notifyPropertyChanged(BR.shortcutLightModeForMaintenance)
        notifyPropertyChanged(BR.shortcutTitleForNextEvent)
        notifyPropertyChanged(BR.shortcutSubtitleForNextEvent)
        notifyPropertyChanged(BR.shortcutColorForNextEvent)
        notifyPropertyChanged(BR.shortcutIconForNextEvent)
        notifyPropertyChanged(BR.shortcutTitleForWarranty)
        notifyPropertyChanged(BR.shortcutSubtitleForWarranty)
        notifyPropertyChanged(BR.shortcutColorForWarranty)
        notifyPropertyChanged(BR.shortcutIconForWarranty)
        super.onUpdated()
    }

    /**
     * The command reload runs only when the network is available, with an empty completion. The
     * parameter and command group trees are requested for the access point's manufacturer, and
     * then the next event is fetched.
     */
    fun preload(){
        if (SCUtils.isNetworkAvailable())
            maintenanceHandler.reloadAllCommands {}

        AccessPointParameterGroupsTree.loadIfNeeded(accessPoint.manufacturer)
        AccessPointCommandGroupsTree.loadIfNeeded(accessPoint.manufacturer)
        loadNextEvent()
    }

    /**
     * The access point's next event in the installer's calendar (the first one from now on), null
     * while none is scheduled or it could not be loaded: the next-event shortcut shows it.
     */
    var nextEvent: EventDTO? = null
        /**
         * Each assignment, including a reset to null, notifies all four next-event bindings so the
         * card redraws as a whole.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.shortcutTitleForNextEvent)
            notifyPropertyChanged(BR.shortcutSubtitleForNextEvent)
            notifyPropertyChanged(BR.shortcutColorForNextEvent)
            notifyPropertyChanged(BR.shortcutIconForNextEvent)
        }

    private fun loadNextEvent() {
        // Without an scId no request is made, nextEvent stays null and the card keeps its
        // schedule-event prompt.
        val scId = accessPoint.scId ?: return
        // The start bound is the current instant in UTC, formatted with
        // ISODateTimeFormat.dateTime(). Only the first item of the returned page is kept, and an
        // empty or missing page sets nextEvent to null.
        JWServicesFactory.AccessAutomation.eventService.getEvents(
            DateTime.now().withZone(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
            null, scId, null, 1, 1
        ).handleCall({ response ->
            nextEvent = response.page?.items?.firstOrNull()
        })
    }

    //region Shortcuts
    //Report Maintenance Service
    @Bindable
    fun getShortcutTitleForReportMaintenanceService(): String {
        return JWLocalizer.get(R.string.accessPoint_details_shortcut_maintenanceService_title, context)
    }

    @Bindable
    fun getShortcutSubtitleForReportMaintenanceService(): String {
        return JWLocalizer.get(R.string.accessPoint_details_shortcut_maintenanceService_subtitle, context)
    }

    @Bindable
    fun getShortcutColorForReportMaintenanceService(): Int {
        return SCUtils.getColorFromResID(context, R.color.scPurpleLightest)
    }

    @Bindable
    fun getShortcutIconForReportMaintenanceService(): Drawable? {
        return SCUtils.getDrawableFromResID(context, R.drawable.ic_report_maintenance)
    }

    /**
     * Forwards to the listener only; the view model changes no state on tap.
     */
    fun onShortcutClickedForReportMaintenanceService() {
        installerListener?.onShortcutClickedForReportMaintenanceService()
    }

    //Maintenance
    @Bindable
    fun getShortcutTitleForMaintenance(): String {
        // This is a three-way choice: start when not in maintenance, stop when
        // isInMaintenanceByMe, and the in-maintenance label otherwise. isInMaintenanceByMe is only
        // consulted once isInMaintenance is true.
        return JWLocalizer.get(when {
            !isInMaintenance -> R.string.accessPoint_details_shortcut_startMaintenance_title
            isInMaintenanceByMe -> R.string.accessPoint_details_shortcut_stopMaintenance_title
            else -> R.string.accessPoint_details_shortcut_inMaintenance_title
        }, context)
    }

    @Bindable
    fun getShortcutSubtitleForMaintenance(): String {
        return JWLocalizer.get(when {
            !isInMaintenance -> R.string.accessPoint_details_shortcut_startMaintenance_subtitle
            isInMaintenanceByMe -> R.string.accessPoint_details_shortcut_stopMaintenance_subtitle
            else -> R.string.accessPoint_details_shortcut_inMaintenance_subtitle
        }, context)
    }

    @Bindable
    fun getShortcutColorForMaintenance(): Int {
        // Only two colors are used: both in-maintenance cases share scRed, unlike the title and
        // icon, which tell them apart.
        return SCUtils.getColorFromResID(context, when {
            !isInMaintenance -> R.color.scBlueLightest
            else -> R.color.scRed
        })
    }

    @Bindable
    fun getShortcutIconForMaintenance(): Drawable? {
        return SCUtils.getDrawableFromResID(context, when {
            !isInMaintenance -> R.drawable.ic_start_maintenance
            isInMaintenanceByMe -> R.drawable.ic_stop_maintenance
            else -> R.drawable.ic_pause_maintenance
        })
    }

    /**
     * Light mode follows isInMaintenance, so it is on exactly when the card uses the red color.
     */
    @Bindable
    fun isShortcutLightModeForMaintenance(): Boolean {
        return isInMaintenance
    }

    fun onShortcutClickedForMaintenance() {
        installerListener?.onShortcutClickedForMaintenance()
    }
    //Next event
    @Bindable
    fun getShortcutTitleForNextEvent(): String? {
        // With an event, the title is its begin date, localized and uppercased with Locale.ROOT.
        // It becomes null when dateBegin is missing or does not convert, even though an event
        // exists.
        return when {
            nextEvent == null -> JWLocalizer.get(R.string.accessPoint_details_shortcut_scheduleEvent_title, context)
            else -> nextEvent?.dateBegin?.toDateTime()?.getLocalizedDate(context)?.uppercase(Locale.ROOT)
        }
    }

    @Bindable
    fun getShortcutSubtitleForNextEvent(): String {
        return JWLocalizer.get(when  {
            nextEvent == null -> R.string.accessPoint_details_shortcut_scheduleEvent_subtitle
            else -> R.string.accessPoint_details_shortcut_nextEvent_subtitle
        }, context)
    }

    @Bindable
    fun getShortcutColorForNextEvent(): Int {
        // Falling back to GENERIC means the color and the icon always resolve, including when no
        // event is loaded.
        val eventType = nextEvent?.eventType ?: EventDTO.EventType.GENERIC
        return SCUtils.getColorFromResID(context, eventType.colorResId)
    }

    @Bindable
    fun getShortcutIconForNextEvent(): Drawable? {
        val eventType = nextEvent?.eventType ?: EventDTO.EventType.GENERIC
        return SCUtils.getDrawableFromResID(context, eventType.getIconlResId())
    }

    fun onShortcutClickedForNextEvent() {
        // Passes the current nextEvent, which may be null, so the host can tell scheduling a new
        // event apart from opening an existing one.
        installerListener?.onShortcutClickedForNextEvent(nextEvent)
    }

    @Bindable
    fun getShortcutTitleForWarranty(): String? {
        // Falls back to the no-warranty title both when warrantyAP is missing and when its
        // conversion or localization yields null.
        return accessPoint.warrantyAP?.toDateTime()?.getLocalizedDate(context)?.uppercase(Locale.ROOT)
            ?: JWLocalizer.get(R.string.accessPoint_details_shortcut_noWarranty_title, context)
    }

    @Bindable
    fun getShortcutSubtitleForWarranty(): String? {
        // The subtitle checks only whether warrantyAP is set, not whether it converts to a date.
        return if (accessPoint.warrantyAP != null) JWLocalizer.get(R.string.accessPoint_details_shortcut_warranty_subtitle, context) else
            JWLocalizer.get(R.string.accessPoint_details_shortcut_noWarranty_subtitle, context)
    }

    @Bindable
    fun getShortcutColorForWarranty(): Int {
        return SCUtils.getColorFromResID(context, R.color.scYellow)
    }

    @Bindable
    fun getShortcutIconForWarranty(): Drawable? {
        return SCUtils.getDrawableFromResID(context, R.drawable.ic_event_warranty)
    }

    fun onShortcutClickedForWarranty() {
        installerListener?.onShortcutClickedForWarranty()
    }

    @Bindable
    fun getShortcutTitleForNonSmartToSmart(): String {
        return JWLocalizer.get(R.string.accessPoint_details_shortcut_nonSmartToSmart_title, context)
    }

    @Bindable
    fun getShortcutSubtitleForNonSmartToSmart(): String {
        return JWLocalizer.get(R.string.accessPoint_details_shortcut_nonSmartToSmart_subtitle, context)
    }

    @Bindable
    fun getShortcutColorForNonSmartToSmart(): Int {
        return SCUtils.getColorFromResID(context, R.color.scBlueLightest)
    }

    @Bindable
    fun getShortcutIconForNonSmartToSmart(): Drawable? {
        return SCUtils.getDrawableFromResID(context, R.drawable.ic_non_samrt_to_smart)
    }

    fun onShortcutClickedForNonSmartToSmart() {
        installerListener?.onShortcutClickedForNonSmartToSmart()
    }
}

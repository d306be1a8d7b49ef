/*
 * Holds the filter state of a paginated access point list, turns it into a query to the remote
 * access point service, and maps each returned page into AccessPoint items that are also cached in
 * the local database. Filter setters and the click listeners change the fields, then call
 * notifyFiltersChanged so data binding re-reads the bindable labels; every remove listener also
 * invokes onReloadForFilters. The base class calls updateItems for each page, and a failed request
 * falls back to the stored access points. After loadAccessPoints puts the model in sub-list mode,
 * it shows a fixed list and makes no remote calls.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import android.content.Context
import android.view.View

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toAccessPoints
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.mappers.toTypologyTypeDTO
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The optional listeners are passed to the paginated base class; context is kept here for
 * localized labels and may be null.
 */
class AccessPointListViewModel(
        var context: Context? = null,
        accessPointsListener: BluetoothListener? = null,
        listener: ((List<AccessPoint>) -> Unit)? = null, connectionListener: ((Boolean) -> Unit)? = null)
    : PaginatedListViewModel<AccessPoint>(accessPointsListener, listener, connectionListener) {

    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService
    /**
     * Used both to cache every page fetched from the service and as the offline source when a
     * request fails.
     */
    private val accessPointDao: DBAccessPointDAO = DataBase.accessPointDao

    override var headerLayout = R.layout.automation_systems_filter_advanced

    var category: AccessPoint.Category? = null
    var typology: AccessPoint.Typology? = null
    /**
     * Whether this type is smart decides if its description is sent as description or as
     * supplierName in updateItems.
     */
    var configuration: AccessPointTypeDTO? = null

    /**
     * Non-null and false by default, so the query always carries a value; only status position 6
     * sets it to true.
     */
    private var isDisabled: Boolean = false
    /**
     * These three status flags are sent as given; null leaves the flag out of the query, and
     * isFilterActive treats any non-null value as an active filter.
     */
    var inError: Boolean? = null
    var isOnline: Boolean? = null
    var isSmart: Boolean? = null
    private var installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null
    /**
     * Index into statusLabels for the status chip label; null means no status is selected.
     */
    var selectedStatusPosition: Int? = null
    var brand: AccessPoint.Manufacturer? = null
    var selectedClient: Client? = null
    var selectedSite: Site? = null
    var selectedStartDate: DateTime? = null
    var selectedEndDate: DateTime? = null
    var onlyManager: Boolean? = null
    /**
     * Set by the host so it can reload after a filter is removed.
     */
    var onReloadForFilters: (() -> Unit)? = null
    var statusLabels: Array<String>? = null
    /**
     * When true, updateItems re-emits the current items instead of querying the service.
     */
    var isSubList: Boolean = false

    /**
     * Positions 1 to 7 pick a category, and any other position, including 0, clears it. Typology
     * and configuration are cleared so values chosen under the previous category are not sent with
     * the new one.
     */
    override fun setFirstFilter(position: Int, value: String) {
        category = when (position) {
            1 -> AccessPoint.Category.GATE
            2 -> AccessPoint.Category.DOOR
            3 -> AccessPoint.Category.BARRIER
            4 -> AccessPoint.Category.GARAGE
            5 -> AccessPoint.Category.BOLLARD
            6 -> AccessPoint.Category.MULTICOM
            7 -> AccessPoint.Category.MULTIUSE
            else -> null
        }

        configuration = null
        typology = null
    }

    fun setAllBrandsFilter(manufacturer: AccessPoint.Manufacturer?) {
        brand = manufacturer
    }

    /**
     * The position-based overrides for the second and third filters do nothing; the typed
     * overloads below set these filters instead.
     */
    override fun setSecondFilter(position: Int, value: String) {
    }

    fun setSecondFilter(typology: AccessPoint.Typology?) {
        this.typology = typology
    }

    fun setThirdFilter(configuration: AccessPointTypeDTO?) {
        this.configuration = configuration
    }

    override fun setThirdFilter(position: Int, value: String) {
    }

    override fun setFourthFilter(position: Int, value: String) {
        setStatusFromPosition(position)
    }

    /**
     * Each branch sets all five status fields, so an earlier status leaves nothing behind; for
     * example, position 3 gives inError true and isSmart true, with online, disabled and
     * installation status cleared. A null or unknown position matches no branch, so the flags keep
     * their old values while selectedStatusPosition is still updated.
     */
    fun setStatusFromPosition(position: Int?) {
        selectedStatusPosition = position
        when (position) {
            0 -> {
                isOnline = null
                inError = null
                isSmart = null
                isDisabled = false
                installationStatus = null

            }
            1 -> {
                isOnline = true
                inError = null
                isSmart = true
                isDisabled = false
                installationStatus = null
            }
            2 -> {
                isOnline = false
                inError = null
                isSmart = true
                isDisabled = false
                installationStatus = null
            }
            3 -> {
                isOnline = null
                inError = true
                isSmart = true
                isDisabled = false
                installationStatus = null
            }
            4 -> {
                isOnline = null
                inError = null
                isSmart = true
                isDisabled = false
                installationStatus = null
            }
            5 -> {
                isOnline = null
                inError = null
                isSmart = false
                isDisabled = false
                installationStatus = null
            }
            6 -> {
                isOnline = null
                inError = null
                isSmart = null
                isDisabled = true
                installationStatus = null
            }
            7 -> {
                isOnline = null
                inError = null
                isSmart = null
                isDisabled = false
                installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.REMOVED
            }
        }
        notifyFiltersChanged()
    }

    /**
     * A selection that is null or not a Site clears the site filter. This listener does not invoke
     * onReloadForFilters.
     */
    val onSiteSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedSite = selectedItem as? Site
            notifyFiltersChanged()
        }
    }
    val onRemoveSiteSelectionListener = View.OnClickListener {
        selectedSite = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    /**
     * Position 0 clears the status flags but stores 0, so the position is then nulled to hide the
     * status label and drop it from isFilterActive.
     */
    val onRemoveStatusSelectionListener = View.OnClickListener {
        setStatusFromPosition(0)
        selectedStatusPosition = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onClientSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedClient = selectedItem as? Client
            notifyFiltersChanged()
        }
    }
    val onRemoveClientSelectionListener = View.OnClickListener {
        selectedClient = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveStartDateSelectionListener = View.OnClickListener {
        selectedStartDate = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
    val onRemoveEndDateSelectionListener = View.OnClickListener {
        selectedEndDate = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveOnlyManagerSelectionListener = View.OnClickListener {
        onlyManager = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    /**
     * Clears status, site, client, dates and the manager flag, but leaves category, typology,
     * configuration and brand as they are.
     */
    val onRemoveAllSelectionsListener = View.OnClickListener {
        isOnline = null
        inError = null
        isDisabled = false
        isSmart = null
        installationStatus = null
        selectedSite = null
        selectedStatusPosition = null
        selectedClient = null
        selectedStartDate = null
        selectedEndDate = null
        onlyManager = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    /**
     * Replaces the list with the given items and marks the end as reached so no further pages are
     * requested. Sub-list mode is switched on, so later updateItems calls only re-emit this list.
     */
    fun loadAccessPoints(accessPoints: List<AccessPoint>) {
        isSubList = true
        items.clear()
        accessPoints.forEach {
            items.add(it)

        }
        isEndReached = true
        resetEmptyView()
        listener?.invoke(items)
    }
    /**
     * A null page yields an empty list; the mapped items are written to the database
     * asynchronously, and the list is returned right away.
     */
    internal fun getAccessPointsFromPage(page: Page<AccessPointDTO>?): List<AccessPoint> {
        val accessPoints =
                (page?.items ?: arrayOf()).map { accessPoint -> accessPoint.toAccessPoint() }
        accessPointDao.insertOrUpdateAsync(accessPoints.map { it.toDBAccessPoint() })
        return accessPoints
    }

    /**
     * nextPage and PAGE_SIZE drive the remote pagination; the reply goes through loadItems with
     * getAccessPointsFromPage as the mapper.
     */
    override fun updateItems(nextPage: Int) {

        if (isSubList) {
            listener?.invoke(items)
            return
        }
        // Dates go as ISO date-time strings, and isOnlyManager is sent only as true or null, never
        // false. Per the configuration, a smart type fills description and any other type fills
        // supplierName.
        accessPointService.getAccessPoints(
                searchPattern = searchQuery,
                category = category?.toCategoryType(),
                typology = typology?.toTypologyTypeDTO(),
                isDisabled = isDisabled,
                inError = inError,
                isOnline = isOnline,
                isSmart = isSmart,
                installationStatus = installationStatus,
                page = nextPage,
                pageSize = PAGE_SIZE,
                clientId = selectedClient?.scId,
                siteId = selectedSite?.scId,
                dateFrom = selectedStartDate?.toString(ISODateTimeFormat.dateTime()),
                dateTo = selectedEndDate?.toString(ISODateTimeFormat.dateTime()),
                isOnlyManager = if (onlyManager == true) true else null,
                description = configuration?.let { if (it.isSmart) AccessPoint.getDescription(it) else null },
                supplierName = configuration?.let { if (!it.isSmart) AccessPoint.getDescription(it) else null },
                manufacturer = brand?.toManufacturer()

        ).handleCall(
                { response: AccessPointsResponse ->
                    loadItems(nextPage, response.page, this::getAccessPointsFromPage)
                },
                {
                    // Offline: fall back to the locally stored access points
                    val accessPointItems = accessPointDao.all
                    // loadAccessPoints turns sub-list mode on, so the next line turns it off
                    // again; the next updateItems then retries the service instead of staying on
                    // cached data.
                    loadAccessPoints(accessPointItems.toAccessPoints())
                    isSubList = false
                },
                connectionListener
        )
    }

    /**
     * Returns the first known Bluetooth device that isEquals matches for this access point, or
     * null if there is none.
     */
    fun getBluetoothAccessPoint(accessPoint: AccessPoint): JWBleDevice? {
        return bluetoothDevices.find {
            accessPoint.isEquals(it)
        }
    }

    @Bindable
    fun getStatusFilterLabel(): String? {
        // Looks up the label for the selected status position; it is null when no status is
        // selected or no labels were set.
        return selectedStatusPosition?.let { statusLabels?.get(it) }
    }

    @Bindable
    fun getSiteFilterLabel(): String? {
        return selectedSite?.name
    }

    @Bindable
    fun getClientFilterLabel(): String? {
        return selectedClient?.fullName
    }

    /**
     * Builds the start-date label as the capitalized localized "from" word followed by the
     * localized date, or null without a date; it is not bindable and needs a context from the
     * caller.
     */
    fun getStartDateFilterLabel(context: Context): String? {
        return selectedStartDate?.let {
            "${JWLocalizer.get(R.string.common_label_FROM, context).capitalize()} ${selectedStartDate?.getLocalizedDate(context)}"
        }
    }

    fun getEndDateFilterLabel(context: Context): String? {
        return selectedEndDate?.let {
            "${JWLocalizer.get(R.string.common_label_TO, context).capitalize()} ${selectedEndDate?.getLocalizedDate(context)}"
        }
    }

    @Bindable
    fun getOnlyManagerFilterLabel(): String? {
        // Uses the context field of the view model, which may be null if it was never passed in.
        return if (onlyManager == true) JWLocalizer.get(R.string.common_label_ONLY_MANAGER, context) else null
    }

    @Bindable
    fun isFilterActive(): Boolean {
        // Category, typology, configuration and brand are not counted here; the disabled status is
        // caught through selectedStatusPosition.
        return selectedStatusPosition != null ||
                selectedSite != null ||
                selectedClient != null ||
                selectedStartDate != null ||
                selectedEndDate != null ||
                isOnline != null || inError != null || isSmart != null || installationStatus != null || onlyManager != null
    }

    /**
     * Refreshes every binding of this observable, so all the bindable labels are read again.
     */
    fun notifyFiltersChanged() {
        notifyChange()
    }
}

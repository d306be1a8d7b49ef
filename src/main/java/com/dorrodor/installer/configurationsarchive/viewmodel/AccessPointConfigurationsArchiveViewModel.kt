/*
 * Runs a paged, filterable list of access point configurations for a list screen. loadPage sends
 * every current filter field to the access point service and maps the returned page into
 * configurations, or yields an empty list on failure. Filter state sits in mutable fields, set by
 * position-based dropdown callbacks, typed setters and autocomplete selection listeners. Selection
 * and removal listeners call notifyFiltersChanged so the bound labels and the active flag refresh,
 * and the removal listeners also invoke onReloadForFilters. Deletion calls the service and, on
 * success, calls updateItems before reporting completion.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toAccessPointConfiguration
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.mappers.toTypologyTypeDTO
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The context is used only to localize the date filter label, so it may stay null when that label
 * is never bound.
 */
class AccessPointConfigurationsArchiveViewModel(
    var context: Context? = null,
    listener: ((List<AccessPointConfiguration>) -> Unit)? = null
) : ModelListViewModel<AccessPointConfiguration>(listener) {

    override var headerLayout: Int = R.layout.access_point_configurations_archive_header
    override var noItemsImage: Int = R.drawable.ic_configurations_archive
    override var noItemsTitle: Int = R.string.accessPoint_configurationsArchive_noItems_title
    override var noItemsDetails: Int = R.string.accessPoint_configurationsArchives_noItems_details
    override val deleteItemMessage: Int = R.string.accessPoint_configurationsArchives_delete_warning

    /**
     * Each removal listener invokes this after clearing its filter, but the selection listeners do
     * not, so nothing here reloads after a new selection.
     */
    var onReloadForFilters: (() -> Unit)? = null

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    var selectedName: String? = null
    var selectedSite: Site? = null
    var selectedAccessPoint: AccessPoint? = null
    var selectedClient: Client? = null
    /**
     * loadPage sends this as an ISO 8601 date-time string built with the Joda formatter.
     */
    var selectedDate: DateTime? = null

    var selectedAccessPointCategory: AccessPoint.Category? = null
    var selectedAccessPointTypology: AccessPoint.Typology? = null
    var selectedAccessPointBrand: AccessPoint.Manufacturer? = null
    var selectedAccessPointBoardType: String? = null
    var selectedAccessPointConfiguration: String? = null
    var selectedAccessPointFirmware: String? = null


    /**
     * Requires a non-null scId, because the !! throws before the service is called. A failure
     * passes the throwable to completion unchanged.
     */
    override fun deleteItem(item: AccessPointConfiguration, completion: (Boolean, Throwable?) -> Unit) {
        accessPointService.deleteAccessPointConfiguration(scId = item.scId!!).handleCall(
                {
                    // updateItems runs before completion(true, null), so the caller is notified
                    // only after that call.
                    updateItems(1)
                    completion(true, null)
                },
                {
                    completion(false, it)
                }
        )
    }

    override fun createNew(): AccessPointConfiguration { return AccessPointConfiguration() }

    override fun loadPage(page: Int, completion: (List<AccessPointConfiguration>) -> Unit) {
        // An explicit selectedName takes priority over the search box. For example, a null
        // selectedName with searchQuery "gate" sends "gate". Null filters go to the service as
        // null.
        accessPointService.getAccessPointConfigurations(
                name = selectedName ?: searchQuery,
                date = selectedDate?.toString(ISODateTimeFormat.dateTime()),
                siteScId = selectedSite?.scId,
                accessPointScId = selectedAccessPoint?.scId,
                clientScId = selectedClient?.scId,
                manufacturer = selectedAccessPointBrand?.toManufacturer(),
                category = selectedAccessPointCategory?.toCategoryType(),
                accessPointType = selectedAccessPointTypology?.toTypologyTypeDTO(),
                boardType = selectedAccessPointBoardType,
                configuration = selectedAccessPointConfiguration,
                firmwareRevision = selectedAccessPointFirmware,
                page = page,
                pageSize = PAGE_SIZE
        ).handleCall(
                {
                    // Each page item is mapped in order, and a null entry makes the !! throw
                    // inside the success callback.
                    completion(it.page.items.map { it!!.toAccessPointConfiguration() }.toList())
                },
                {
                    // Failure is reported as an empty page, so the caller cannot tell an error
                    // from a filter with no matches.
                    completion(listOf())
                },
                connectionListener = connectionListener
        )
    }

    /**
     * The position-based second and third filters do nothing here. The typed overloads below set
     * those filters instead.
     */
    override fun setSecondFilter(position: Int, value: String) { }
    override fun setThirdFilter(position: Int, value: String) { }

    /**
     * Splits one type DTO into two filters. A null type clears both configuration and board type.
     */
    fun setThirdFilter(type: AccessPointTypeDTO?) {
        selectedAccessPointConfiguration = type?.configuration
        selectedAccessPointBoardType = type?.boardType
    }

    fun setAllBrandsFilter(brand: AccessPoint.Manufacturer?) {
        selectedAccessPointBrand = brand
    }

    fun setSecondFilter(typology: AccessPoint.Typology?) {
        selectedAccessPointTypology = typology
    }

    /**
     * Position 0 and any position above 7 give null, meaning no category. For example, position 3
     * selects BARRIER.
     */
    override fun setFirstFilter(position: Int, value: String) {
        selectedAccessPointCategory = when (position) {
            1 -> AccessPoint.Category.GATE
            2 -> AccessPoint.Category.DOOR
            3 -> AccessPoint.Category.BARRIER
            4 -> AccessPoint.Category.GARAGE
            5 -> AccessPoint.Category.BOLLARD
            6 -> AccessPoint.Category.MULTICOM
            7 -> AccessPoint.Category.MULTIUSE
            else -> null
        }
        // Changing the category clears the typology and the configuration, while the board type,
        // brand and firmware keep their values.
        selectedAccessPointTypology = null
        selectedAccessPointConfiguration = null
    }

    /**
     * Counts only the four header filters (access point, site, client, date). The dropdown filters
     * and the name do not make this true.
     */
    @get:Bindable
    val isFilterActive: Boolean
        get() = (selectedAccessPoint != null || selectedSite != null || selectedClient != null || selectedDate != null)

    @get:Bindable
    val accessPointFilterLabel: String?
        get() { return selectedAccessPoint?.name }

    @get:Bindable
    val siteFilterLabel: String?
        get() { return selectedSite?.name }

    @get:Bindable
    val clientFilterLabel: String?
        get() { return selectedClient?.fullName }

    @get:Bindable
    val dateFilterLabel: String?
        get() { return selectedDate?.getLocalizedDate(context) }

    /**
     * The as? cast turns an item of another type into null, which clears the site filter instead
     * of throwing.
     */
    val onSiteSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedSite = selectedItem as? Site
            notifyFiltersChanged()
        }
    }

    val onRemoveSiteSelectionListener = View.OnClickListener {
        selectedSite = null
        notifyFiltersChanged()

        onReloadForFilters?.let { it() }
    }


    val onAccessPointSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedAccessPoint = selectedItem as? AccessPoint
            notifyFiltersChanged()        }
    }

    val onRemoveAccessPointSelectionListener = View.OnClickListener {
        selectedAccessPoint = null
        notifyFiltersChanged()

        onReloadForFilters?.let { it() }
    }


    val onClientSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedClient = selectedItem as? Client
            notifyFiltersChanged()
        }
    }

    val onRemoveClientSelectionListener = View.OnClickListener {
        selectedClient = null
        notifyFiltersChanged()

        onReloadForFilters?.let { it() }
    }

    val onRemoveDateSelectionListener = View.OnClickListener {
        selectedDate = null
        notifyFiltersChanged()

        onReloadForFilters?.let { it() }
    }

    /**
     * Clears only the four header filters. Category, typology, brand, board type, configuration
     * and firmware stay set for the next load.
     */
    val onRemoveAllSelectionsListener = View.OnClickListener {
        selectedSite = null
        selectedAccessPoint = null
        selectedClient = null
        selectedDate = null
        notifyFiltersChanged()
        onReloadForFilters?.let { it() }
    }

    /**
     * BR.filterActive is the binding id generated for the isFilterActive getter, because data
     * binding drops the "is" prefix. Every bindable property above must be notified here or its
     * view keeps showing the old value.
     */
    fun notifyFiltersChanged() {
        notifyPropertyChanged(BR.filterActive)
        notifyPropertyChanged(BR.siteFilterLabel)
        notifyPropertyChanged(BR.clientFilterLabel)
        notifyPropertyChanged(BR.accessPointFilterLabel)
        notifyPropertyChanged(BR.dateFilterLabel)
    }
}

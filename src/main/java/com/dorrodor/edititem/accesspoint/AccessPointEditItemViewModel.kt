/*
 * Backs the edit form for one access point. It holds the item being edited and the current
 * category, typology, type, firmware, time zone and site, client or place choices, and exposes
 * them as bindable properties. Setters, spinner position handlers and autocomplete listeners
 * change item, clear its onlyCreated flag and call reloadBoxForms, so every dependent binding
 * refreshes. Loading runs componentsAndDetailsViewModel.setAccessPoint, then loadTypes, then the
 * non-smart type fetch. Saving runs the device time zone, then the site and client or the place,
 * then components and details, and each step hands a Throwable or null to the next. Installer mode
 * shows the site, client and type sections; otherwise the place section is used, and
 * DidEditChecker instances drive each box's okay state.
 */
package com.dorrodor.edititem.accesspoint

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.PlaceServiceDao
import com.brivemex.sdk.api.services.accessautomation.SiteServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.DeviceRequest
import com.brivemex.sdk.api.services.accessautomation.request.place.ManagePlaceAccessPointsRequest
import com.brivemex.sdk.api.services.accessautomation.request.site.SiteRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypeResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.DeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.SiteDetailsResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.SiteResponse
import com.dorrodor.BR
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toCategoryTypeDTO
import com.dorrodor.business.mappers.toDBSite
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.mappers.toTypologyType
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.asAddressInformation
import com.dorrodor.business.model.isNotNullAndFilledIn
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.DidEditChecker
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.common.view.components.notEdited
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.EditItemViewModel
import com.dorrodor.editmodel.client.ClientEditItemListViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

import java.util.ArrayList
import java.util.TimeZone

import org.joda.time.DateTime

/**
 * The screen supplies these callbacks. updateMap and updateMapVisibility redraw the map after
 * address changes. onTypeChanged fires when the type pushed to componentsAndDetailsViewModel
 * changes, and onTypesChanged fires after the type list is refiltered. loader toggles a progress
 * state around installation status reloads. The two distance callbacks show the distance alert and
 * decide whether the distance switch may be edited.
 */
open class AccessPointEditItemViewModel(
    accessPoint: AccessPoint,
    var updateMap: (() -> Unit)? = null,
    var updateMapVisibility: (Boolean) -> Unit = {},
    internal val onTypeChanged: ((AccessPointEditItemViewModel) -> Unit)? = null,
    internal val onTypesChanged: (() -> Unit)? = null,
    private val initialValueTypologyCategory: ((Boolean) -> Unit)? = null,
    internal val loader: ((Boolean) -> Unit)? = null,
    private val showDistanceSwitchAlert: ((Boolean) -> Unit)? = null,
    private val checkIfDistanceSwitchIsEnable: (() -> Boolean)? = null

) : EditItemViewModel<AccessPoint>(accessPoint) {

    // Service handles are taken from JWServicesFactory once, at construction; calls on them below
    // go through handleCall with a success lambda and a failure lambda.
    internal val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService
    private val placeService: PlaceServiceDao = JWServicesFactory.AccessAutomation.placeService
    private val siteService: SiteServiceDao = JWServicesFactory.AccessAutomation.siteService
    private val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService

    // Adapter view of this item: both members read item on every access, so a rename appears once
    // title is re-notified.
    open val itemInterface: AccessPointsViewPagerAdapter.ItemInterface = object : AccessPointsViewPagerAdapter.ItemInterface() {

        override val accessPoint: AccessPoint
            get() = item

        @get:Bindable
        override val title: String?
            get() = item.name
    }

    // Captured once at construction from a null scId, so a later scId assignment does not change
    // it on its own; isNew() returns it.
    internal var isNewItem: Boolean = item.scId == null
    override fun isNew() = isNewItem

    // Spinner selections for non-smart access points. When both are null,
    // filterListForSelectedCategoryTypology empties the type list.
    var category: AccessPoint.Category? = null
    var typology: AccessPoint.Typology? = null

    // Unfiltered catalogue from getAccessPointTypes; types is rebuilt from it before every filter
    // pass, so it must never be filtered in place.
    internal var allTypes: Array<AccessPointTypeDTO> = arrayOf()

    // Entries shown in the type spinner. Position types.size, one past the last entry, stands for
    // the free-text "other type" choice in onTypeSelected and typeSelectedPosition.
    var types: MutableList<AccessPointTypeDTO> = mutableListOf()

    // Types left after the category filter; the dynamic typologies list is derived from this list,
    // not from types.
    var typesFilterForCategory: MutableList<AccessPointTypeDTO> = arrayListOf()

    // The selected type. After onTypeSelected it may be a firmware variant rather than the exact
    // entry from types.
    var type: AccessPointTypeDTO? = null

    // The setter is renamed on the JVM because the generated setOtherTypeSelected(Boolean) would
    // clash with the function of the same name declared below.
    @set:JvmName("otherTypeSelectedValue")
    internal var otherTypeSelected = false

    // Catalogue entries that share category, boardType and configuration with the chosen type;
    // onTypeSelected fills this list.
    var firmwares: List<AccessPointTypeDTO> = listOf()

    // Every Category except UNKNOWN, in enum order; category spinner positions index directly into
    // this list.
    var allCategories: List<AccessPoint.Category> = AccessPoint.Category.values().filter { it != AccessPoint.Category.UNKNOWN }

    // Derived from typesFilterForCategory by createDynamicListTypologiesFromListTypes rather than
    // from the enum.
    var typologies: List<AccessPoint.Typology> = listOf()

    // Types fetched by doCallNonSmartTypes for the current typology and category. They are flagged
    // isSmart = false and merged into types only when a category is chosen.
    internal val extraNonSmartTypes = mutableListOf<AccessPointTypeDTO>()

    // When true, the address getter returns groupAddress (the site or place address) instead of
    // the item's own address.
    @get:Bindable
    var useSameAddress: Boolean = false

    // Set through setHasPlaces; together with end user mode, it decides whether the place section
    // is visible.
    internal var hasPlaces = false

    // The place held before the last setPlace. savePlace compares its scId with the current
    // place's to decide whether to attach, detach or do nothing.
    private var oldPlace: Place? = item.place

    // region did edit checkers

    val didEditCheckerSite = DidEditChecker().apply {
        // Each section checker forwards edits to the inherited didEditChecker, whose listener (set
        // in init) calls onDidEdit, so an edit in any section refreshes the whole form.
        onDidEditListener = { didEditChecker.onDidEdit() }
    }

    val didEditCheckerPlace = DidEditChecker().apply {
        onDidEditListener = { didEditChecker.onDidEdit() }
    }

    val didEditCheckerAccessPoint = DidEditChecker().apply {
        onDidEditListener = { didEditChecker.onDidEdit() }
    }

    val didEditCheckerTimezone = DidEditChecker().apply {
        onDidEditListener = { didEditChecker.onDidEdit() }
    }

    // Shares this view model's main checker and access point checker, so edits in the components
    // and details section also mark the access point box as edited.
    val componentsAndDetailsViewModel = AccessPointComponentsAndDetailsViewModel().apply {
        didEditChecker = this@AccessPointEditItemViewModel.didEditChecker
        didEditCheckerAccessPoint = this@AccessPointEditItemViewModel.didEditCheckerAccessPoint
    }

    // endregion


    lateinit var editClientEditItemListViewModel: ClientEditItemListViewModel

    // Loaded once from the application context. deviceTimeZone is the entry whose id equals
    // item.device?.timeZone, or null when there is no device or no match.
    val timeZones: ArrayList<TimeZone> = SCUtils.getTimeZones(SCApplication.getStaticInstance().applicationContext)
    var deviceTimeZone: TimeZone? = timeZones.firstOrNull { it.id == item.device?.timeZone }

    // These hooks are assigned by the screen after construction and stay null until then.
    var expandOrCollapseSiteCardAfterSelection: ((Site?) -> Unit)? = null
    var expandOrCollapseClientCardAfterSelection: ((Client?) -> Unit)? = null
    var onReloadClient: ((Client) -> Unit)? = null

    var onComponentsReplaced: ((String?) -> Unit)? = null
    // Passes false so the bindings of text fields (site name, description, access point name,
    // other type) are not re-notified while the user is typing in them.
    open fun onDidEdit() {
        reloadBoxForms(false)
        componentsAndDetailsViewModel.reloadBoxForms()
    }

    // Resets the main checker, the site, place and access point checkers, and the three checkers
    // held by componentsAndDetailsViewModel, so the notEdited()-based okay flags can turn true
    // again.
    override fun resetDidEditCheckers() {
        didEditChecker.reset()
        didEditCheckerSite.reset()
        didEditCheckerPlace.reset()
        didEditCheckerAccessPoint.reset()
        componentsAndDetailsViewModel.also {
            it.didEditCheckerAccessPointComponents.reset()
            it.didEditCheckerAccessPointDetails.reset()
            it.didEditCheckerAccessPoint.reset()
        }
    }

    // Order matters. The listener is hooked first; useSameAddress is computed before the
    // placeholder site is created; loadSiteInfo runs last because it reads item.site.scId.
    init {
        didEditChecker.onDidEditListener = { onDidEdit() }
        if (isNew()) {
            // A new item starts with the current time as its installation date.
            item.installationDate = DateTime.now()
        }
        refreshUseSameAddressField()
        // Placeholder Site and Client objects ensure the writes through item.site? and
        // item.site?.client? in the setters below have an object to land on.
        if (item.site == null) {
            item.site = Site()
        }
        if (item.site?.client == null) {
            item.site?.client = Client()
        }
        loadSiteInfo()
    }


    // region createOrChange


    fun setSiteName(name: String?) {
        // Clearing onlyCreated marks the site as changed by the user. false skips re-notifying the
        // text field the value came from.
        item.site?.name = name
        item.site?.onlyCreated = false
        reloadBoxForms(false)
    }

    fun setSiteDescription(description: String?) {
        item.site?.description = description
        item.site?.onlyCreated = false
        reloadBoxForms(false)
    }

    fun setHasPlaces(hasPlaces: Boolean) {
        // isPlaceVisible depends on hasPlaces, so useSameAddress is recomputed before placeVisible
        // is notified.
        this.hasPlaces = hasPlaces
        refreshUseSameAddressField()

        notifyPropertyChanged(BR.placeVisible)
    }

    private fun refreshUseSameAddressField() {

        // A new item defaults to sharing the address whenever the option is shown. An existing
        // item counts as sharing when its address string equals the group's; for example, an
        // installer-mode item whose addressString matches its site's gets true.
        useSameAddress = if (isNew()) {

            isUseSameAddressVisible
        } else if (isSiteVisible) {

            item.addressString == item.site?.addressString
        } else if (isPlaceVisible) {

            item.addressString == item.place?.addressString
        } else {

            false
        }
    }

    private fun setPlace(place: Place?) {
        // The previous place is remembered before the swap so savePlace can later detach the
        // access point from it.
        oldPlace = item.place
        item.place = place
        // When the place is cleared while the place section is shown, there is no group address
        // left to share, so same-address is switched off and the map is hidden. The item's own
        // address is left as it is.
        if (place == null) {
            if (isPlaceVisible) {
                useSameAddress = false
                updateMapVisibility.invoke(false)
                updateMap?.invoke()
            }
        }
        reloadBoxForms()
    }

    fun setName(name: String?) {
        item.name = name
        item.onlyCreated = false
        reloadBoxForms(false)
    }

    fun setSameAddress(sameAddress: Boolean) {
        useSameAddress = sameAddress
        item.onlyCreated = false
        // Checked copies groupAddress into the item through setAddress; unchecked passes null to
        // the item's reset.
        setAddress(if (sameAddress) groupAddress else null)
    }

    private fun setAddress(address: AddressInformation?) {
        // item.reset applies the new address, after which the map and the address bindings are
        // refreshed.
        item.reset(address)
        item.onlyCreated = false
        reloadBoxForms()
        updateMap?.invoke()
    }

    fun onCategorySelected(position: Int) {
        // Typology and type depend on the category, so they are cleared on every call, smart items
        // included. For non-smart items, the non-smart types for the new category are fetched
        // before the list is refiltered.
        typology = null
        type = null
        if (!isSmart) {
            // position must lie within allCategories, because indexing is direct and unchecked.
            category = allCategories[position]
            notifyNonSmartSpinnerChanges()
            doCallNonSmartTypes { filterListForSelectedCategoryTypology() }
        }

    }

    fun onDeviceTimeZoneChanged(position: Int) {
        // position indexes the same timeZones list that deviceSelectedTimeZone reports, so the two
        // stay in step.
        deviceTimeZone = timeZones[position]
    }


    fun onTypologySelected(position: Int) {
        if (!isSmart) {
            // An empty typologies list yields null instead of an index error when the spinner
            // reports a position with no entries.
            typology = if (typologies.isNotEmpty()) typologies[position] else null
            doCallNonSmartTypes { filterListForSelectedCategoryTypology() }
        }
    }

    internal fun filterListForSelectedCategoryTypology() {
        // Starts from the full sorted catalogue each time, so earlier filters do not accumulate.
        restoreTypesListFromAllTypes()

        // Computed before category is pushed below; it is true only when the category actually
        // changes, and only then are the installation status and components reloaded.
        val willCallInitialValuesForCategoryTypology = componentsAndDetailsViewModel.category != category?.toCategoryTypeDTO()

        componentsAndDetailsViewModel.category = category?.toCategoryTypeDTO()

        // Non-smart extras join only when a category is chosen; each entry's DTO category is
        // mapped to the enum before comparison.
        if (category != null) {
            types.addAll(extraNonSmartTypes)
            types = types.filter { it.category?.toCategoryType() == category }.toMutableList()
        }

        // With a typology chosen, typologies is rebuilt only when empty, so picking a typology
        // does not shrink the typology spinner to that single value.
        if (typology != null) {
            types = types.filter { it.typology?.toTypologyType() == typology }.toMutableList()

            if (typologies.isEmpty()) {
                typesFilterForCategory = types
                createDynamicListTypologiesFromListTypes()
            }

        } else {
            typesFilterForCategory = types
            createDynamicListTypologiesFromListTypes()
        }
        // With neither chosen, the else branch above has already set typesFilterForCategory to the
        // whole catalogue. types therefore ends up empty, while typologies lists every typology in
        // the catalogue.
        if (category == null && typology == null) {
            types = emptyList<AccessPointTypeDTO>().toMutableList()
            createDynamicListTypologiesFromListTypes()
        }

        // Deduplication runs on the filtered list before the screen is told the types changed.
        reloadTypesRemovingDuplicates()
        initialValueTypologyCategory?.invoke(true)
        onTypesChanged?.invoke()

        if (willCallInitialValuesForCategoryTypology) {
            loader?.invoke(true)
            // The loader stays on until the components reload finishes. onComponentsReplaced is
            // rewired so replacements in that view model reach this view model's callback.
            componentsAndDetailsViewModel.getInstallationStatus {

                componentsAndDetailsViewModel.reload {
                    this@AccessPointEditItemViewModel.componentsAndDetailsViewModel.onComponentsReplaced = { accessPointId ->
                        onComponentsReplaced?.invoke(accessPointId)
                    }
                    loader?.invoke(false)
                }
            }
        }
    }

    private fun doCallNonSmartTypes(completion: () -> Unit) {
        // Smart items need no extra types, so the completion runs at once. Otherwise the
        // lowercased typology name and the category name are sent.
        if (isSmart) {
            completion()
        } else {
            handleCall(
                JWServicesFactory.AccessAutomation.accessPointService.getNonSmartTypes(typology?.name?.lowercase(), category?.name),
                {
                    extraNonSmartTypes.clear()
                    extraNonSmartTypes += (it as AccessPointTypeResponse).items
                    extraNonSmartTypes.forEach { type -> type.isSmart = false }
                    completion()
                },
                {
                    // On failure the completion still runs, and extraNonSmartTypes keeps whatever
                    // it held from the last successful fetch.
                    completion()
                }
            )
        }
    }

    // toSet on a list keeps first-seen order, so typologies appear in the order of
    // typesFilterForCategory.
    private fun createDynamicListTypologiesFromListTypes() {

        /* here  I extract the distinct  objects from the list . */

        typologies = typesFilterForCategory

            .mapNotNull { it.typology?.toTypologyType() }
            .toSet().toList()
    }

    fun restoreDynamicListTypology() {

        // Rebuilds typologies from the current typesFilterForCategory without refiltering types.
        createDynamicListTypologiesFromListTypes()
    }

    fun onTypeSelected(position: Int) {

        // The previous type is read from componentsAndDetailsViewModel, so onTypeChanged fires
        // only when the value that view model receives really changes.
        val oldType = componentsAndDetailsViewModel.type
        // Example: with three types, position 3 is the "other type" entry; type becomes null,
        // firmwares empties and the free-text field is shown.
        if (position == types.size) {
            type = null
            firmwares = listOf()
            setOtherTypeSelected(true)
        } else {
            type = types[position]
            item.otherType = null
            // firmwares comes from allTypes only. When no catalogue entry matches, it is empty and
            // the chosen entry stays as type; otherwise the first variant replaces it.
            firmwares = allTypes.filter { it.category == type?.category && (it.boardType == type?.boardType) && (it.configuration == type?.configuration) }
            if (!firmwares.isNullOrEmpty()) {
                type = firmwares[0]
            }
            setOtherTypeSelected(false)
        }
        item.onlyCreated = false

        componentsAndDetailsViewModel.type = type
        componentsAndDetailsViewModel.category = category?.toCategoryTypeDTO()
        componentsAndDetailsViewModel.otherTypeSelected = otherTypeSelected
        notifyOtherTypeField()

        if (oldType != componentsAndDetailsViewModel.type) {
            onTypeChanged?.invoke(this)
        }
    }

    fun setOtherType(newValue: String?) {
        // Free text replaces any typed selection: componentsAndDetailsViewModel.type is cleared,
        // and onTypeChanged fires only if it was non-null before.
        val oldType = componentsAndDetailsViewModel.type
        item.otherType = newValue
        item.onlyCreated = false
        componentsAndDetailsViewModel.type = null

        if (oldType != componentsAndDetailsViewModel.type)
            onTypeChanged?.invoke(this)
    }

    internal fun setOtherTypeSelected(value: Boolean) {
        // false skips re-notifying text fields; notifyOtherTypeField covers the other-type field
        // separately when called from onTypeSelected.
        otherTypeSelected = value

        reloadBoxForms(false)
    }


    private fun notifyOtherTypeField() {
        notifyPropertyChanged(BR.otherTypeVisible)
        notifyPropertyChanged(BR.accessPointOtherType)
    }

    fun onFirmwareSelected(position: Int) {
        // Only type and the onlyCreated flag change here; componentsAndDetailsViewModel.type is
        // left as it was and no property is notified.
        type = firmwares[position]
        item.onlyCreated = false
    }

    fun setInstallationDate(installationDate: DateTime?) {
        // Clears onlyCreated and refreshes all bindings, text fields included.
        item.installationDate = installationDate
        item.onlyCreated = false
        reloadBoxForms()
    }


    // region automatic


    @get:Bindable
    var checkDistanceEnabled = checkIfDistanceEnable()
        set(value) {
            // The initial value is computed after init has run, so useSameAddress and the
            // placeholder site are already set. Turning the switch on shows the distance alert;
            // both directions refresh the switch bindings.
            field = value

            if (value)
                showDistanceSwitchAlert?.invoke(true)

            notifySwitchDistance()
        }

    var validationSwitchListener: HeaderAndSwitchView.ValidationListener = object : HeaderAndSwitchView.ValidationListener {

        override fun onShowValidationRules() {
            showDistanceSwitchAlert?.invoke(true)
        }

        override fun isValid(): Boolean {
            // With no callback supplied, the switch counts as editable.
            return checkIfDistanceSwitchIsEnable?.invoke() ?: true
        }
    }

    @get:Bindable
    val canEditSwitchDistance: Boolean
        get() = validationSwitchListener.isValid()


    fun notifySwitchDistance() {
        notifyPropertyChanged(BR.checkDistanceEnabled)
        notifyPropertyChanged(BR.canEditSwitchDistance)
    }

    // True only when the item asks for a distance check, GPS is enabled and some address (own or
    // shared) is present.
    private fun checkIfDistanceEnable(): Boolean =  accessPoint.checkDistanceOnRemoteControl && SCUtils.checkIfGPSIsEnable(SCApplication.getStaticInstance().applicationContext) && address != null


    @get:Bindable
    var checkDistanceAutomatically = accessPoint.automaticRemoteControl
        set(value) {
            // Setting this updates only the bindable field; the item itself is not written here.
            field = value

            notifyPropertyChanged(BR.checkDistanceAutomatically)
        }

    // endregion AUTOMATICALLY


    // region manual check

    @get:Bindable
    var maximumDistanceOnRemoteControl = accessPoint.maximumDistanceOnRemoteControl ?: 1
        set(value) {
            // Starts from the item's value, or 1 when the item has none. minDistance and
            // maxDistance bound the control.
            field = value

            notifyPropertyChanged(BR.maximumDistanceOnRemoteControl)
        }

    @get:Bindable
    val minDistance = AvailableFeaturesChecker.getMinDistanceForGeofences()

    @get:Bindable
    val maxDistance = 1000

    // endregion

    // region selection listeners

    val onSiteSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // Anything other than a Site, such as free text, becomes an empty Site, and a
            // placeholder client is added when missing.
            item.site = (selectedItem as? Site) ?: Site()
            if (item.site?.client == null) {
                item.site?.client = Client()
            }
            // When sharing the address, it is re-copied so the item follows the newly chosen site.
            if (useSameAddress) {
                setSameAddress(true)
            }
            reloadBoxForms()
            // Fetches full site details when the new site has an scId; otherwise it only reloads
            // bindings.
            loadSiteInfo()
            expandOrCollapseSiteCardAfterSelection?.invoke(item.site)
            onReloadClient?.invoke(item.site?.client!!)
        }
    }

    val onSiteAddressSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // A selection that is not AddressInformation resets the site address with null;
            // same-address is then reapplied so the item follows it.
            item.site?.reset(selectedItem as? AddressInformation)
            item.site?.onlyCreated = false
            if (useSameAddress) {
                setSameAddress(true)
            }
            reloadBoxForms()
            updateMap?.invoke()
        }
    }

    val onClientSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // A non-Client selection becomes an empty Client; the screen is told to reload and to
            // expand or collapse the client card.
            item.site?.client = (selectedItem as? Client) ?: Client()
            reloadBoxForms()
            onReloadClient?.invoke(item.site?.client!!)
            expandOrCollapseClientCardAfterSelection?.invoke(item.site?.client)
        }
    }

    val onPlaceSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // setPlace already reloads; a non-Place selection clears the place.
            setPlace(selectedItem as? Place)
            reloadBoxForms()
        }
    }

    val onAddressSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // In end user mode the address feeds the distance check, so the alert is hidden and
            // the switch bindings refresh.
            setAddress(selectedItem as? AddressInformation)
            if (AvailableFeaturesChecker.isEndUserMode()) {
                showDistanceSwitchAlert?.invoke(false)
                notifySwitchDistance()
            }
        }
    }

    // endregion

    fun onClientEdited(name: String, value: Any?) {

        // Only the two referent fields are written; any other name still clears the client's
        // onlyCreated flag and reloads.
        if (name == "referentName") {

            item.site?.client?.referentName = value?.toString()

        } else if (name == "referentLastName") {

            item.site?.client?.referentLastName = value?.toString()

        }

        item.site?.client?.onlyCreated = false
        reloadBoxForms()
    }

    // endregion

    //region load

    internal fun loadSiteInfo() {
        // Outside installer mode this returns without reloading any binding.
        if (!isSiteVisible) return

        item.site?.scId?.let { scId ->

            handleCall(
                siteService.getSite(scId),
                {
                    // The fetched site replaces the local object, so unsaved local site edits are
                    // dropped; a placeholder client is restored when the response has none.
                    item.site = (it as SiteDetailsResponse).item.toSite()
                    if (item.site?.client == null) {
                        item.site?.client = Client()
                    }
                    reloadBoxForms()
                },
                {
                    reloadBoxForms()
                }
            )
        } ?: reloadBoxForms()
    }
    //endregion

    //region getters

    @get:Bindable
    val site: Site?
        get() = item.site

    @get:Bindable
    val siteName: String
        get() = item.site?.name ?: ""

    @get:Bindable
    val siteAddress: AddressInformation?
        get() = item.site.asAddressInformation()

    @get:Bindable
    val siteDescription: String
        get() = item.site?.description ?: ""

    @get:Bindable
    val client: Client?
        get() = item.site?.client

    @get:Bindable
    val place: Place?
        get() = item.place

    @get:Bindable
    val placeAddress: AddressInformation?
        get() = item.place.asAddressInformation()

    @get:Bindable
    val groupAddress: AddressInformation?
        get() = if (AvailableFeaturesChecker.isInstallerMode()) siteAddress else placeAddress

    @get:Bindable
    val accessPoint: AccessPoint
        get() = item

    @get:Bindable
    val accessPointName: String
        get() = item.name ?: ""

    @get:Bindable
    val accessPointOtherType: String
        get() = item.otherType ?: ""

    @get:Bindable
    val address: AddressInformation?
        get() = if (useSameAddress) groupAddress else item.asAddressInformation()

    fun isDisabled(): Boolean {
        // A new item is never treated as disabled, whatever its flag says.
        return !isNew() && item.disabled
    }

    @get:Bindable
    val isSmart: Boolean
        get() = item.isSmart

    @get:Bindable
    val isPlaceVisible: Boolean
        get() = AvailableFeaturesChecker.isEndUserMode() && hasPlaces

    val isSiteVisible: Boolean
        get() = AvailableFeaturesChecker.isInstallerMode()


    @get:Bindable
    val isUseSameAddressVisible: Boolean
        get() = if (isPlaceVisible) place != null else isSiteVisible

    @get:Bindable
    val isTimezoneVisible: Boolean
        get() = item.isSmart

    fun isSiteEditable(): Boolean {
        return !isDisabled()
    }

    private fun isSiteValid(): Boolean {
        // The site is checked only when the site section is shown.
        return if (isSiteVisible) item.site.isNotNullAndFilledIn() else true
    }

    fun isClientValid(): Boolean {
        if (isSiteVisible) {

            // A client still flagged onlyCreated skips validation. Otherwise
            // editClientEditItemListViewModel must already be assigned, or the lateinit access
            // throws UninitializedPropertyAccessException.
            if (item.site?.client?.onlyCreated == true) return true

            return editClientEditItemListViewModel.isValid()
        }
        return true
    }

    fun isAccessPointEditable(): Boolean {
        // && binds tighter than ||, so installation alone is enough. Otherwise the item must not
        // be disabled and the user must be in installer mode or the owner; for example, a disabled
        // item owned by the user is not editable.
        return isInstallation || (AvailableFeaturesChecker.isInstallerMode() || item.iAmTheOwner()) && !isDisabled()
    }

    @get:Bindable
    open val isCategoryVisible: Boolean
        get() = AvailableFeaturesChecker.isInstallerMode()

    @get:Bindable
    open val isTypologyVisible: Boolean
        get() = AvailableFeaturesChecker.isInstallerMode() && category != AccessPoint.Category.BOLLARD


    @get:Bindable
    open val isTypeVisible: Boolean
        get() = AvailableFeaturesChecker.isInstallerMode()

    @get:Bindable
    val isFirmwareVisible: Boolean
        get() = isTypeVisible && type != null && !otherTypeSelected && (type as AccessPointTypeDTO).isSmart

    @get:Bindable
    val isOtherTypeVisible: Boolean
        get() {

            return isTypeVisible && (otherTypeSelected == true)
        }

    // Always false here; it gates editability, the time zone save and how savePlace treats an item
    // without an scId.
    internal open val isInstallation: Boolean
        get() = false

    val isInstallationDateVisible: Boolean
        get() = AvailableFeaturesChecker.isInstallerMode() || isInstallation

    fun isEditTypeAllowed(): Boolean {
        // Types are editable only for non-smart items, in installer mode, when the item itself is
        // editable.
        return isAccessPointEditable() && AvailableFeaturesChecker.isInstallerMode() && !isSmart
    }

    fun isEditTimeZoneAllowed(): Boolean {
        // The time zone can be edited only during installation.
        return isInstallation
    }

    fun isCheckDistanceVisible(): Boolean {
        // A new item has no scId, so checkPermission returns false and the distance option stays
        // hidden.
        return !AvailableFeaturesChecker.isInstallerMode() && isSmart && checkPermission(AccessPointPermissionsManager.Action.AUTOMATICALLY_SEND_COMMAND_WHEN_NEAR_AND_APP_IN_BACKGROUND)
    }

    override fun isValid(): Boolean {
        // Site and client are checked only in installer mode, and any failure returns false at
        // once. The same isFilledIn check as the access point box follows.
        val siteFilledIn = if (isSiteVisible) {

            if (!item.site.isNotNullAndFilledIn()
                    || (item.site?.client?.onlyCreated != true && !editClientEditItemListViewModel.isValid())
            ) {
                return false
            }

            true
        } else {
            true
        }

        if (!item.isFilledIn(useSameAddress)) {

            return false
        }

        // When the type is editable, either a catalogue type or free text is required.
        if (isTypeVisible && isEditTypeAllowed() && type == null && item.otherType == null) {

            return false
        }

        if (isTimezoneVisible) {
            // The time zone is required only when the item has a device.
            if (deviceTimeZone == null && item.device != null) {
                return false
            }
        }

        return siteFilledIn
    }

    //endregion

    //region spinners
    @get:Bindable
    val categorySelectedPosition: Int?
        get() {

            // null leaves the spinner unselected; indexOfFirst gives -1 when the name is not in
            // the list.
            return if (category == null || allCategories.isEmpty()) {
                null
            } else {
                allCategories.indexOfFirst { it.name == category?.name }
            }
        }


    @get:Bindable
    val typologySelectedPosition: Int?
        get() {

            return if (typology == null || typologies.isEmpty()) {
                null
            } else {
                typologies.indexOfFirst { it.name == typology?.name }

            }
        }


    @get:Bindable
    val typeSelectedPosition: Int?
        get() {
             return if (type == null || types.isEmpty()) {

                // With no type but some free text, the position is types.size, the "other type"
                // entry.
                if (item.otherType == null) null else types.size

            } else {
                // Matched on category, boardType and configuration rather than identity, because
                // type may be a firmware variant that is not itself in types.
                types.indexOfFirst {
                    (it.category == type?.category) && (it.boardType == type?.boardType) && (it.configuration == type?.configuration)
                }
            }
        }

    @get:Bindable
    val firmwareSelectedPosition: Int?
        get() {
            return if (type == null || firmwares.isEmpty()) {
                null
            } else {
                // Matched by firmware only; every entry in firmwares already shares the type's
                // other fields.
                firmwares.indexOfFirst { typeDTO -> typeDTO.firmware == type?.firmware }
            }
        }


    private fun checkPermission(action: AccessPointPermissionsManager.Action): Boolean {
        // Without an scId there is no permission manager, so every action is refused.
        return item.scId?.let { AccessPointPermissionsManager(it).can(action) } ?: false
    }

    //endregion

    // region ble

    fun usableWithBluetooth(): Boolean {
        // Bluetooth availability and its label are delegated to the static helpers of
        // AccessPointDetailsViewModel.
        return AccessPointDetailsViewModel.isBleConnectionAllowed(item)
    }

    fun getNotPairedLabel(context: Context): String {
        return AccessPointDetailsViewModel.getNotPairedLabel(item, context)
    }

    // endregion

    // region api call

    fun load(completion: (Boolean) -> Unit) {

        // The components view model gets the item first. Types are loaded only in installer mode,
        // and completion reports whether that load succeeded.
        componentsAndDetailsViewModel.setAccessPoint(item) {

            if (AvailableFeaturesChecker.isInstallerMode()) {
                loadTypes { success ->
                    reloadBoxForms()
                    completion(success)
                }
            } else {
                reloadBoxForms()
                completion(true)
            }
        }
    }

    open fun loadTypes(completion: (Boolean) -> Unit) {

        // When the type section is hidden, no catalogue is needed and success is reported at once.
        if (!isTypeVisible) {
            completion(true)
            return
        }

        handleCall(
            accessPointService.getAccessPointTypes(),
            { response: AccessPointTypeResponse ->
                allTypes = response.items

                restoreTypesListFromAllTypes()
                // An existing item restores its category and typology and fetches the non-smart
                // types. types stays as the unfiltered sorted catalogue here, and completion waits
                // for the installation status and components reloads.
                if (!isNew()) {
                    category = item.category
                    typology = item.typology
                    initialValueTypologyCategory?.invoke(false)
                    notifyNonSmartSpinnerChanges()
                    doCallNonSmartTypes {

                        reloadBoxForms()
                        componentsAndDetailsViewModel.getInstallationStatus {

                            componentsAndDetailsViewModel.reload {
                                completion(true)
                            }
                        }
                    }
                } else {
                    // A new item has no stored type, so the screen is notified once and loading
                    // ends.
                    onTypeChanged?.invoke(this)
                    completion(true)
                }
            },
            {
                // A failed catalogue call reports false and leaves allTypes unchanged.
                completion(false)
            }
        )
    }

    private fun restoreTypesListFromAllTypes() {
        // Catalogue entries are always flagged smart; only the non-smart extras are flagged false.
        allTypes.forEach { type -> type.isSmart = true }

        types = allTypes.sortedBy { it.boardType }.toMutableList()
        // typologies is recomputed from typesFilterForCategory, which this method does not change.
        createDynamicListTypologiesFromListTypes()
    }

    override fun save(listener: (x: Throwable?) -> Unit) {
        // The access point save is wrapped so it can run either directly or after the time zone
        // save.
        val proceed = {
            saveAccessPoint(true) {
                reloadBoxForms()
                listener(it)
            }
        }
        // A time zone error is reported and the access point is not saved.
        if (isTimezoneVisible) {
            saveDeviceTimeZone(item.device?.scId, {
                if (it != null) {
                    listener(it)
                } else {
                    proceed()
                }
            }
            )
        } else {
            proceed()
        }
    }

    fun saveSiteOrPlace(completion: (Throwable?) -> Unit) {
        // Installer mode saves the client and then the site; other modes update the place
        // assignment.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            saveClientAndSite(completion)
        } else {
            savePlace(completion)
        }
    }

    fun saveClientAndSite(completion: (Throwable?) -> Unit) {
        // The client is saved first because the site request carries the client's scId.
        saveClient {
            if (it != null) {
                completion(it)
            } else {
                saveSite(completion)
            }
        }
    }

    internal fun saveSite(completion: (Throwable?) -> Unit) {
        val request = SiteRequest().apply {
            id = item.site?.scId
            name = item.site?.name
            description = item.site?.description
            latitude = item.site?.latitude
            longitude = item.site?.longitude
            street = item.site?.street
            addressCountry = item.site?.selectCountry?.isoCountry
            // Called inside apply before addressString is read, so the request carries the
            // refreshed string.
            item.site?.refreshAddressStringIfNecessary()
            addressString = item.site?.addressString
            civicNumber = item.site?.civicNumber
            city = item.site?.city
            zipCode = item.site?.zipCode
            client = item.site?.client?.scId
            accessPointList = item.site?.accessPointList
        }

        handleCall(
            siteService.saveSite(request),
            {
                // The local client object is kept across the response. A placeholder client
                // flagged onlyCreated is removed only for the database write, then put back in
                // memory.
                val oldClient = item.site?.client
                item.site = (it as SiteResponse).item.toSite()
                item.site?.client = if (oldClient?.onlyCreated == true) null else oldClient
                DataBase.siteDao.insertOrUpdate(item.site!!.toDBSite())
                item.site?.client = oldClient
                completion(null)
            },
            {
                completion(it)
            }
        )
    }

    internal fun applySite(completion: (Throwable?) -> Unit) {
        val accessPointId = item.scId

        // An access point without an scId has nothing to link yet, so the call is skipped.
        if (accessPointId == null) {
            completion(null)
        } else {
            handleCall(
                accessPointService.updateAccessPointSite(accessPointId, item.site?.scId),
                { response: AccessPointDetailsResposne ->
                    item.site?.accessPointList = item.site?.accessPointList?.toMutableList()?.apply {
                        if (!contains(accessPointId)) {
                            add(accessPointId)
                        }
                    } ?: emptyList()

                    completion(null)
                },
                {
                    completion(it)
                }
            )
        }
    }

    private fun saveClient(completion: (Throwable?) -> Unit) {
        val client = item.site?.client
        // A placeholder client is not sent; otherwise the client returned by saveAndPrepare
        // replaces the one on the site.
        if (client?.onlyCreated == true) {
            completion(null)
        } else {
            editClientEditItemListViewModel.saveAndPrepare(
                null,
                {
                    item.site?.client = it
                    completion(null)
                },
                {
                    completion(it)
                }
            )
        }
    }

    fun savePlace(completion: (Throwable?) -> Unit) {

        // The place checker is reset only on success; bindings reload either way.
        val completionSave = { throwable: Throwable? ->
            if (throwable == null) {
                didEditCheckerPlace.reset()
            }

            reloadBoxForms()
            completion(throwable)
        }

        val oldPlace = this.oldPlace
        val newPlace = this.item.place

        // Nothing is sent when the scIds match, including when both places are null.
        if (oldPlace?.scId != newPlace?.scId) {

            if (newPlace != null) {

                val accessPointId = item.scId

                // An access point without an scId cannot be attached. Outside installation this is
                // an error, during installation it is accepted; both paths skip the reset and
                // reload in completionSave.
                if (accessPointId == null) {

                    if (isInstallation.not())
                        completion(Throwable())
                    else
                        completion(null)

                    return

                }

                // A place that was never saved has no id to send, so an error is reported.
                if (newPlace.scId == null) {

                    completionSave(Throwable())

                } else {

                    // The access point id goes in the first list; the old place is not detached in
                    // this branch.
                    handleCall(

                        placeService.managePlaceAccessPoints(newPlace.scId!!, ManagePlaceAccessPointsRequest(listOf(accessPointId), emptyList())),

                        {
                            completionSave(null)
                        },
                        {
                            completionSave(it)

                        }

                    )

                }

            } else {

                // Clearing the place detaches the access point from the old one when there was
                // one.
                if (oldPlace != null) {
                    saveOldPlace(oldPlace, completionSave)
                } else {
                    completionSave(null)
                }
            }
        } else {
            completionSave(null)
        }
    }

    open fun saveAccessPoint(willSaveComponentsAndDetails: Boolean = false, completion: (Throwable?) -> Unit) {
        // The site or place is saved first, then the access point; any error stops the chain. Components and details
        // are saved only when requested and the access point is editable.
        saveSiteOrPlace(SaveAccessPointCompletion({
            if (it != null) {
                completion(it)
            } else if (willSaveComponentsAndDetails && isAccessPointEditable()) {
                saveAccessPointComponentsAndDetails(completion)
            } else {
                completion(null)
            }
        }, this, willSaveComponentsAndDetails))
    }

    open fun saveAccessPointComponentsAndDetails(completion: (Throwable?) -> Unit) {
        if (AvailableFeaturesChecker.isInstallerMode()) {

            componentsAndDetailsViewModel.saveFields { error ->

                componentsAndDetailsViewModel.replaceComponents(

                    {

                        // The saveFields error is carried past a successful replace and reported
                        // only after the item is re-applied to the components view model.
                        componentsAndDetailsViewModel.setAccessPoint(item) {
                            completion(error)
                        }
                    },
                    { accessPointId ->

                        componentsAndDetailsViewModel.setAccessPoint(item) {
                            onComponentsReplaced?.invoke(accessPointId)
                            completion(error)
                        }

                    },
                    {

                        completion(it)

                    }
                )
            }
        } else {

            // Outside installer mode no fields are saved; components are replaced and the item is
            // re-applied.
            componentsAndDetailsViewModel.replaceComponents(
                {

                    componentsAndDetailsViewModel.setAccessPoint(item) {
                        completion(null)
                    }
                },
                { accessPointId ->

                    componentsAndDetailsViewModel.setAccessPoint(item) {
                        onComponentsReplaced?.invoke(accessPointId)
                    }

                },
                {
                    completion(it)

                }
            )
        }
    }

    private fun saveOldPlace(oldPlace: Place, completionSave: (Throwable?) -> Unit) {
        val accessPointId = item.scId
        // The access point id goes in the second list, the mirror of the attach call in savePlace.
        // A missing place id or access point id is reported as an error.
        oldPlace.scId?.let { oldPlaceId ->
            if (accessPointId != null) {

                handleCall(
                    placeService.managePlaceAccessPoints(oldPlaceId, ManagePlaceAccessPointsRequest(emptyList(), listOf(accessPointId))),
                    {
                        completionSave(null)
                    },
                    {
                        completionSave(it)
                    })

            } else {
                completionSave(Throwable())
            }
        } ?: completionSave(Throwable())
    }

    open fun saveDeviceTimeZone(deviceId: String?, completion: (Throwable?) -> Unit) {
        // Outside installation there is nothing to save and the step succeeds.
        if (!isInstallation) {
            completion(null)
        } else {
            if (deviceId == null) {
                completion(Throwable())
            } else {
                // The time zone id is null when no time zone is chosen; on success, item.device is
                // replaced by the device returned.
                val request = DeviceRequest.Builder().id(deviceId).timezone(deviceTimeZone?.id).build()

                handleCall(
                    deviceService.updateDevice(deviceId, request!!),
                    {
                        item.device = (it as DeviceResponse).item.toDevice()
                        completion(null)

                    },
                    {
                        completion(it)
                    }

                )
            }
        }
    }

    // Keeps only the first type for each description, after sorting by description.
    private fun reloadTypesRemovingDuplicates() {

        // Types without a description map to "", so they collapse to one entry. Because sortedBy
        // is stable, ties keep their earlier order; for example, A("X"), B("X"), C(no description)
        // becomes C, A.
        types = types
            .map { type ->
                Pair(
                    AccessPoint.getDescription(type) ?: "",
                    type
                )
            }
            .sortedBy { it.first }
            .fold(
                mutableListOf<String>() to mutableListOf<AccessPointTypeDTO>()
            ) { acc, (description, type) ->
                if (!acc.first.contains(description)) {
                    acc.first.add(description)
                    acc.second.add(type)
                }
                acc
            }.second
    }
    // endregion

    // region reloaders
    fun reloadBoxForms(notifyEditTexts: Boolean = true) {
        // Notifies every bindable derived from item and the selections. notifyEditTexts = false
        // leaves text fields alone, and the reload cascades to componentsAndDetailsViewModel.
        notifyPropertyChanged(BR.allFormBoxesOkay)
        notifyPropertyChanged(BR.siteFormBoxInError)
        notifyPropertyChanged(BR.siteFormBoxOkay)
        notifyPropertyChanged(BR.siteFormBoxTitle)
        notifyPropertyChanged(BR.site)
        notifyPropertyChanged(BR.siteAddress)
        notifyPropertyChanged(BR.client)
        notifyPropertyChanged(BR.placeFormBoxInError)
        notifyPropertyChanged(BR.placeFormBoxOkay)
        notifyPropertyChanged(BR.placeFormBoxTitle)
        notifyPropertyChanged(BR.place)
        notifyPropertyChanged(BR.accessPointFormBoxEnabled)
        notifyPropertyChanged(BR.accessPointFormBoxSavable)
        notifyPropertyChanged(BR.accessPointFormBoxInError)
        notifyPropertyChanged(BR.accessPointFormBoxOkay)
        notifyPropertyChanged(BR.accessPointFormBoxTitle)
        notifyPropertyChanged(BR.accessPoint)
        notifyPropertyChanged(BR.useSameAddress)
        notifyPropertyChanged(BR.useSameAddressVisible)
        notifyPropertyChanged(BR.address)

        notifyNonSmartSpinnerChanges()
        notifyPropertyChanged(BR.firmwareVisible)
        notifyPropertyChanged(BR.firmwareSelectedPosition)
        notifyPropertyChanged(BR.typeSelectedPosition)
        notifyPropertyChanged(BR.otherTypeVisible)
        notifyPropertyChanged(BR.categorySelectedPosition)
        notifyPropertyChanged(BR.typologySelectedPosition)
        if (notifyEditTexts) {
            notifyPropertyChanged(BR.siteName)
            notifyPropertyChanged(BR.siteDescription)
            notifyPropertyChanged(BR.accessPointName)
            notifyPropertyChanged(BR.accessPointOtherType)
        }
        componentsAndDetailsViewModel.reloadBoxForms()
    }

    private fun notifyNonSmartSpinnerChanges() {
        // The visibility of these spinners depends on the mode and the category, so they are
        // refreshed together.
        notifyPropertyChanged(BR.categoryVisible)
        notifyPropertyChanged(BR.typologyVisible)
        notifyPropertyChanged(BR.typeVisible)
    }
    // endregion

    // region site

    @get:Bindable
    val siteFormBoxTitle: String?
        get() {
            // Empty until the site has a name.
            return item.site?.name
        }

    @get:Bindable
    val isSiteFormBoxInError: Boolean
        get() {
            // In error when the site is not filled in or the client fails validation.
            return !isSiteValid() || !isClientValid()
        }

    @get:Bindable
    val isSiteFormBoxOkay: Boolean
        get() {
            // || binds looser than &&. The site must be saved, and the client must be either a
            // placeholder or saved; only then does the edit checker decide.
            return if (item.site?.scId == null || item.site?.client?.onlyCreated != true && item.site?.client?.scId == null) {
                false
            } else {
                didEditCheckerSite.notEdited()
            }
        }

    // endregion

    // region place

    @get:Bindable
    val isPlaceFormBoxInError: Boolean
        get() = false

    @get:Bindable
    val placeFormBoxTitle: String?
        get() = item.place?.name

    @get:Bindable
    val isPlaceFormBoxOkay: Boolean
        get() {
            // Okay only while the place checker has seen no edits.
            return didEditCheckerPlace.notEdited()
        }

    // endregion

    // region accesspoint

    @get:Bindable
    val accessPointFormBoxTitle: String?
        get() = item.name


    @get:Bindable
    val isAccessPointFormBoxEnabled: Boolean
        get() = !isSiteFormBoxInError || item.scId != null


    @get:Bindable
    val isAccessPointFormBoxSavable: Boolean
        get() = isAccessPointEditable() || isCheckDistanceVisible()


    @get:Bindable
    val isAccessPointFormBoxInError: Boolean
        get() {
            if (!item.isFilledIn(useSameAddress)) {
                return true
            }

            if (isTypeVisible && isEditTypeAllowed()) {
                // Stricter than isValid: a non-smart item also needs both a category and a
                // typology.
                if (!isSmart && (category == null || typology == null)) {
                    return true
                }
                if (type == null && item.otherType == null) {
                    return true
                }
            }

            return false
        }

    @get:Bindable
    val isAccessPointFormBoxOkay: Boolean
        get() = item.scId != null && didEditCheckerAccessPoint.notEdited()

    // endregion

    // region share related

    @get:Bindable
    val isAllFormBoxesOkay: Boolean
        get() = if (isSiteVisible) isSiteFormBoxOkay && isAccessPointFormBoxOkay && componentsAndDetailsViewModel.isAccessPointComponentsFormBoxOkay
                && componentsAndDetailsViewModel.isAccessPointDetailsFormBoxOkay
        else isPlaceFormBoxOkay && isAccessPointFormBoxOkay

    // endregion

    // region timeZone

    val deviceSelectedTimeZone: Int?
        get() = deviceTimeZone?.let { timeZones.indexOf(deviceTimeZone) }

    // endregion
}

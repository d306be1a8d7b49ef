/*
 * Supplies the four access-point status counters (online, offline, non-smart, in error) and a
 * cached catalogue of access point types for category, typology and configuration pickers.
 * update() starts four statistics requests through handleCall, and each success feeds an
 * updateNthCount override that stores the value in the base class and notifies the matching
 * bindable property. getAccessPointTypes loads smart types, deduplicates and sorts them, then
 * chains to the non-smart request, and only after that request ends does it call the listener.
 * category and typology are set from outside and act as filters for the picker queries.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints

import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.StatisticsServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.dorrodor.BR
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toTypologyType
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listview.common.CountersViewModel
import com.dorrodor.utils.handleCall

open class AccessPointCountersViewModel : CountersViewModel() {

    /**
     * Each counter is changed only by its own success callback, so one failing request leaves the
     * other three untouched.
     */
    override fun update() {
        updateOnlineCounts()
        updateOfflineCount()
        updateNonSmartCount()
        updateInErrorCount()
    }

    override fun getFirstCountDescriptionLabel(context: Context): String {
        return JWLocalizer.get(com.dorrodor.R.string.accessPoint_status_online, context)
    }

    override fun getSecondCountDescriptionLabel(context: Context): String {
        return JWLocalizer.get(com.dorrodor.R.string.accessPoint_status_offline, context)
    }

    override fun getThirdCountDescriptionLabel(context: Context): String {
        return JWLocalizer.get(com.dorrodor.R.string.accessPoint_status_nonSmart, context)
    }

    override fun getFourthCountDescriptionLabel(context: Context): String {
        return JWLocalizer.get(com.dorrodor.R.string.accessPoint_status_error, context)
    }

    override fun updateFirstCount(count: Int?) {
        // super runs first so that the value is already stored when the notification makes the
        // binding read onlineCount again.
        super.updateFirstCount(count)
        notifyPropertyChanged(BR.onlineCount)
    }

    override fun updateSecondCount(count: Int?) {
        super.updateSecondCount(count)
        notifyPropertyChanged(BR.offlineCount)
    }

    override fun updateThirdCount(count: Int?) {
        super.updateThirdCount(count)
        notifyPropertyChanged(BR.nonSmartCount)
    }

    override fun updateFourthCount(count: Int?) {
        super.updateFourthCount(count)
        notifyPropertyChanged(BR.inErrorCount)
    }

    /**
     * Not stored: each read asks the base class for the first count's label, so the view refreshes
     * only when BR.onlineCount is notified.
     */
    @get:Bindable
    val onlineCount: String?
        get() = getFirstCountLabel()

    @get:Bindable
    val offlineCount: String?
        get() = getSecondCountLabel()

    @get:Bindable
    val nonSmartCount: String?
        get() = getThirdCountLabel()

    @get:Bindable
    val inErrorCount: String?
        get() = getFourthCountLabel()

    private fun updateOnlineCounts() {
        handleCall(
            statisticService.getCountOnlineAutomations(),
            { updateFirstCount(it.item) },
        )
    }

    private fun updateOfflineCount() {
        handleCall(
            statisticService.getCountOfflineAutomations(),
            { updateSecondCount(it.item) },
        )
    }

    private fun updateNonSmartCount() {
        handleCall(
            statisticService.getCountNonSmartAutomations(),
            { updateThirdCount(it.item) },
        )
    }

    private fun updateInErrorCount() {
        handleCall(
            statisticService.getCountAutomationsInError(),
            { updateFourthCount(it.item) },
        )
    }

    /**
     * Obtained once per view model and shared by the four counter requests.
     */
    internal val statisticService: StatisticsServiceDao = JWServicesFactory.AccessAutomation.getStatisticsService()

    /**
     * Smart types come first, with the non-smart types appended after them; an empty list is what
     * marks the cache as not loaded.
     */
    private var accessPointTypes = mutableListOf<AccessPointTypeDTO>()

    var category: AccessPoint.Category? = null

    var typology: AccessPoint.Typology? = null

    /**
     * If both requests return nothing, this stays false and the next getAccessPointTypes call
     * requests everything again.
     */
    fun areAccessPointTypesLoaded(): Boolean {
        return accessPointTypes.isNotEmpty()
    }

    fun getAccessPointTypes(listener: () -> Unit) {
        // On a cache hit the listener runs at once; otherwise it runs after the non-smart request,
        // whether that request succeeds or fails.
        if (areAccessPointTypesLoaded()) {
            listener()
            return
        }

        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService().getAccessPointTypes(),
            { getNonDorroDorPointTypesResponse ->
                val dorroDorPointTypesMap = mutableMapOf<String, AccessPointTypeDTO>()

                for (dorroDorPointType in getNonDorroDorPointTypesResponse.items) {
                    // Every returned type is marked smart before the category and typology checks
                    // run.
                    dorroDorPointType.isSmart = true

                    // NOTE: we exclude access points without the category and typology
                    dorroDorPointType.category ?: continue
                    dorroDorPointType.typology ?: continue

                    // Types with the same board type and configuration share a key, so the later
                    // one overwrites the earlier one.
                    val key = "${dorroDorPointType.boardType}${dorroDorPointType.configuration}"
                    dorroDorPointTypesMap[key] = dorroDorPointType
                }

                // mutableMapOf keeps insertion order, so values follow the order in which each key
                // first appeared.
                val dorroDorPointTypes = dorroDorPointTypesMap.values.toList()

                // Keep only the first access point type for each description
                val uniqueAccessPointTypesHashset: HashSet<String?> = HashSet()
                val uniqueAccessPointTypesList = mutableListOf<AccessPointTypeDTO>()

                for (accessPointType in dorroDorPointTypes) {
                    val description = AccessPoint.getDescription(accessPointType)

                    // add returns false for a description already seen; a null description counts
                    // as one value, so only the first such type is kept.
                    if (uniqueAccessPointTypesHashset.add(description)) {
                        uniqueAccessPointTypesList.add(accessPointType)
                    }
                }

                // sortedBy puts null descriptions first. This replaces the list, so a reload
                // starts fresh before the non-smart types are appended.
                accessPointTypes = uniqueAccessPointTypesList
                    .sortedBy { AccessPoint.getDescription(it) }
                    .toMutableList()

                getNonDorroDorPointTypes(listener)
            },
            {
                // A failed smart request still loads the non-smart types, so the cache can hold
                // only non-smart entries.
                getNonDorroDorPointTypes(listener)
            },
        )
    }

    private fun getNonDorroDorPointTypes(listener: () -> Unit) {
        // NOTE: this API is used to get non-smart AccessAutomations
        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService().getNonSmartTypes(
                null,
                null,
            ),
            { getNonDorroDorPointTypesResponse ->
                for (nonDorroDorPointType in getNonDorroDorPointTypesResponse.items) {
                    nonDorroDorPointType.isSmart = false
                }

                val nonSmartAddedAccessPointTypes = getNonDorroDorPointTypesResponse.items.toList()
                    .sortedBy { AccessPoint.getDescription(it) }

                // Non-smart types are neither deduplicated nor checked for category, and they
                // follow the sorted smart block.
                accessPointTypes.addAll(nonSmartAddedAccessPointTypes)

                listener()
            },
            {
                // The listener still runs, with whatever smart types were already loaded.
                listener()
            },
        )
    }

    fun getTypologies(): Array<AccessPoint.Typology> {
        // With a category, this gives the distinct typologies of cached types in that category, in
        // list order. Without one, it gives every enum value, whether or not anything is cached.
        if (category != null) {
            return accessPointTypes
                .filter { it.category?.toCategoryType() == category }
                .map { it.typology?.toTypologyType() }
                .distinct()
                .filterNotNull()
                .toTypedArray()
        }

        return AccessPoint.Typology.values()
    }

    fun getTypologyDescription(context: Context?, position: Int): String {
        // position must index the same getTypologies() result the picker shows; changing category
        // in between shifts the indices.
        return JWLocalizer.get(getTypologies()[position].labelResId, context)
    }

    fun getConfigurations(): List<AccessPointTypeDTO> {
        // The typology filter applies only when a category is set; with no category the whole
        // cache is returned.
        if (category != null) {
            var filteredAccessPointTypes = accessPointTypes.filter { it.category?.toCategoryType() == category }

            if (typology != null) {
                filteredAccessPointTypes = filteredAccessPointTypes.filter { it.typology?.toTypologyType() == typology }
            }

            return filteredAccessPointTypes
        }

        return accessPointTypes
    }

    fun getConfigurationDescription(position: Int): String {
        // position indexes the current filtered list, and a type with no description yields an
        // empty label.
        val configuration = getConfigurations()[position]

        return AccessPoint.getDescription(configuration) ?: ""
    }
}

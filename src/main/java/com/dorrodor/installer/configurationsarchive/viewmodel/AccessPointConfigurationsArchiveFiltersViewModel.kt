package com.dorrodor.installer.configurationsarchive.viewmodel

import android.content.Context

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypeResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toTypologyType
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.utils.handleCall

/**
 * View model class containing filter logic for smart access point configuration archive filters.
 *
 * @property typesLoadedListener Listener to be notified when the access point types have been loaded from the server.
 * @property category Filtered category.
 * @property typology Filtered typology.
 */
class AccessPointConfigurationsArchiveFiltersViewModel(private val typesLoadedListener: (List<AccessPointTypeDTO>) -> Unit) : ModelFiltersViewModel<AccessPointConfiguration>() {

    var category: AccessPoint.Category? = null
    var typology: AccessPoint.Typology? = null

    /**
     * Empty until a load succeeds, so before that every configuration lookup returns an empty
     * list.
     */
    private var accessPointTypes: MutableList<AccessPointTypeDTO> = mutableListOf()

    /**
     * Loads up the smart access point types from the server.
     */
    override fun update() {
        // The failure callback is empty, so a failed load leaves the current list in place and
        // does not call the listener.
        JWServicesFactory.AccessAutomation.accessPointService.accessPointTypes.handleCall(::handleLoadedAccessPointTypes, {})
    }

    /**
     * Gets the available smart access point typologies.
     * Filtered by the currently selected category, if any.
     *
     * @return List of available typologies.
     */
    fun getTypologies(): Array<AccessPoint.Typology> {
        // With no category, every typology is offered, whether or not any loaded type has it.
        return category?.let { category ->
            accessPointTypes
                .filter { it.category?.toCategoryType() == category }
                .map { it.typology?.toTypologyType() }
                .distinct()
                .filterNotNull()
                .toTypedArray()
        } ?: AccessPoint.Typology.values()
    }

    /**
     * Gets the localized description of the requested typology, for the specified position
     * in the list returned by [getTypologies].
     *
     * @param context Context to generate the localized version of the description in (same as UI).
     * @param position Position of the requested typology.
     *
     * @return Localized version of the requested typology.
     */
    fun getTypologyDescription(context: Context, position: Int): String {
        // Position indexes the current result of getTypologies(), which shifts whenever category
        // changes or types reload.
        return JWLocalizer.get(getTypologies()[position].labelResId, context)
    }

    /**
     * Gets the available smart access point configurations.
     * Filtered by currently selected category and typology, if any.
     *
     * @return List of available access point configurations.
     */
    fun getConfigurations(): List<AccessPointTypeDTO> {
        // Typology only narrows the result when a category is also set; a typology alone is
        // ignored.
        return category?.let { category ->
            accessPointTypes.filter { it.category?.toCategoryType() == category }.let {
                typology?.let { typology ->
                    it.filter { it.typology?.toTypologyType() == typology }
                } ?: it
            }
        } ?: accessPointTypes
    }

    /**
     * Gets the textual description of the requested access point configuration,
     * for the specified position in the list returned by [getConfigurations].
     *
     * @param position Position of the requested access point configuration.
     *
     * @return Textual description of the requested access point configuration.
     */
    fun getConfigurationDescription(position: Int): String {
        // Position must match the current getConfigurations() order; an out-of-range index throws.
        val accessPoint = getConfigurations()[position]
        return AccessPoint.Companion.getDescription(accessPoint) ?: ""
    }

    /**
     * Parses the retrieved access point types list.
     */
    private fun handleLoadedAccessPointTypes(response: AccessPointTypeResponse) {
        // Types sharing board type and configuration collapse into the last one received
        accessPointTypes = response.items.onEach {
            // Every received item is flagged, including those dropped by the filter below.
            it.isSmart = true
        }.filter {
            // Items missing either part are dropped before the two are joined into a key.
            it.boardType != null && it.configuration != null
        }.associateBy {
            it.boardType + it.configuration
        }.values.toList().distinctBy {
            // Among items with the same description, the first one is kept.
            AccessPoint.Companion.getDescription(it)
        }.sortedBy {
            // Sorting by description fixes the order that position-based lookups rely on.
            AccessPoint.Companion.getDescription(it)
        }.toMutableList()
        typesLoadedListener(accessPointTypes)
    }

    /**
     * Generates the access point's textual description.
     *
     * @return Textual description of this access point.
     */
    private fun AccessPointTypeDTO.getDescription(): String {
        return AccessPoint.Companion.getDescription(boardType, configuration) ?: ""
    }
}

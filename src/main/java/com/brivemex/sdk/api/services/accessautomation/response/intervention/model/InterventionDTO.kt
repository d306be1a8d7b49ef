/*
 * Holds an installer's intervention report as mutable properties. Most are nullable, while the
 * flags, the component list and the travel dates get non-null defaults. Each component is a
 * `ComponentDTO`, built either from an id, an action and a type, or from a component the server
 * recognized. The second form copies that component's serial number, model, brand, id and
 * recognized type id. The nested enums define the allowed types, statuses and component actions.
 */
package com.brivemex.sdk.api.services.accessautomation.response.intervention.model

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import java.io.Serializable

/**
 * An installer's report of work on an access point.
 */
class InterventionDTO : Serializable {
    var id: String? = null
    var progressiveId: Int? = null
    var maintainer: UserDTO? = null
    var customer: String? = null
    var accessPoint: AccessPointDetailsDTO? = null
    var dateBegin: String? = null
    var dateEnd: String? = null
    var interventionType: InterventionType? = null
    /**
     * Starts false, like `customerPresent` and `customerTraining`, so unset flags read as false
     * rather than null.
     */
    var warrantyStatus: Boolean = false
    /**
     * A listed InstallationStatus name, or the installer's own words.
     */
    var installationStatusBefore: String? = null
    /**
     * Like `installationStatusBefore`, this is a plain `String`, so it can hold text that is not
     * an `InstallationStatus` name.
     */
    var installationStatusAfter: String? = null
    var customerPresent: Boolean = false
    var failuresAnomalies: String? = null
    var report: String? = null
    var notes: String? = null
    /**
     * Starts as an empty list, so iterating a fresh report needs no null check.
     */
    var components: List<ComponentDTO> = listOf()
    var customerTraining: Boolean = false
    var interventionStatus: InterventionStatus? = null
    /**
     * Both travel properties start as a `TravelDateDTO` whose two ends are null, so a new report
     * already has travel objects to fill in.
     */
    var travelOutward: TravelDateDTO = TravelDateDTO()
    var travelReturn: TravelDateDTO = TravelDateDTO()
    var draft: Boolean? = null
    var pending: Boolean? = null

    enum class InterventionType {
        INSTALLATION,
        MAINTENANCE,
        REPAIR,
        INSPECTION
    }

    /**
     * No property here has this type; the status properties store its names as strings.
     */
    enum class InstallationStatus {
        WORKING,
        STOPPED_BLOCKED
    }

    enum class InterventionStatus {
        OPEN,
        CLOSED
    }

    /**
     * Records whether a `ComponentDTO` was put in or taken out during the intervention.
     */
    enum class ComponentInterventionType {
        INSERTED,
        REMOVED
    }

    class TravelDateDTO(var begin: String? = null, var end: String? = null) : Serializable {
        /**
         * True once both ends of the travel are set.
         */
        fun isDateEmpty(): Boolean = begin != null && end != null
    }

    /**
     * A component the intervention put in or took out.
     */
    data class ComponentDTO(
        var serialNumber: String?,
        var model: String?,
        var brand: String?,
        var type: AccessPointComponentDTO.Type?,
        var notes: String?,
        var id: String?,
        var active: Boolean?,
        var action: ComponentInterventionType?,
        var recognizedComponentTypeId: String? = null
    ) : Serializable {
        /**
         * Builds an entry known only by id, action and type; the other fields are null. For
         * example, `ComponentDTO("c1", REMOVED, MOTOR)` gives id c1, action `REMOVED` and type
         * `MOTOR`, with a null serial number.
         */
        constructor(id: String?, action: ComponentInterventionType?, type: AccessPointComponentDTO.Type?) :
            this(null, null, null, type, null, id, null, action)

        /**
         * A component as the server recognized it from its code.
         */
        constructor(component: AccessPointComponentWithRecognizedTypeDTO, type: AccessPointComponentDTO.Type?, action: ComponentInterventionType?) :
            this(component.serialNumber, component.model, component.brand, type, null, component.id, null, action, component.recognizedComponentType?.id)
    }
}

package com.dorrodor.business.model.intervention

import com.brivemex.sdk.api.services.accessautomation.request.intervantion.InterventionRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.business.model.user.User
import java.io.Serializable

/**
 * An installer's intervention on an access point: its type, the times of the trips and of the
 * work, the state of the installation before and after, and the components put in or taken out.
 * An installation state the lists don't offer is kept as free text in the custom fields.
 */
class Intervention(
    var id: String? = null,
    var progressiveId: Int? = null,
    var maintainer: User? = null,
    var customer: String? = null,
    var accessPoint: AccessPointDetailsDTO? = null,
    var dateBegin: String? = null,
    var dateEnd: String? = null,
    var interventionType: InterventionDTO.InterventionType? = null,
    var warrantyStatus: Boolean = false,
    var installationStatusBefore: InterventionDTO.InstallationStatus? = null,
    var installationStatusAfter: InterventionDTO.InstallationStatus? = null,
    var customInstallationStatusBefore: String? = null,
    var customInstallationStatusAfter: String? = null,
    var customerPresent: Boolean = false,
    var failuresAnomalies: String? = null,
    var report: String? = null,
    var notes: String? = null,
    val components: ArrayList<InterventionDTO.ComponentDTO> = arrayListOf(),
    var customerTraining: Boolean = false,
    var interventionStatus: InterventionDTO.InterventionStatus? = null,
    var travelOutward: InterventionDTO.TravelDateDTO = InterventionDTO.TravelDateDTO(),
    var travelReturn: InterventionDTO.TravelDateDTO = InterventionDTO.TravelDateDTO(),
    var isDraft: Boolean = false,
    var isPending: Boolean = false
) : Serializable {

    /** True once the work's start and end are both filled in, as confirming requires. */
    fun isDateEmpty(): Boolean = !dateBegin.isNullOrEmpty() && !dateEnd.isNullOrEmpty()

    /**
     * The request that saves this intervention. It shares the components list, so what the
     * caller puts in it afterwards is sent too. A custom installation state is sent in place of
     * the listed one.
     */
    fun toRequest(maintainerId: String, accessPointId: String): InterventionRequest = InterventionRequest(
        id = id,
        maintainer = maintainerId,
        customer = customer,
        accessPoint = accessPointId,
        dateBegin = dateBegin,
        dateEnd = dateEnd,
        interventionType = interventionType,
        warrantyStatus = warrantyStatus,
        installationStatusBefore = installationStatusBefore?.name ?: customInstallationStatusBefore,
        installationStatusAfter = installationStatusAfter?.name ?: customInstallationStatusAfter,
        customerPresent = customerPresent,
        failuresAnomalies = failuresAnomalies,
        report = report,
        notes = notes,
        components = components,
        customerTraining = customerTraining,
        interventionStatus = interventionStatus,
        travelOutward = travelOutward,
        travelReturn = travelReturn,
        draft = isDraft,
        pending = isPending,
    )
}

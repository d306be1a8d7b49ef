package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.business.model.intervention.Intervention

/**
 * An installation state that is not one of the listed ones comes back as the installer's own
 * text, and is kept as the custom state.
 */
fun InterventionDTO.toIntervention(): Intervention = Intervention(
    id = id,
    progressiveId = progressiveId,
    maintainer = maintainer?.toUser(),
    customer = customer,
    accessPoint = accessPoint,
    dateBegin = dateBegin,
    dateEnd = dateEnd,
    interventionType = interventionType,
    warrantyStatus = warrantyStatus,
    installationStatusBefore = enumOrNull<InterventionDTO.InstallationStatus>(installationStatusBefore),
    installationStatusAfter = enumOrNull<InterventionDTO.InstallationStatus>(installationStatusAfter),
    customInstallationStatusBefore = installationStatusBefore.takeIf { enumOrNull<InterventionDTO.InstallationStatus>(it) == null },
    customInstallationStatusAfter = installationStatusAfter.takeIf { enumOrNull<InterventionDTO.InstallationStatus>(it) == null },
    customerPresent = customerPresent,
    failuresAnomalies = failuresAnomalies,
    report = report,
    notes = notes,
    components = ArrayList(components),
    customerTraining = customerTraining,
    interventionStatus = interventionStatus,
    travelOutward = travelOutward,
    travelReturn = travelReturn,
    isDraft = draft ?: false,
    isPending = pending ?: false,
)

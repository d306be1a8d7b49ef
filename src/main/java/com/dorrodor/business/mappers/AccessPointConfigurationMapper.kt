package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointConfigurationDTO
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration

/**
 * An archived configuration of an access point, with the values it gives each parameter. The
 * access point's name and the site and client come from the snapshot taken when it was saved.
 */
fun AccessPointConfigurationDTO.toAccessPointConfiguration(): AccessPointConfiguration = AccessPointConfiguration(
    scId = id,
    name = name,
    accessPointName = snapshot?.accessPointName ?: accessPointName,
    accessPointScId = accessPointId,
    amIReadOnly = amIReadOnly ?: false,
    accessPointCategory = accessPointType?.category?.toCategoryType(),
    accessPointTypology = accessPointType?.typology?.toTypologyType(),
    accessPointBoardType = accessPointType?.boardType,
    accessPointBoardConfiguration = accessPointType?.configuration,
    accessPointFirmware = accessPointType?.firmware,
    date = date.toDateTime(),
    siteName = snapshot?.site,
    clientFullName = snapshot?.clientName?.let {
        listOfNotNull(it.referentName, it.referentLastName).joinToString(" ").ifBlank { null }
    },
    parameters = parameters.orEmpty().mapNotNull { configured ->
        configured.parameter?.toAccessPointParameter(accessPointType?.boardType, accessPointType?.firmware, accessPointType?.configuration)
            ?.also { it.value = configured.value }
    },
)

package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointPostInstallationFieldDTO
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField

/** The field, empty, for the motor at motorIndex (null for a field of the access point itself). */
fun AccessPointPostInstallationFieldDTO.toAccessPointPostInstallationField(motorIndex: Int?): AccessPointPostInstallationField =
    AccessPointPostInstallationField(name, description, isRequired == true, type, measurementOptions, motorIndex)

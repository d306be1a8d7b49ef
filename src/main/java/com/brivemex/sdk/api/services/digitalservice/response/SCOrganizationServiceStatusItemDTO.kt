/*
 * Carries the status, substatus, purchase, activation, expiry and grace-end dates and owner of one
 * organization service; dates stay as unparsed strings.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import java.io.Serializable

/**
 * Gson reads the JSON key "owner" into ownerId; every field defaults to null, so a no-argument
 * construction is possible.
 */
data class SCOrganizationServiceStatusItemDTO(
    var status: ServiceStatusDTO? = null,
    var substatus: ServiceSubStatusDTO? = null,
    var purchaseDate: String? = null,
    var activationDate: String? = null,
    var expiringDate: String? = null,
    var graceTimeEndDate: String? = null,

    @SerializedName("owner")
    var ownerId: String? = null

) : IdDTO(), Serializable

/*
 * Immutable record of one access point's details, returned inside a radio transmitter search
 * result and Serializable for Java serialization.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import java.io.Serializable

/**
 * Only accessPointId, online and isSmart are non-null; every other field may be absent.
 */
data class RTXAutomationDataDTO(
    val accessPointId: String,
    val typology: AccessPointDTO.Typology?,
    val category: AccessPointDTO.Category?,
    val configuration: String?,
    val clientName: String?,
    val siteName: String?,
    val clientEmail: String?,
    val clientPhoneNumber: String?,
    val address: String?,
    val online: Boolean,
    val isSmart: Boolean,
    val apName: String?,
    val radioType: RadioTypeDTO?
): Serializable

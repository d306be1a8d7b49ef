package com.brivemex.common.whitelabel.model.feature

import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureAttributesDTO
import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureDTO

/**
 * The white-label feature with the same name, or null for a key the app doesn't know.
 */
fun AvailableFeatureDTO.Key.toWLFeatureKey(): WLFeature.Key? =
    WLFeature.Key.values().firstOrNull { it.name == name }

fun AvailableFeatureAttributesDTO.toWLFeatureAttributes(): WLFeatureAttributes {
    val dto = this
    return WLFeatureAttributes().apply {
        allParkings = dto.allParkings == true
        parkings = dto.parkings?.map { parkingDTO ->
            WLFeatureParking().apply {
                id = parkingDTO.id
                installationCode = parkingDTO.installationCode
            }
        }?.toTypedArray()
    }
}

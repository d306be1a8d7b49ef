package com.dorrodor.business.model.geoip

import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.services.accessautomation.response.geoip.GeoIpDTO

/**
 * Where the geo-IP lookup places the user. The region comes as a geo-IP region ("EU", "AM" for the
 * Americas, served from the US region, "OC") or as a region's name. Null when the country or the
 * region is missing or unknown: the caller treats that as a failed lookup.
 */
fun GeoIpDTO.toBusiness(): GeoIpInfo? {
    val country = country?.takeIf { it.isNotBlank() } ?: return null
    val region = when (region?.uppercase()) {
        null -> null
        "EU" -> JWSdkEnvironment.Region.EU
        "AM" -> JWSdkEnvironment.Region.US
        "OC" -> JWSdkEnvironment.Region.OCEANIA
        else -> JWSdkEnvironment.Region.values().firstOrNull { it.name == region.uppercase() }
    } ?: return null
    return GeoIpInfo(country, region)
}

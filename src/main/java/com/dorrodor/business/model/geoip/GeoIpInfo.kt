/*
 * Pairs a country configuration string with an SDK region, compared by value.
 */
package com.dorrodor.business.model.geoip

import com.brivemex.sdk.api.JWSdkEnvironment
import java.io.Serializable

data class GeoIpInfo(
    val countryConfig: String,
    val region: JWSdkEnvironment.Region
) : Serializable

/*
 * Immutable record of one login session where every field is nullable, with its platform type
 * reused from UserSession.
 */
package com.dorrodor.business.model.user

import org.joda.time.DateTime

class Session(
    val id: String?,
    val loginDate: DateTime?,
    val ip: String?,
    val appName: String?,
    val appVersion: String?,
    val os: String?,
    val browser: String?,
    val browserVersion: String?,
    val location: GeoIpLocation?,
    val platform: UserSession.Platform?
) {
    /**
     * Every location part may be null, and ll and range are Double lists with no enforced length.
     */
    class GeoIpLocation(
        val country: String?,
        val region: String?,
        val city: String?,
        val ll: List<Double>?,
        val range: List<Double>?
    )
}

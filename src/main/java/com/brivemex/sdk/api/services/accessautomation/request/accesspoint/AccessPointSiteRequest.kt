/*
 * Holds an id together with nullable siteId and site strings.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

class AccessPointSiteRequest(
    val id: String?,
    val siteId: String?,
    val site: String?
)

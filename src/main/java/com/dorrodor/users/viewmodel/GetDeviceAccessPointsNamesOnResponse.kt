/*
 * Turns an access point page response into a list of names, one per item, and passes null when the
 * page or its items are missing.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.business.mappers.toAccessPoint

internal class GetDeviceAccessPointsNamesOnResponse(private val completion: (dPs: List<String>?) -> Unit) :
    (AccessPointsResponse) -> Unit {

    override fun invoke(response: AccessPointsResponse) =
        completion(response.page?.items?.toDPs())
}

/**
 * Each element must be non-null or !! throws; a mapped access point without a name still gets an
 * entry, so three items always give three names.
 */
private fun Array<out AccessPointDTO?>.toDPs(): List<String>? =
    map { it!!.toAccessPoint().name ?: "" }

package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.business.mappers.toAccessPoint

internal class DeviceAccessPointsNamesCallback(
    private val completion: (accessPointsNames: List<String>?) -> Unit
) : (AccessPointsResponse) -> Unit {
    override fun invoke(response: AccessPointsResponse) {
        // A null page or item array yields null names. A null element throws on the !! assertion; a nameless one gives "".
        val accessPointsNames = (response.page?.items as Array<AccessPointDTO?>?)?.map { it!!.toAccessPoint().name.orEmpty() }
        completion(accessPointsNames)
    }
}

/*
 * Handles a successful access point details response: it marks the view model as replaceable, then
 * casts the response item to the common DTO, maps it to the business model and hands the result to
 * proceed.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint

private class AccessPointDetailsHandler(private val viewModel: ConfigureAccessPointViewModel, private val proceed: (accessPoint: AccessPoint?) -> Unit) : ((AccessPointDetailsResposne) -> Unit) {
    override operator fun invoke(response: AccessPointDetailsResposne) {
        // Set before proceed runs, so the flag is already true by the time the callback sees the
        // mapped access point.
        viewModel.replaceable = true

        val accessPoint = response.item as AccessPointCommonDTO
        proceed(accessPoint.toAccessPoint())
    }
}

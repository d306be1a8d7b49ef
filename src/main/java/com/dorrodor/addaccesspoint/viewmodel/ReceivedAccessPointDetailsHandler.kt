/*
 * Maps a successful access point details response to an AccessPoint and passes it to proceed.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class ReceivedAccessPointDetailsHandler(
    private val viewModel: ConfigureAccessPointForEnduserViewModel,
    private val proceed: (AccessPoint?) -> Unit
): (AccessPointDetailsResposne) -> Unit {
    override fun invoke(result: AccessPointDetailsResposne) {
        // This is set only on success and before proceed, and the error handler leaves it
        // unchanged.
        viewModel.replaceable = true
        proceed(result.item.toAccessPoint())
    }
}

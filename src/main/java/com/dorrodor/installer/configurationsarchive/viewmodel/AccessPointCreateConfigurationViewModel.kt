/*
 * Keeps an access point id and an editable name, and create() asks the access point service to
 * create a configuration from them, calling completion with null on success or with the error.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointCreateConfigurationRequest
import com.dorrodor.utils.handleCall

class AccessPointCreateConfigurationViewModel(val accessPointScId: String) {

    var selectedName = ""

    fun create(completion: (error: Throwable?) -> Unit) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.createAccessPointConfiguration(
                AccessPointCreateConfigurationRequest(accessPointScId, selectedName)
            ),
            { completion(null) },
            { error ->
                completion(error)
            }
        )
    }
}

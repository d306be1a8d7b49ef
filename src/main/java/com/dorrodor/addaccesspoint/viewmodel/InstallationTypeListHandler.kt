package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO

class InstallationTypeListHandler(private val proceed: (success: Boolean) -> Unit) : (List<*>) -> Unit {
    override fun invoke(responseList: List<*>) {
        // Every entry must be an access point type that the end user may install
        proceed(responseList.all { ((it as? ResponseItem<*>)?.item as? AccessPointTypeDTO)?.canEnduserInstall == true })
    }
}

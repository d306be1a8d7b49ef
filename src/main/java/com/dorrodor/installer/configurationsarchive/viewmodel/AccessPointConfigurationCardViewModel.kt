package com.dorrodor.installer.configurationsarchive.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

/**
 * A saved configuration's card: its name and the automation, site and client it was saved from.
 */
open class AccessPointConfigurationCardViewModel(item: AccessPointConfiguration) : CardViewModel<AccessPointConfiguration>(item) {

    fun getName(): String = item.name.orEmpty()

    fun getAccessPointName(): String = item.accessPointName.orEmpty()

    fun getSiteName(): String = item.siteName.orEmpty()

    fun getClientFullName(): String = item.clientFullName.orEmpty()
}

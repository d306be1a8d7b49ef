package com.dorrodor.installer.configurationsarchive.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.model.accesspoint.AccessPoint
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

    /**
     * The type of the automation the configuration was saved from: its board type and
     * configuration (e.g. "E124 2IN - 2OUT"), or the typology's label when the board is unknown.
     */
    fun getAccessPointType(context: Context?): String =
        if (item.accessPointBoardType != null || item.accessPointBoardConfiguration != null) {
            AccessPoint.getDescription(item.accessPointBoardType, item.accessPointBoardConfiguration).orEmpty()
        } else {
            item.accessPointTypology?.let { JWLocalizer.get(it.labelResId, context) }.orEmpty()
        }

    /** The day the configuration was saved, in the phone's date format; empty when unknown. */
    fun getLocalizerDate(context: Context?): String = item.date?.getLocalizedDate(context).orEmpty()
}

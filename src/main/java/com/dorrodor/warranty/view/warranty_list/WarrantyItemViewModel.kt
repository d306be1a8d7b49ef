/*
 * Turns an access point into the strings a warranty card shows. Each getter reads the item anew,
 * so the card reflects the item's current fields.
 */
package com.dorrodor.warranty.view.warranty_list

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

/**
 * An access point's warranty card: the automation, its site and client, the warranty start and
 * whether the warranty is closed.
 */
class WarrantyItemViewModel(private val context: Context?, item: AccessPoint) : CardViewModel<AccessPoint>(item) {

    val name: String
        get() = item.description.orEmpty()

    val site: String
        get() = item.site?.name.orEmpty()

    val client: String
        get() = item.site?.clientFullName.orEmpty()

    /**
     * Empty when there is no warranty date or it gives no DateTime. The date is formatted with the
     * given context, which can be null.
     */
    val warrantyDate: String
        get() = item.warrantyAP?.toDateTime()?.getLocalizedDate(context).orEmpty()

    /**
     * A null warrantyEnd counts as not ended, so statusLabel shows in progress.
     */
    val isEnded: Boolean
        get() = item.warrantyEnd == true

    val statusLabel: String
        get() = JWLocalizer.get(if (isEnded) R.string.common_label_COMPLETED else R.string.common_label_IN_PROGRESS, context)
}

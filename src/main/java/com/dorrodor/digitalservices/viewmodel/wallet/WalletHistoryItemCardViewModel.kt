/*
 * Wraps one WalletHistoryItem for data binding and turns its fields into display text, with no
 * setters and no state beyond the item. The two date getters take a Context because localizing the
 * date needs it.
 */
package com.dorrodor.digitalservices.viewmodel.wallet

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.digitalservice.WalletHistoryItem

class WalletHistoryItemCardViewModel(val item: WalletHistoryItem): BaseObservable() {
    fun getEventName(): String? {
        // The quantity is put in front only when it is positive. Quantity 3 with message "credits"
        // gives "3 credits". A null or zero quantity gives the message alone.
        return if(item.quantity != null && item.quantity!! > 0) "${item.quantity} ${item.message}" else item.message
    }

    fun getOperation(): String? {
        return item.message
    }

    fun getAutomation(): String? {
        return item.automationName
    }

    fun getAuthor(): String? {
        return item.user
    }

    fun getDate(context: Context): String? {
        return item.date?.toDateTime()?.getLocalizedDateTime(context)
    }

    fun getSource(): String {
        // Joins whichever of name and accessId are non-null with " - ". Both present gives "name -
        // id", one present gives that value alone, and both null gives an empty string.
        return arrayOf(
            item.source?.name,
            item.source?.accessId
        ).filterNotNull().joinToString(" - ")
    }

    fun getDestination(): String {
        return arrayOf(
            item.destination?.name,
            item.destination?.accessId
        ).filterNotNull().joinToString(" - ")
    }

    fun getQuantity(): String? {
        return item.quantity?.toString()
    }

    fun getExpiringDate(context: Context): String? {
        return item.expiringDate?.toDateTime()?.getLocalizedDateTime(context)
    }

    fun isPreviousStatusVisible(): Boolean {
        return item.oldStatus != null
    }

    fun getPreviousStatus(context: Context): String? {
        // With a null oldStatus the key ends right after the prefix. The status row is shown only
        // when isPreviousStatusVisible is true, which is tied to the same field.
        return JWLocalizer.get("common.label.auditLog.SERVICE_STATUS.${item.oldStatus ?: ""}", context)
    }
}

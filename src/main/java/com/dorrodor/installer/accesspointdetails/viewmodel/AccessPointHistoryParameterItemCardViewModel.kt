/*
 * Builds the texts of one parameter-history card: a localized message that fills in the
 * parameter's description and its new value, and a timestamp label with the change type appended.
 * Both strings are computed once at construction from the given context.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterHistoryItemDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import java.util.Locale

class AccessPointHistoryParameterItemCardViewModel(
        context: Context, private val historyItem: AccessPointParameterHistoryItemDTO, private val parameter: AccessPointParameter?) {

    /**
     * A null parameter gives the description "N/A" and, through getNewValueLabel, a null value.
     */
    val messageLabel = JWLocalizer.get(R.string.accessPoint_details_history_message, context,
            mapOf("description" to (parameter?.getLocalizedDescription(context) ?: "N/A"), "value" to getNewValueLabel(context)))

    /**
     * The result is the localized date-time followed by " (TYPE)", with the type looked up as
     * "common.label." plus its name and then uppercased. Either part missing drops it, and both
     * missing give an empty label.
     */
    private val timestampLabel = historyItem.timestamp?.toDateTime()?.getLocalizedDateTime(context).orEmpty() +
            historyItem.type?.let { " (${JWLocalizer.get("common.label.${it}", context).uppercase(Locale.ROOT)})" }.orEmpty()

    fun getTimestamp(): String {
        return timestampLabel
    }

    /**
     * newValue is parsed as a Double; a missing or non-numeric value passes null to the
     * parameter's lookup.
     */
    fun getNewValueLabel(context: Context): String? {
        return parameter?.getLocalizedDescriptionForValue(context, historyItem.newValue?.toDoubleOrNull())
    }
}

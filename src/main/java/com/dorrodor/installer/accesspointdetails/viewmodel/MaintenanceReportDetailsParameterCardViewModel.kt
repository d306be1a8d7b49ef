/*
 * Builds display strings for one parameter entry of a maintenance report. These are the
 * parameter's localized name, a history sentence and its index as text. All of them are computed
 * once, at construction, from the parameter that toAcessPointParameter maps the entry to.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.toAcessPointParameter
import com.dorrodor.business.model.accesspoint.MaintenanceReportDetail

class MaintenanceReportDetailsParameterCardViewModel(context: Context, private val item: MaintenanceReportDetail.Parameter) {

    val nameParameter: String = item.toAcessPointParameter().getLocalizedDescription(context)
    val descriptionHistory: String =
        item.let{ report -> item.toAcessPointParameter()
            .let{
                // Fills the oldValue and newValue keys of the template. Each value is converted to
                // Double first, and a null value is passed on as null.
                JWLocalizer.get(
                    R.string.maintenanceReport_details_message,
                    context,
                    mapOf(
                    "oldValue" to it.getLocalizedDescriptionForValue(context, report.oldValue?.toDouble()),
                    "newValue" to getNewValue(context)
                    )
                )
            }
        }
    val idx: String = item.idx.toString()

    /**
     * Maps the item again on each call, rather than reusing the mapping made for the fields above.
     */
    fun getNewValue(context: Context): String { return item.toAcessPointParameter().getLocalizedDescriptionForValue(context, item.newValue?.toDouble()) }

}

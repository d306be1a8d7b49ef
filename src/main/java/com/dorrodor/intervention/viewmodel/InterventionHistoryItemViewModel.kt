/*
 * Adapts one Intervention for a history list row, turning its fields into a color, localized
 * labels, date-times and a mapped access point. typeColor, typeLabel and accessPoint are computed
 * once at construction, while the timestamps, statusLabel and maintainer-column flag are
 * recomputed on each read.
 */
package com.dorrodor.intervention.viewmodel

import android.content.Context

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings

import org.joda.time.DateTime

class InterventionHistoryItemViewModel(val context: Context, val historyItem: Intervention) {

    val timestampBegin : DateTime? get() = historyItem.dateBegin?.toDateTime()

    val timestampEnd : DateTime? get() = historyItem.dateEnd?.toDateTime()

    /**
     * Without an intervention type, drafts and pending items are shown red and all others
     * transparent.
     */
    val typeColor: Int = SCUtils.getColorFromResID(context,
        historyItem.interventionType?.getColorResId()
            ?: if (historyItem.isDraft || historyItem.isPending) R.color.scRed else R.color.transparent)

    /**
     * Falls back to a draft or pending label when there is no type, with draft taking precedence.
     */
    val typeLabel: String? = historyItem.interventionType?.let { JWLocalizer.get(it.getLabelResId(), context) } ?: run {
        JWLocalizer.get(
            if      (historyItem.isDraft) R.string.common_label_interventions_draft
            else if (historyItem.isPending) R.string.common_label_pending
            else                                0, context) }

    val  maintainer             : User? get() { return historyItem.maintainer }

    val isMaintainerColumnVisible : Boolean get() {
        // Read from the stored user on every access, so it follows role changes; false when there
        // is no user or role.
        return Settings.get(context).user?.getCurrentRole()?.isOrganization() ?: false
    }

    val  accessPoint     : AccessPoint?       = historyItem.accessPoint?.toAccessPoint()
    fun  getIsDraft()    : String?            = JWLocalizer.get(if (historyItem.isDraft) R.string.generic_yes else R.string.generic_no, context)
    /**
     * Draft wins over pending; anything that is neither counts as completed.
     */
    val  statusLabel     : String             get() = JWLocalizer.get(if (historyItem.isDraft   ) R.string.common_label_interventions_draft
    else                                                                                        if (historyItem.isPending ) R.string.common_label_pending
    else                                                                                        R.string.common_label_COMPLETED, context)
}

/*
 * Builds the display text for one maintenance report card in a history list, all computed once in
 * `init`. The start and end times are localized first, because the sub-label text embeds them. The
 * sub-label and the state message are chosen from `finished` and from whether the report's
 * installer is the signed-in user. Tapping the card passes the report id to the listener.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import android.view.View
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.MaintenanceReport
import com.dorrodor.utils.Settings

class MaintenanceReportHistoryCardViewModel(
    context: Context,
    private val item: MaintenanceReport,
    listener: Listener
) {

    /**
     * Localized copies of the report times, filled in `init` before `subLabel` uses them; each is
     * null when the report has no such time.
     */
    private val startTime: String?
    private val endTime: String?

    val messageStateIntervetion: String
    val subLabel: String


    interface Listener {
        fun openDetailsMaintenanceReport(maintenanceReportId: String)
    }

    /**
     * When the report id is null the tap does nothing.
     */
    val openDetailListener = View.OnClickListener {
        item.id?.let {
            listener.openDetailsMaintenanceReport(it)
        }
    }

    init {
        startTime = item.startTime?.toDateTime()?.getLocalizedDateTime(context)
        endTime = item.endTime?.toDateTime()?.getLocalizedDateTime(context)

        // Four variants: completed or in progress, each either "by me" or "by other". The "by me"
        // case applies when the installer's `userId` equals the stored user's `userId`. Because
        // Kotlin `==` treats two nulls as equal, a missing installer and a missing stored user
        // also give the "by me" text. The "by other" variants add `installerFullName`.
        subLabel = when {
            item.finished != null -> {
                if (item.finished == true) {
                    if (item.installer?.userId == Settings.get(context).user?.userId)
                        JWLocalizer.get(
                            R.string.maintenanceReport_completedByMe,
                            context,
                            mapOf("startTime" to this.startTime, "endTime" to this.endTime)
                        )
                    else
                        JWLocalizer.get(
                            R.string.maintenanceReport_completedByOther,
                            context,
                            mapOf(
                                "startTime" to this.startTime,
                                "endTime" to this.endTime,
                                "installerFullName" to item.installer?.fullName
                            )
                        )

                } else {
                    if (item.installer?.userId == Settings.get(context).user?.userId)
                        JWLocalizer.get(
                            R.string.maintenanceReport_inProgressByMe,
                            context,
                            mapOf("startTime" to this.startTime)
                        )
                    else
                        JWLocalizer.get(
                            R.string.maintenanceReport_inProgressByOther,
                            context,
                            mapOf("startTime" to this.startTime, "installerFullName" to item.installer?.fullName)
                        )

                }
            }
            else -> {
                // An unknown `finished` state has no sub-label, so the trailing elvis turns it
                // into "N/A". That elvis also covers a null result from `JWLocalizer.get`.
                null
            }
        } ?: "N/A"

        // Maps `finished` to a status line: null gives "N/A", true gives the completed text, and
        // false gives the in-progress text.
        messageStateIntervetion = item.finished.let {
            when {
                it == null -> {
                    null
                }
                it -> {
                    JWLocalizer.get(R.string.maintenanceReport_maintenanceCompleted, context)
                }
                else -> {
                    JWLocalizer.get(R.string.maintenanceReport_maintenanceProgress, context)
                }
            }
        } ?: "N/A"
    }
}

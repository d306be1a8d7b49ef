/*
 * Turns the server's installation trend array into a mutable list of business trend entries,
 * skipping null elements. Each nested timestamp, range and count object is copied field by field,
 * and it stays null when the DTO lacks it.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.statistics.InstallationTrandDTO
import com.dorrodor.business.model.statistics.InstallationTrend

/** The monthly counts of the installer's trend graphs. */
fun Array<out InstallationTrandDTO?>.toInstallationsTrendModel(): MutableList<InstallationTrend> =
    filterNotNull().mapTo(mutableListOf()) { dto ->
        InstallationTrend().also { trend ->
            trend.timestamp = dto.timestamp?.let { InstallationTrend.TimeStamp().apply { year = it.year; month = it.month } }
            trend.timestampRange = dto.timestampRange?.let { InstallationTrend.TimeStampRange().apply { from = it.from; to = it.to } }
            trend.data = dto.data?.let { InstallationTrend.Data().apply { count = it.count } }
        }
    }

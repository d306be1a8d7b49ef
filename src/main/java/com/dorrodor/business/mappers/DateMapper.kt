package com.dorrodor.business.mappers

import android.content.Context
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * The server's dates are ISO 8601 text; an empty or unreadable text gives null.
 */
fun String?.toDateTime(): DateTime? =
    this?.takeIf { it.isNotBlank() }?.let { runCatching { DateTime.parse(it) }.getOrNull() }

fun Date.toDateTime(): DateTime = DateTime(this)

/**
 * Midnight UTC of 1 January 2000 in epoch milliseconds, in the chronology of dateTime: the
 * devices count their time in seconds from it.
 */
fun firstJanuary2000(dateTime: DateTime): Long =
    dateTime.withZone(DateTimeZone.UTC).withDate(2000, 1, 1).withTimeAtStartOfDay().millis

/** The date in the user's language, e.g. "12 Mar 2024". */
fun DateTime.getLocalizedDate(context: Context?): String =
    DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(this)

/** The date and time in the user's language. */
fun DateTime.getLocalizedDateTime(context: Context?): String =
    DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(this)

/** The time in the user's language, in zone (the date's own when null), with or without seconds. */
fun DateTime.getLocalizedTime(context: Context?, zone: DateTimeZone?, withSeconds: Boolean): String =
    (if (withSeconds) DateTimeFormat.mediumTime() else DateTimeFormat.shortTime())
        .withLocale(Locale.getDefault()).withZone(zone ?: this.zone).print(this)

/*
 * Chooses the app locale from settings and cuts fetched events into calendar pieces, one per local
 * day. Day boundaries come from the JVM default time zone, and each piece's bounds are either the
 * event's own instants or local midnights.
 */
@file:JvmName("CalendarViewModelKt")

package com.dorrodor.calendar.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.utils.Settings

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType

/**
 * The user's locale is parsed as a BCP 47 tag; a missing user or locale falls back to the JVM
 * default.
 */
fun Settings.getAppLocale(): Locale {
    return user?.locale?.let {
        Locale.forLanguageTag(it)
    } ?: Locale.getDefault()
}

/**
 * Without this name, this function and the extension above would compile to the same static
 * getAppLocale(Settings) signature in this file class.
 */
@JvmName("appLocaleOf")
fun getAppLocale(settings: Settings): Locale = settings.getAppLocale()

// Events spanning several days are cut into one piece per day; events without dates are skipped.
fun List<EventDTO>.split(): List<SCCalendarEvent> {
    return map {
        val start = it.dateBegin.toDateTime()
        val end = it.dateEnd.toDateTime()
        val localStart = DateTime(start).withZone(DateTimeZone.getDefault())
        val localEnd = DateTime(end).withZone(DateTimeZone.getDefault())
        if (start == null || end == null) {
            emptyList<SCCalendarEvent>()
        } else if (localStart.withTimeAtStartOfDay().millis == localEnd.withTimeAtStartOfDay().millis) {
            listOf(SCCalendarEvent(
                event = it,
                startDateTime = start,
                endDateTime = end
            ))
        } else {
            val resultList = mutableListOf<SCCalendarEvent>()
            var date = DateTime.now().withZone(DateTimeZone.UTC).withMillis(start.millis)
            var localDate = DateTime(date).withZone(DateTimeZone.getDefault())
            // If end is before start on a different local day, the loop never runs and the event
            // yields no piece.
            while (date.millis < end.millis) {
                // Each piece ends at the next local midnight after its start, or at the event end if
                // that comes first.
                val nextDate = DateTime.now().withZone(DateTimeZone.getDefault()).withMillis(localDate.millis)
                    .withFieldAdded(DurationFieldType.days(), 1).withTimeAtStartOfDay()
                var resultDate = if (nextDate.millis > end.millis) {
                    end
                } else {
                    nextDate
                }
                val isBegin = date.millis == start.millis
                val isEnd = resultDate.millis == end.millis

                //A displayable tag is until the next day !
                val canDisplayTags = ((resultDate.millis - date.millis) >= 86_400_000)
                resultList += SCCalendarEvent(it, date, resultDate, true, isBegin, isEnd, canDisplayTags)
                localDate = DateTime(resultDate).withZone(DateTimeZone.getDefault())
                date = resultDate
            }
            resultList
        }
    }.flatten()
}

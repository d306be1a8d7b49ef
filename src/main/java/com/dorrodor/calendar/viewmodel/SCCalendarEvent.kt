/*
 * Holds one event with the start and end used to draw it, plus flags for full-day display and for
 * pieces of a split event.
 */
package com.dorrodor.calendar.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO

import org.joda.time.DateTime

class SCCalendarEvent(
    val event: EventDTO,
    val startDateTime: DateTime,
    val endDateTime: DateTime,
    val splitted: Boolean = false,
    val firstSplit: Boolean = false,
    val lastSplit: Boolean = false,
    val fullDay: Boolean = false
)

/*
 * Fetches events between two dates from the event service and passes the page's items, or an empty
 * list from handleCall's other branch, to one callback.
 */
package com.dorrodor.calendar.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.utils.handleCall

import org.joda.time.format.ISODateTimeFormat

class CalendarViewModel {

    fun loadEvents(startMillis: Long, endMillis: Long, onLoaded: (List<EventDTO>) -> Unit) {
        // Only UTC calendar dates are sent, so the time of day is dropped: 0 millis prints as
        // 1970-01-01.
        handleCall(JWServicesFactory.AccessAutomation.eventService.getEvents(
            ISODateTimeFormat.date().withZoneUTC().print(startMillis),
            ISODateTimeFormat.date().withZoneUTC().print(endMillis),
            null,
            null,
            1,
            0
        ), { response ->
            onLoaded(response.page.items.toList())
        }, {
            onLoaded(emptyList())
        })
    }
}

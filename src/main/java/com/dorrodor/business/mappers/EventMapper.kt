package com.dorrodor.business.mappers

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.R
import com.google.android.gms.maps.model.LatLng

// The calendar shows each event type in its own colour, label and icon; an event without a type
// shows as a generic one.

fun EventDTO.EventType?.getColorResId(): Int = when (this ?: EventDTO.EventType.GENERIC) {
    EventDTO.EventType.WARRANTY -> R.color.eventType_warranty
    EventDTO.EventType.PERIODIC_CHECKUP -> R.color.eventType_periodicCheckup
    EventDTO.EventType.INTERVENT -> R.color.eventType_intervent
    EventDTO.EventType.COURSE -> R.color.eventType_course
    EventDTO.EventType.GENERIC -> R.color.eventType_generic
    EventDTO.EventType.REPAIR -> R.color.eventType_repair
}

fun EventDTO.EventType?.getLabelResId(): Int = when (this ?: EventDTO.EventType.GENERIC) {
    EventDTO.EventType.WARRANTY -> R.string.common_eventType_WARRANTY
    EventDTO.EventType.PERIODIC_CHECKUP -> R.string.common_eventType_PERIODIC_CHECKUP
    EventDTO.EventType.INTERVENT -> R.string.common_eventType_INTERVENT
    EventDTO.EventType.COURSE -> R.string.common_eventType_COURSE
    EventDTO.EventType.GENERIC -> R.string.common_eventType_GENERIC
    EventDTO.EventType.REPAIR -> R.string.common_eventType_REPAIR
}

fun EventDTO.EventType?.getIconlResId(): Int = when (this ?: EventDTO.EventType.GENERIC) {
    EventDTO.EventType.WARRANTY -> R.drawable.ic_event_warranty
    EventDTO.EventType.PERIODIC_CHECKUP,
    EventDTO.EventType.INTERVENT,
    EventDTO.EventType.REPAIR -> R.drawable.ic_event_service_maintenance
    EventDTO.EventType.COURSE,
    EventDTO.EventType.GENERIC -> R.drawable.ic_mn_calendar
}

// Some callers read them as properties.
val EventDTO.EventType.colorResId: Int
    @JvmName("colorResIdOf") get() = getColorResId()

val EventDTO.EventType.labelResId: Int
    @JvmName("labelResIdOf") get() = getLabelResId()

/** The event's title (its type's name when it has none), then its notes on a line of their own. */
fun EventDTO.getFullDescription(context: Context): String {
    val heading = title?.takeIf { it.isNotBlank() }
        ?: JWLocalizer.get(eventType.getLabelResId(), context)
    return listOfNotNull(heading, notes?.takeIf { it.isNotBlank() }).joinToString("\n")
}

/** Where the course takes place on the map; null when the location has no coordinates. */
fun CourseDTO.LocationDTO.toCoordinates(): LatLng? {
    val latitude = latitude ?: return null
    val longitude = longitude ?: return null
    return LatLng(latitude, longitude)
}

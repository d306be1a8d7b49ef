package com.brivemex.sdk.api.services.accessautomation.request.event

import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO

/**
 * An event of the installer's calendar (a check-up, a repair, a course...).
 */
class EventRequest(
    val id: String?,
    val accessPoint: String?,
    val dateBegin: String?,
    val dateEnd: String?,
    val eventType: EventDTO.EventType?,
    val notes: String?,
    val title: String?,
    val location: CourseDTO.LocationDTO?,
    val withNotification: Boolean = false,
    val eventMailNotification: Boolean = false,
    val timers: List<EventDTO.TimerDTO> = listOf(),
    val installers: List<String>,
    val involvedInstallers: EventDTO.InvolvedInstallers?,
    val customer: String?
)

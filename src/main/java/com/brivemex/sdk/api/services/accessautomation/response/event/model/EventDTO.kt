/*
 * Models a scheduled event whose data Gson reads and writes: begin and end date strings, optional
 * access point, location and type, notification flags, timers, maintainers and which installers
 * are involved. The event and its nested timer type are Serializable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.event.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import java.io.Serializable

/**
 * dateBegin, dateEnd, maintainers and involvedInstallers have no defaults, so every constructor
 * call must supply them; endTime is the only mutable property.
 */
data class EventDTO(
    val id: String?,
    val dateBegin: String,
    val dateEnd: String,
    val accessPoint: AccessPointDTO?,
    val eventType: EventType?,
    val notes: String?,
    val location: CourseDTO.LocationDTO?,
    val title: String?,
    val withNotification: Boolean = false,
    val eventMailNotification: Boolean = false,
    val timers: List<TimerDTO> = listOf(),
    var endTime: Boolean? = null,
    val fullDay: Boolean = false,
    val maintainers: List<UserDTO>,
    val involvedInstallers: InvolvedInstallers,
    val creator: String?
) : Serializable {
    data class TimerDTO(
        val triggerId: String?,
        val value: Int?
    ) : Serializable

    /**
     * Gson maps each constant to the JSON string in its SerializedName, so renaming a constant
     * leaves the wire value unchanged.
     */
    enum class InvolvedInstallers {
        @SerializedName("current") CURRENT,
        @SerializedName("otherInstallers") OTHER_INSTALLERS,
        @SerializedName("allInstallersOfOrg") ALL_INSTALLERS,
    }
    /**
     * With no SerializedName here, Gson reads and writes these constants by their exact names.
     */
    enum class EventType {
        WARRANTY, PERIODIC_CHECKUP, INTERVENT, COURSE, GENERIC, REPAIR;
    }
}

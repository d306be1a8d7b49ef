/*
 * Models support contact info: a phone, free text, separate availability schedules for the plain
 * and video channels, and nullable chat and video flags.
 */
package com.brivemex.sdk.api.services.accessautomation.response.cisco.model

data class SatInfoDTO(
    val phone: String,
    val freeText: String,
    val availabilityDays: List<HoursDayDTO>,
    val availabilityDaysVideo: List<HoursDayDTO>,
    var chatEnabled: Boolean?,
    val videoEnabled: Boolean?
) {
    /**
     * A schedule day holds a list of intervals, each bounded by from and to hour-minute times.
     */
    data class HoursDayDTO(
        val day: Int,
        val intervals: List<HoursIntervalDTO>
    )

    data class HoursIntervalDTO(
        val from: HoursTimeDTO,
        val to: HoursTimeDTO
    )

    data class HoursTimeDTO(
        val hour: Int,
        val min: Int
    )
}

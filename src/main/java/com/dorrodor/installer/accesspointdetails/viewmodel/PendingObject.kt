package com.dorrodor.installer.accesspointdetails.viewmodel

import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.timeband.model.AccessPointTimerProfile

/**
 * The kinds of data that wait on the cloud to be sent to an access point.
 */
enum class PendingObjectType { TIMER_PROFILE, RTX, COMMAND, CONF }

/**
 * One item waiting to be sent to an access point.
 */
sealed class PendingObject {
    data class TimerProfile(val timerProfile: AccessPointTimerProfile) : PendingObject()
    data class RTX(val rtx: AccessPointRTX) : PendingObject()
    data class Command(val command: Device.PendingCommand) : PendingObject()
    data class Conf(val conf: AccessPointRTXConfiguration?) : PendingObject()
}

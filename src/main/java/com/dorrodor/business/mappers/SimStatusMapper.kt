package com.dorrodor.business.mappers

import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel

/**
 * The state of a device's eSIM as the SIM screens show it: none without a GSM modem, not active
 * without a SIM service, otherwise the service's status, and while it is in use its substatus.
 */
fun Device.toSimStatus(): SimManagementViewModel.SimStatus {
    if (!isGSM()) return SimManagementViewModel.SimStatus.NOT_SUPPORTED
    val sim = simExpiration ?: return SimManagementViewModel.SimStatus.NOT_ACTIVE
    return when {
        sim.status == ServiceStatus.DEAD -> SimManagementViewModel.SimStatus.DEAD
        sim.status == ServiceStatus.PENDING_ACTIVATION -> SimManagementViewModel.SimStatus.PENDING_ACTIVATION
        sim.status?.isOperative() != true -> SimManagementViewModel.SimStatus.NOT_ACTIVE
        sim.substatus == ServiceSubStatus.EXPIRING -> SimManagementViewModel.SimStatus.EXPIRING
        sim.substatus == ServiceSubStatus.GRACE_TIME -> SimManagementViewModel.SimStatus.GRACE_TIME
        sim.substatus == ServiceSubStatus.EXPIRED -> SimManagementViewModel.SimStatus.EXPIRED
        else -> SimManagementViewModel.SimStatus.ACTIVE
    }
}

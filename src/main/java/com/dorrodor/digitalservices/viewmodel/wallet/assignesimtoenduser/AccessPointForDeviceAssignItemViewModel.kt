/*
 * Exposes one access point's name, installation status and real-time status as observable
 * properties for a list item, reading each value from the wrapped AccessPoint every time a
 * property is read.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint

class AccessPointForDeviceAssignItemViewModel(val accessPoint: AccessPoint) : BaseObservable() {

    val accessPointName: String?
        get() = accessPoint.name

    /**
     * Nothing is cached here; the status synchronizer is asked again on each read.
     */
    val realTimeStatus: AccessPoint.RealTimeStatus
        get() = AccessPointStatusSynchronizer.realTimeStatus(accessPoint)

    val installationStatus: AccessPointInstallationStatusDTO.InstallationStatus?
        get() = accessPoint.installationStatus
}

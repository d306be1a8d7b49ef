/*
 * Device shape whose access points arrive as a ListIdDTO, plus the SIM record that
 * DeviceCommonDTO's SIM fields use.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.brivemex.sdk.api.common.ListIdDTO

class DeviceDTO : DeviceCommonDTO() {
    var accessPointList: ListIdDTO? = null

    class SimDTO{
        var imei: String? = null
        var imsi: String? = null
        var rev: String? = null
        var simError: Boolean? = null
    }
}

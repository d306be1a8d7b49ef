/*
 * Detailed device shape in which access points arrive as full AccessPointDTO objects, with an
 * added hasSpecialKey flag.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

class DeviceDetailsDTO : DeviceCommonDTO() {
    var accessPointList: Array<AccessPointDTO>? = null
    var hasSpecialKey: Boolean? = null
}

/*
 * Open, mutable holder of a service id and a duration that starts at 0 rather than null.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

open class SimServiceDTO {
    var serviceId: String? = null
    var duration: Long = 0L
}

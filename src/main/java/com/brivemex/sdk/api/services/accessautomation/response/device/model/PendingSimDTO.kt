/*
 * Open, mutable holder of a service id and a duration, both nullable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

open class PendingSimDTO {
    var serviceId: String? = null
    var duration: Long? = null
}

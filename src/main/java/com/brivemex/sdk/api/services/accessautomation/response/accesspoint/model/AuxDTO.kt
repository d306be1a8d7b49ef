/*
 * Holds nullable type, code, description and firmware strings, and is open for subclassing.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

open class AuxDTO {
    var type: String? = null
    var code: String? = null
    var description: String? = null
    var firmwareVersion: String? = null
}

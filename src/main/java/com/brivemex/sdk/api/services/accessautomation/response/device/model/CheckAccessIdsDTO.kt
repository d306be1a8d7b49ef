/*
 * Wraps one nullable Boolean, so callers must handle null as well as true and false.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

data class CheckAccessIdsDTO(
    val areAllAccessIdsOfMyDevice: Boolean?
)

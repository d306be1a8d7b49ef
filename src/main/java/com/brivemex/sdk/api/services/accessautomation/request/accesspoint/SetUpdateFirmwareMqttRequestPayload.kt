/*
 * Holds the fields of a firmware-update payload as an MqttRequestPayload subclass; every field is
 * typed Any?, so any value or null fits.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class SetUpdateFirmwareMqttRequestPayload(
    val cod: Any?,
    val scod: Any?,
    val md5: Any?,
    val type: Any?,
    val fw: Any?,
    val updateType: Any?,
    val idota: Any?,
    val dim: Any?,
    val page: Any?,
    val pages: Any?
) : MqttRequestPayload()

/*
 * Open MQTT payload with three nullable values, which subclasses can extend with more fields.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

open class AccessPointSetCommandMqttRequestPayload(
    val com: Int?,
    val cks: Int?,
    val psw: String?


) : MqttRequestPayload() {
    /**
     * Compile-time action codes shared through the class.
     */
    companion object {
        const val RADIO_ACTION_DELETE_FROM_DEVICE = 1001
        const val RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD = 1002
    }
}

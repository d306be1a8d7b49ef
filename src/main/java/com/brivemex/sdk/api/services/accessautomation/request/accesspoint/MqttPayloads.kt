/*
 * Declares the bodies of relayed access point commands. `MqttMessageRequest.create` serializes
 * each one, and its class alone picks the command code in `Command.of`. The three maintenance
 * payloads reuse the set-command body with fixed codes. The two radio-action payloads carry no
 * fields and differ only by class.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.google.gson.annotations.SerializedName

/**
 * One parameter to write: its index, value and checksum.
 */
class MqttParameter(val idx: Int?, @SerializedName("val") val value: Long?, val cks: Int?, val editableValue: String?)

/**
 * `Command.of` tests with `is`, so this class and the next two match the
 * `AccessPointSetCommandMqttRequestPayload` branch and are sent as `SET_COMMAND`. Only the value
 * passed to the base constructor tells them apart.
 */
class AccessPointStartMaintenanceMqttRequestPayload(psw: String?) :
    AccessPointSetCommandMqttRequestPayload(START_MAINTENANCE, null, psw) {
    companion object {
        /**
         * Start, save and stop pass 1003, 1005 and 1004 respectively, each with null as the second
         * base argument.
         */
        const val START_MAINTENANCE = 1003
    }
}

class AccessPointSaveMaintenanceMqttRequestPayload(psw: String?) :
    AccessPointSetCommandMqttRequestPayload(SAVE_MAINTENANCE, null, psw) {
    companion object {
        const val SAVE_MAINTENANCE = 1005
    }
}

class AccessPointStopMaintenanceMqttRequestPayload(psw: String?) :
    AccessPointSetCommandMqttRequestPayload(STOP_MAINTENANCE, null, psw) {
    companion object {
        const val STOP_MAINTENANCE = 1004
    }
}

/**
 * Carries only the phone to drop; `Command.of` maps this class to `REMOVE_WHITELIST_ITEM`.
 */
class RemoveWhitelistItemeMqttRequestPayload(val uuidm: String?) : MqttRequestPayload()

class ForceSimExpMqttRequestPayload(val duration: Long?, val serviceId: String?) : MqttRequestPayload()

class SetMonitoringCfgMqttRequestPayload(
    val page: Int?,
    val boolCode: List<Int>?,
    val structCode: List<Int>?,
    val valueCode: List<Int>?,
    val graphCode: List<Int>?
) : MqttRequestPayload()

class SetTimebandMqttRequestPayload(
    val profileIdx: Int?,
    val enabled: Int,
    val statusId: String?,
    val sunday: String?,
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
    val jolly1: String?,
    val jolly2: String?,
    val numberOfJollyPeriods: Int?,
    val specialDays: String?
) : MqttRequestPayload()

class GetRadioRTXRequestPayload(val rtxIdx: Int?, val quantity: Int) : MqttRequestPayload()

class SetRadioRTXRequestPayload(
    val rtxIdx: Int?,
    val idTx: String?,
    val position: Int?,
    val cmdIdx: Int?,
    val isEnabled: Int,
    val tbIdx: Int,
    val subtype: Int?
) : MqttRequestPayload()

class SetRadioConfigRequestPayload(val radioType: Int?, val rtxNum: Int?, val sitecodes: List<String>?) : MqttRequestPayload()

/**
 * Has no fields, so Gson writes it as an empty object, and its class alone selects `RADIO_INFO`.
 */
class RadioActionAdjustRequestPayload : MqttRequestPayload()

/**
 * Also empty; its class selects `CLEAR_RADIO`.
 */
class RadioActionDeleteRequestPayload : MqttRequestPayload()

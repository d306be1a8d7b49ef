/*
 * Wraps a command that the cloud relays to an access point. `create` turns a payload into JSON
 * with Gson and takes the numeric code from the payload's runtime class through `Command.of`. It
 * then either keeps the JSON as text or passes its UTF-8 bytes through the security plugin and
 * Base64-encodes them. The `encrypted` flag records which of the two forms `payload` holds, and
 * `sessionToken` is carried through unchanged.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import android.util.Base64
import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin

/**
 * A command for an access point, as the cloud relays it: which command, from which phone (uuidm),
 * and its payload as JSON, sealed for the device and Base64-encoded when a security plugin is
 * given.
 */
class MqttMessageRequest(val command: Int, val uuidm: String?, val payload: String, val encrypted: Boolean, val sessionToken: String? = null) {

    /**
     * The device protocol's command codes.
     */
    enum class Command(val code: Int) {
        /**
         * Every code must stay distinct, because `getFromCode` returns the first constant whose
         * code matches.
         */
        SET_PARAMETERS(0xF0),
        SET_PASSWORD(0xF9),
        SET_COMMAND(0xFA),
        ADD_WHITELIST_ITEM(0xFB),
        REMOVE_WHITELIST_ITEM(0xFC),
        SET_LIVE(0xFD),
        NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE(0xF7),
        FORCE_SIM_EXP(0xF0D),
        ADD_ME_WITH_OTK(0xF0F),
        SET_MONITORING_CFG(0xF1A),
        SET_TIMEBAND(0xF1C),
        RADIO_INFO(0xF1E),
        GET_RADIO_RTX(0xF1F),
        SET_RADIO_RTX(0xF20),
        SET_RADIO_CONFIG(0xF21),
        CLEAR_RADIO(0xE0A);

        companion object {
            @JvmStatic
            fun getFromCode(code: Int?): Command? = values().firstOrNull { it.code == code }

            /**
             * The command a payload carries.
             */
            fun of(payload: MqttRequestPayload): Command = when (payload) {
                is AccessPointSetCommandMqttRequestPayload -> SET_COMMAND
                is AccessPointSetParametersMqttRequestPayload -> SET_PARAMETERS
                is AccessPointSetPasswordMqttRequestPayload -> SET_PASSWORD
                is AddWhitelistItemMqttRequestPayload -> ADD_WHITELIST_ITEM
                is RemoveWhitelistItemeMqttRequestPayload -> REMOVE_WHITELIST_ITEM
                is AccessPointSetLiveMqttRequestPayload -> SET_LIVE
                is SetUpdateFirmwareMqttRequestPayload -> NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE
                is ForceSimExpMqttRequestPayload -> FORCE_SIM_EXP
                is AddMeWithOTKMqttRequestPayload -> ADD_ME_WITH_OTK
                is SetMonitoringCfgMqttRequestPayload -> SET_MONITORING_CFG
                is SetTimebandMqttRequestPayload -> SET_TIMEBAND
                is GetRadioRTXRequestPayload -> GET_RADIO_RTX
                is SetRadioRTXRequestPayload -> SET_RADIO_RTX
                is SetRadioConfigRequestPayload -> SET_RADIO_CONFIG
                is RadioActionAdjustRequestPayload -> RADIO_INFO
                is RadioActionDeleteRequestPayload -> CLEAR_RADIO
                else -> throw IllegalArgumentException("No command for ${payload.javaClass.simpleName}")
            }
        }
    }

    companion object {
        /**
         * A third party's command carries its own session token.
         */
        fun create(uuidm: String?, payload: MqttRequestPayload, securityPlugin: JWAccessAutomationEndToEndSecurityPlugin?, sessionToken: String? = null): MqttMessageRequest {
            // `Gson.toJson(Object)` uses the payload's runtime class, so the fields declared on
            // the subclass are written.
            val json = JWService.gson.toJson(payload)
            // This runs before any sealing, so a payload class that `Command.of` does not handle
            // throws `IllegalArgumentException` before anything is built.
            val command = Command.of(payload).code
            // With no plugin, the JSON is sent as plain text and `encrypted` is false.
            if (securityPlugin == null) return MqttMessageRequest(command, uuidm, json, false, sessionToken)
            val sealed = securityPlugin.processOutgoingPackage(json.toByteArray(Charsets.UTF_8), false)
            // `NO_WRAP` keeps the Base64 text on one line with no line breaks. `encrypted` true
            // marks `payload` as Base64 of sealed bytes rather than JSON.
            return MqttMessageRequest(command, uuidm, Base64.encodeToString(sealed, Base64.NO_WRAP), true, sessionToken)
        }
    }
}

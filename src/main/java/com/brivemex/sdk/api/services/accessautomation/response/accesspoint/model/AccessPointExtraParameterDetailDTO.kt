/*
 * Describes one extra configurable parameter of an access point as Gson reads it from JSON: the
 * outer record gives its identity, class and kind, while the nested key and detail lists carry
 * per-board codes and addresses.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName

data class AccessPointExtraParameterDetailDTO(
    @SerializedName(value = "id", alternate = ["_id"]) val id: String?,
    val idx: Int?,
    val brand: String?,
    @SerializedName("class") val clazz: String?,
    val classDescription: String?,
    val description: String?,
    val type: ExtraParameterType?,
    val keys: List<ExtraParameterKeyDTO>?,
    val detail: List<ExtraParameterDetailDTO>?,
) {
    /**
     * Gson fills visibility from either "visibility_v2" or "visibility", so both payload shapes
     * land in the same field.
     */
    data class ExtraParameterKeyDTO(
        val id: String?,
        val boardType: String?,
        val firmwareVersion: String?,
        val brand: String?,
        val code: Int?,
        val address: String?,
        val extraParameter: String?,
        val description: String?,
        @SerializedName("class") val clazz: String?,
        @SerializedName(value = "visibility_v2", alternate = ["visibility"]) val visibility: AccessPointParameterDTO.DetailConditionDTO?,
    )

    data class ExtraParameterDetailDTO(
        val code: Int?,
        val address: String?,
        val description: String?
    )

    enum class ExtraParameterType(val type: String) {
        /**
         * Gson matches JSON strings to constants through these annotations rather than the
         * constant names, so "DS" becomes DIPSWITCH; the type property holds that same string.
         */
        @SerializedName("DS")
        DIPSWITCH("DS"),

        @SerializedName("ENCODER_DS")
        ENCODER("ENCODER_DS"),

        @SerializedName("NUM")
        NUM("NUM")
    }

}

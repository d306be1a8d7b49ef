/*
 * Transmitter status values for Gson, each constant mapped to its identical JSON string.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

import com.google.gson.annotations.SerializedName

/**
 * value repeats the constant name, giving callers the wire text directly.
 */
enum class RTXStatusDTO(val value: String) {
    @SerializedName("EMPTY")
    EMPTY("EMPTY"),

    @SerializedName("PENDING")
    PENDING("PENDING"),

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("WAITING")
    WAITING("WAITING"),

    @SerializedName("ERROR")
    ERROR("ERROR")
}

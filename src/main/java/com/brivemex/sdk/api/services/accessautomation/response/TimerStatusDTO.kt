/*
 * Lists timer states, and each Gson serialized name equals its value string, so JSON and value
 * agree.
 */
package com.brivemex.sdk.api.services.accessautomation.response

import com.google.gson.annotations.SerializedName

enum class TimerStatusDTO(val value: String) {
    @SerializedName("EMPTY")
    EMPTY("EMPTY"),

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("PENDING")
    PENDING("PENDING");
}

/*
 * Lists timer kinds, which Gson reads and writes by each constant's matching serialized name.
 */
package com.brivemex.sdk.api.services.accessautomation.response

import com.google.gson.annotations.SerializedName

enum class TimerTypeDTO(val value: String) {
    @SerializedName("FUNCTIONALITY")
    FUNCTIONALITY("FUNCTIONALITY"),

    @SerializedName("USERS_RTX")
    USERS_RTX("USERS_RTX");
}

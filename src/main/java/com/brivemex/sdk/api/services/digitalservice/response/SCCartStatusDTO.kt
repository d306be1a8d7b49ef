/*
 * Cart statuses; each Gson SerializedName matches the constant's lowercase value string.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.google.gson.annotations.SerializedName

enum class SCCartStatusDTO(val value: String) {
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("completed")
    COMPLETED("completed")
}

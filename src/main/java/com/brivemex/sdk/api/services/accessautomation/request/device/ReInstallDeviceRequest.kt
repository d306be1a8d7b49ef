/*
 * Gson serializes accessPointId and newAccessPointIdx under the keys automationId and
 * newAutomationIdx; only newDeviceId is non-null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device

import com.google.gson.annotations.SerializedName

data class ReInstallDeviceRequest(
    val oldDeviceId: String?,
    val newDeviceId: String,
    @SerializedName("automationId")
    val accessPointId: String?,
    @SerializedName("newAutomationIdx")
    val newAccessPointIdx: Int?
)

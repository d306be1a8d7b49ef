/*
 * Holds how one access point command sits within a parameter group, as Gson maps it from JSON: its
 * code, position, display flags, next-step links, and board and firmware filters.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads visibility from visibility_v2 or visibility, and position from positionInGroup or
 * position.
 */
data class AccessPointCommandForParameterGroupDTO(
    val code: Int,
    @SerializedName(value = "visibility_v2", alternate = ["visibility"])
    val visibility: AccessPointParameterDTO.DetailConditionDTO?,
    @SerializedName(value = "positionInGroup", alternate = ["position"])
    val position: Int?,
    var forceColumn: Int?,
    var noShow: Boolean?,
    var extended: Boolean?,
    var next: Int?,
    var conditionalNext: List<AccessPointWizardDTO.Step.ConditionalNext>?,
    val boardType: String?,
    val firmwareVersion: String?,
    val userVisible: Boolean?
)

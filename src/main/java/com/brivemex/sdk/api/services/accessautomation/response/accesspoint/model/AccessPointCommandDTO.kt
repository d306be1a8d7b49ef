/*
 * Describes one access-point command as a Java-serializable data value that Gson maps from JSON.
 * The code, id, board type and firmware version must be present, and every other field may be
 * null. The visibility and permissions fields reuse nested types declared in other DTOs.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills clazz from the JSON key "class", and fills visibility from either "visibility_v2" or
 * "visibility".
 */
data class AccessPointCommandDTO(
        val code: Int,
        val id: String,
        val boardType: String,
        val firmwareVersion: String,
        val description: String?,
        val userDescription: String?,
        @SerializedName("class")
        val clazz: String?,
        val remoteChangeable: Boolean?,
        val isPersistent: Boolean?,
        val passwordRequired: Boolean?,
        val special: Boolean?,
        val position: Float?,
        val userPosition: Float?,
        val programming: Boolean?,
        val confirmationDescription: String?,
        val confirmationRequired: Boolean?,
        @SerializedName(value = "visibility_v2", alternate = ["visibility"])
        val visibility: AccessPointParameterDTO.DetailConditionDTO?,
        val scEditableValue: String?,
        val permissions: List<WhitelistedUserDTO.Permission>? = null,
        val icon: String?
) : Serializable

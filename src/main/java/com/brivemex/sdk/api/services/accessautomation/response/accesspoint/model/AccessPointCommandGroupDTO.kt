/*
 * Describes one access point command group that Gson parses from JSON, and the class is
 * Serializable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key class maps to clazz because class is a Kotlin keyword.
 */
data class AccessPointCommandGroupDTO(val id: String, val description: String?,
                                    @SerializedName(value = "class")
                                    val clazz: String?,
                                    val position: Float?,): Serializable

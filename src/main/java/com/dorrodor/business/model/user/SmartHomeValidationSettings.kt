/*
 * Serializable pair of an optional pin and a nullable active flag.
 */
package com.dorrodor.business.model.user

import java.io.Serializable

data class SmartHomeValidationSettings(
    val pin: String?,
    val isActive: Boolean?
) : Serializable

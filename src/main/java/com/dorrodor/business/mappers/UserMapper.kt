/*
 * Maps users, roles, smart home settings and sessions from authentication SDK responses to
 * business models, and maps roles back to the SDK.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.authentication.response.SessionDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.business.model.user.Session
import com.dorrodor.business.model.user.SmartHomeValidationSettings
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.business.model.user.UserSession

fun UserDTO.toUser(): User = User(this)

/**
 * A null settings object gives null; otherwise only the pin and the active flag are kept.
 */
fun toSmartHomeValidationSettings(settings: UserDTO.SmartHomeValidationSettingsDTO?): SmartHomeValidationSettings? =
    settings?.let { SmartHomeValidationSettings(it.pin, it.isActive) }

/**
 * Roles map by constant name in both directions, so the two Role enums must keep the same names.
 * valueOf throws IllegalArgumentException for a name the target enum lacks.
 */
fun UserDTO.Role.toRole(): UserRole.Role = UserRole.Role.valueOf(name)

fun UserRole.Role.toDTO(): UserDTO.Role = UserDTO.Role.valueOf(name)

/** The platform a group of sessions was opened on, from its name ("android", "browser"...). */
fun String.toPlatform(): UserSession.Platform? = enumOrNull<UserSession.Platform>(uppercase())

/**
 * The platform is not in the DTO and comes from the caller. The app name and three of the location
 * fields are left null.
 */
fun SessionDTO.toSession(platform: UserSession.Platform?): Session = Session(
    id = id,
    loginDate = loginDate.toDateTime(),
    ip = ip,
    appName = null,
    appVersion = appVersion,
    os = os,
    browser = browser,
    browserVersion = browserVersion,
    location = location?.let { Session.GeoIpLocation(it.country, null, it.city, null, null) },
    platform = platform
)

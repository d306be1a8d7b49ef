/*
 * Converts whitelisted users and their device keys between SDK responses, business models and
 * Realm objects. toWhitelistedUser builds the model from a DTO and gives null when ids are
 * missing. toDBWhitelistedUser flattens the model into a DBWhitelistedUser: enums and roles become
 * names, the authorized-device info becomes five columns plus a presence flag, and each key
 * becomes a DBWhitelistUuidmAndPublicKey. Reading back rebuilds the model and drops stored names
 * that no enum constant matches. A user built from a DTO always starts with an empty key list.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.business.mappers.digitalservice.toDBModel
import com.dorrodor.business.mappers.digitalservice.toSCProductItem
import com.dorrodor.business.mappers.digitalservice.toServiceStatus
import com.dorrodor.business.mappers.digitalservice.toServiceSubStatus
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.database.model.DBWhitelistUuidmAndPublicKey
import com.dorrodor.database.model.DBWhitelistedUser
import com.dorrodor.utils.SCSecKeysManager
import io.realm.RealmList

/**
 * Shared lookup of a system type by enum name. A DTO's type is passed through its name, so the DTO
 * and business enums must use the same constant names.
 */
private fun systemTypeOf(name: String?) = enumOrNull<WhitelistUuidmAndPublicKey.UuidmSystemType>(name)

/**
 * The positional arguments must match the order of AuthorizedDevicesInfo, which is the same order
 * the DB reader uses.
 */
fun WhitelistedUserDTO.AuthorizedDevicesInfoDTO.toBusinessModel() =
    WhitelistedUser.AuthorizedDevicesInfo(totalAuthorizedWeb, totalAuthorizedMobile, maxWeb, maxMobile, totalAuthorized)

/**
 * The whitelisted user; scUserId stands in for the user's id when the entry carries no user.
 * Null without the entry's or the access point's id.
 */
fun WhitelistedUserDTO.toWhitelistedUser(scUserId: String? = null): WhitelistedUser? {
    // Both ids are required. A DTO missing either one maps to null, so callers must handle a
    // missing user.
    val scId = id ?: return null
    val scAccessPointId = accessPointId ?: return null
    // The embedded user's id wins, and scUserId fills in only when there is no user or its
    // safeUserId is null. Example: a pending invite with user = null and scUserId "u1" gets "u1".
    val userId = user?.safeUserId ?: scUserId
    // The email falls back to pendingUserEmail. isEnterpriseOwner compares the owner id with the
    // resolved userId, so the scUserId fallback can also make the entry the owner's.
    return WhitelistedUser(
        scId = scId,
        scAccessPointId = scAccessPointId,
        scUserId = userId,
        picture = user?.picture,
        firstName = user?.firstName,
        lastName = user?.lastName,
        email = user?.email ?: pendingUserEmail,
        organization = organizationId?.let { Organization(it, organizationName, email = organizationEmail) },
        permissions = permissions?.map { it.toPermission() } ?: listOf(),
        userRoles = userRoles ?: listOf(),
        uuidmAndPublicKeys = listOf(),
        logoUrl = logoUrl,
        hasAllAccessRight = hasAllAccessRight ?: false,
        systemType = systemTypeOf(systemType?.name),
        scService = scService?.toSCProductItem(),
        authorizedDevicesInfo = authorizedDevicesInfo?.toBusinessModel(),
        pendingUserEmail = pendingUserEmail,
        isEnterpriseOwner = organizationOwnerId != null && organizationOwnerId == userId,
        isPendingInstallerManagerRequest = installerManagerRequest?.status == WhitelistedUserDTO.InstallerManagerRequestDTO.StatusDTO.PENDING,
        endlessAccessRight = endlessAccessRight ?: false,
    )
}

/** The signed-in user's own entry. */
fun WhitelistedUserDTO.toMyWhitelistedUser(): WhitelistedUser? = toWhitelistedUser(SCSecKeysManager.getUserId())

/**
 * A system type that matches no constant becomes SIMPLY_CONNECT, and a missing authorization
 * counts as false.
 */
fun WhitelistedUuidmAndPublicKeyDTO.toWhitelistedUuidmAndPublicKey(): WhitelistUuidmAndPublicKey = WhitelistUuidmAndPublicKey(
    mobileId = mobileId,
    mobileName = mobileName,
    uuidm = uuidm,
    browserId = browserId,
    browserName = browserName,
    systemType = systemTypeOf(systemType?.name) ?: WhitelistUuidmAndPublicKey.UuidmSystemType.SIMPLY_CONNECT,
    isAuthorized = isAuthorized ?: false,
    scService = scService?.toSCProductItem(),
    publicKey = publicKey,
    scServicesId = scServicesId,
    scServiceStatus = scServiceStatus?.toServiceStatus(),
    scServiceSubstatus = scServiceSubstatus?.toServiceSubStatus(),
)

fun WhitelistedUser.toDBWhitelistedUser(): DBWhitelistedUser = DBWhitelistedUser().also {
    it.scId = scId
    it.scAccessPointId = scAccessPointId
    it.scUserId = scUserId
    it.picture = picture
    it.firstName = firstName
    it.lastName = lastName
    it.email = email
    it.organizationScId = organization?.scId
    it.organizationName = organization?.name
    // Permissions and roles are stored as enum names. DBWhitelistedUser.toWhitelistedUser reads
    // them back by name and drops any name it cannot match.
    it.permissions = RealmList(permissions.map { permission -> permission.name })
    it.userRoles = RealmList(userRoles.map { role -> role.name })
    // Each key stores the user's scId first and keeps the system type by its value rather than its
    // name. The public key is not stored, so it comes back null.
    it.uuidmAndPublicKeys = RealmList(uuidmAndPublicKeys.map { key ->
        DBWhitelistUuidmAndPublicKey(scId, key.mobileId, key.mobileName, key.uuidm, key.browserId, key.browserName,
            key.systemType.value, key.isAuthorized, key.scService, key.scServicesId, key.scServiceStatus, key.scServiceSubstatus)
    })
    it.logoUrl = logoUrl
    it.hasAllAccessRight = hasAllAccessRight
    it.systemType = systemType?.name
    it.scService = scService?.toDBModel()
    // The flag records whether the info existed, because the five counts can be null either way.
    // The reader rebuilds AuthorizedDevicesInfo only when the flag is set.
    it.hasAuthorizedDevicesInfo = authorizedDevicesInfo != null
    it.totalAuthorizedWeb = authorizedDevicesInfo?.totalAuthorizedWeb
    it.totalAuthorizedMobile = authorizedDevicesInfo?.totalAuthorizedMobile
    it.maxWeb = authorizedDevicesInfo?.maxWeb
    it.maxMobile = authorizedDevicesInfo?.maxMobile
    it.totalAuthorized = authorizedDevicesInfo?.totalAuthorized
    it.pendingUserEmail = pendingUserEmail
    it.isEnterpriseOwner = isEnterpriseOwner
    it.isPendingInstallerManagerRequest = isPendingInstallerManagerRequest
    it.endlessAccessRight = endlessAccessRight
}

/**
 * A null stored access point id becomes "". The organization comes back without an email, because
 * none is stored.
 */
fun DBWhitelistedUser.toWhitelistedUser(): WhitelistedUser = WhitelistedUser(
    scId = scId,
    scAccessPointId = scAccessPointId ?: "",
    scUserId = scUserId,
    picture = picture,
    firstName = firstName,
    lastName = lastName,
    email = email,
    organization = organizationScId?.let { Organization(it, organizationName) },
    permissions = permissions.mapNotNull { enumOrNull<WhitelistedUser.Permission>(it) },
    userRoles = userRoles.mapNotNull { enumOrNull<UserDTO.Role>(it) },
    uuidmAndPublicKeys = uuidmAndPublicKeys.map { it.toUuidmAndPublicKey() },
    logoUrl = logoUrl,
    hasAllAccessRight = hasAllAccessRight,
    systemType = systemTypeOf(systemType),
    scService = scService?.toSCProductItem(),
    authorizedDevicesInfo = if (hasAuthorizedDevicesInfo)
        WhitelistedUser.AuthorizedDevicesInfo(totalAuthorizedWeb, totalAuthorizedMobile, maxWeb, maxMobile, totalAuthorized) else null,
    pendingUserEmail = pendingUserEmail,
    isEnterpriseOwner = isEnterpriseOwner,
    isPendingInstallerManagerRequest = isPendingInstallerManagerRequest,
    endlessAccessRight = endlessAccessRight,
)

/**
 * System type, service status and substatus are matched by their value fields, as the DB writer
 * stores them. Unmatched values give SIMPLY_CONNECT, null and null.
 */
private fun DBWhitelistUuidmAndPublicKey.toUuidmAndPublicKey() = WhitelistUuidmAndPublicKey(
    mobileId = mobileId,
    mobileName = mobileName,
    uuidm = uuidm,
    browserId = browserId,
    browserName = browserName,
    systemType = WhitelistUuidmAndPublicKey.UuidmSystemType.values().firstOrNull { it.value == systemType }
        ?: WhitelistUuidmAndPublicKey.UuidmSystemType.SIMPLY_CONNECT,
    isAuthorized = isAuthorized ?: false,
    scService = scService?.toSCProductItem(),
    publicKey = null,
    scServicesId = scServicesId,
    scServiceStatus = ServiceStatus.values().firstOrNull { it.value == scServiceStatus },
    scServiceSubstatus = ServiceSubStatus.values().firstOrNull { it.value == scServiceSubstatus },
)

/*
 * Describes a user's whitelist entry on an access point: the user and roles, permission levels,
 * organization details, device counts and a possible installer-manager request. Every property is
 * a val set to null with no setter, so values can only come in through reflection such as Gson.
 * Gson also relies on the SerializedName strings on the nested enums to map JSON text to
 * constants.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO

import java.io.Serializable

open class WhitelistedUserDTO : Serializable {

    val id: String? = null
    val user: UserDTO? = null
    val userRoles: List<UserDTO.Role>? = null
    val permissions: List<Permission>? = null
    val organizationId: String? = null
    val accessPointId: String? = null
    val authorizedDevicesInfo: AuthorizedDevicesInfoDTO? = null
    val systemType: WhitelistedUuidmAndPublicKeyDTO.UuidmSystemType? = null
    val scService: SCProductItemDTO? = null
    val organizationName: String? = null
    val organizationOwnerId: String? = null
    val hasAllAccessRight: Boolean? = null
    val endlessAccessRight: Boolean? = null
    val organizationEmail: String? = null
    val installerManagerRequest: InstallerManagerRequestDTO? = null
    val pendingUserEmail: String? = null
    val logoUrl: String? = null

    /**
     * Counts of authorized devices, split into mobile and web, each shown alongside its maximum.
     */
    class AuthorizedDevicesInfoDTO : Serializable {
        val totalAuthorized: Int? = null
        val maxMobile: Int? = null
        val totalAuthorizedMobile: Int? = null
        val totalAuthorizedWeb: Int? = null
        val maxWeb : Int? = null
    }

    /**
     * Holds the state of an installer-manager request; status stays null when the JSON has no such
     * field.
     */
    class InstallerManagerRequestDTO : Serializable {
        val status: StatusDTO? = null

        /**
         * Each constant's SerializedName equals its own name, so JSON must carry exactly PENDING,
         * REJECTED or ACCEPTED.
         */
        enum class StatusDTO {
            @SerializedName("PENDING")
            PENDING,
            @SerializedName("REJECTED")
            REJECTED,
            @SerializedName("ACCEPTED")
            ACCEPTED
        }
    }

    /**
     * Each constant holds its wire string twice. SerializedName lets Gson map JSON such as
     * "installer-full" to INSTALLER_FULL, and value gives code the same string, so a rename must
     * change both or reading and writing drift apart.
     */
    enum class Permission(val value: String) {

        @SerializedName("end-user-basic")
        END_USER_BASIC("end-user-basic"),
        @SerializedName("end-user-medium")
        END_USER_MEDIUM("end-user-medium"),
        @SerializedName("end-user-full")
        END_USER_FULL("end-user-full"),
        @SerializedName("end-user-manager")
        END_USER_MANAGER("end-user-manager"),
        @SerializedName("installer-basic")
        INSTALLER_BASIC("installer-basic"),
        @SerializedName("installer-medium")
        INSTALLER_MEDIUM("installer-medium"),
        @SerializedName("installer-full")
        INSTALLER_FULL("installer-full"),
        @SerializedName("installer-manager")
        INSTALLER_MANAGER("installer-manager"),
        @SerializedName("installer-pending")
        INSTALLER_PENDING("installer-pending"),
        @SerializedName("installer-to-finalize")
        INSTALLER_TO_FINALIZE("installer-to-finalize"),
        @SerializedName("installer-invited")
        INSTALLER_INVITED("installer-invited"),
        @SerializedName("installer-refused")
        INSTALLER_REFUSED("installer-refused");
    }
}

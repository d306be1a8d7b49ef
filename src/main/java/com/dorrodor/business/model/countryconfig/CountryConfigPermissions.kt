/*
 * Immutable value of three country permission flags, built directly or from the SDK's permissions
 * response.
 */
package com.dorrodor.business.model.countryconfig

import com.brivemex.sdk.api.services.accessautomation.response.countryconfig.CountryConfigPermissionsDTO

/**
 * Class to carry all CountryConfigPermissions data.
 */
data class CountryConfigPermissions(
    val isInstallerAppAllowed: Boolean,
    val isInstallationFromEndUserAllowed: Boolean,
    val isBusinessModelAllowed: Boolean
) {

    /**
     * Copies each DTO flag into the property of the same name, so the argument order here must
     * match the primary constructor.
     */
    constructor(countryConfigPermissionsDTO: CountryConfigPermissionsDTO) :
            this(
                countryConfigPermissionsDTO.isInstallerAppAllowed,
                countryConfigPermissionsDTO.isInstallationFromEndUserAllowed,
                countryConfigPermissionsDTO.isBusinessModelAllowed
            )
}

/*
 * Describes an access point type from a response: its board, brand, category and firmware details,
 * which component types it requires or allows, and the post-installation fields to collect.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

class AccessPointTypeDTO(
        val id: String,
        val boardType: String?,
        val brand: AccessPointDTO.Manufacturer?,
        val category: AccessPointDTO.Category?,
        val typology: AccessPointDTO.Typology?,
        val configuration: String?,
        val firmware: String?,
        val hardware: String?,
        val description: String?,
        val productCode: String?,
        val mandatoryComponents: List<AccessPointComponentDTO.Type>?,
        val optionalComponents: List<AccessPointComponentDTO.Type>?,
        val postInstallationFields: List<AccessPointPostInstallationFieldDTO>?,
        val canEnduserInstall: Boolean?,
        var isSmart: Boolean = true
)

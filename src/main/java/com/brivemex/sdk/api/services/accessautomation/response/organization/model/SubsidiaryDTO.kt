/*
 * Carries a subsidiary's name and provider configuration on top of IdDTO, and every field may be
 * null.
 */
package com.brivemex.sdk.api.services.accessautomation.response.organization.model

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO

data class SubsidiaryDTO(
    val name: String?,
    val providerConfiguration: ProviderConfigurationDTO?,
) : IdDTO() {
    data class ProviderConfigurationDTO(
        val payment: List<String> ?,
    )
}

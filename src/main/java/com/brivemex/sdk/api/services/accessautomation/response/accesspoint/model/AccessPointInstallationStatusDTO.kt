/*
 * Response model giving an access point's installation state plus a list of next-step texts.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointInstallationStatusDTO(
    val installationStatus: InstallationStatus,
    val installationNextSteps: List<String>,
) {
    enum class InstallationStatus {
        IN_PROGRESS,
        INSTALLED,
        NOT_OWNED,
        REMOVED
    }
}

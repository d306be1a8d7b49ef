/*
 * Holds one saved configuration of an access point: its identity and type, a read-only flag,
 * numbered parameter values and a snapshot of access point, client and site names. Only id is
 * non-null; every other field may be null when absent.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointConfigurationDTO(
    val id: String,
    val name: String?,
    val accessPointName : String?,
    val accessPointId: String?,
    val accessPointType: AccessPointTypeDTO?,
    val amIReadOnly: Boolean?,
    val date: String?,
    val parameters: List<Parameter>?,
    val snapshot: Snapshot?
) {

    /**
     * When built from Kotlin without idx, it defaults to 0. Only value is var, so a caller can
     * change a parameter's value in place while its identity stays fixed.
     */
    data class Parameter(
        val idx: Int = 0,
        val parameter: AccessPointParameterDTO?,
        var value: Long?
    )

    data class Snapshot(
        val accessPointName: String?,
        val clientName: ClientName?,
        var site: String?
    ) {
        data class ClientName(
            val referentName: String?,
            val referentLastName: String?
        )
    }
}

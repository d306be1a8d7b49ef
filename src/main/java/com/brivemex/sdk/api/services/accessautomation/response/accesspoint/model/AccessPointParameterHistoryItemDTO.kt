package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

/**
 * Versione DTO per mostrare gli elementi in history parametri
 * @property maintainer manutentore
 * @property accessPoint codice dell'accesspoint
 * @property configuration nome della configurazione
 * @property parameter parametro
 * @property oldValue vecchio valore
 * @property newValue valore aggiornato o aggiunto
 * @property type il tipo del movimento
 * @property timestamp data e ora dell'operazione
 */
data class AccessPointParameterHistoryItemDTO(
    val maintainer: String?,
    val accessPoint: String?,
    val configuration: String?,
    val parameter: AccessPointParameterDTO?,
    val oldValue: String?,
    val newValue: String?,
    val type: Type?,
    val timestamp: String?
) {
    /**
     * Direction of the recorded change: sent to the access point or received from it. Gson matches
     * constants by name, so an unknown value gives null.
     */
    enum class Type {
        REQUEST_TO_ACCESS_POINT,
        RESPONSE_FROM_ACCESS_POINT
    }
}

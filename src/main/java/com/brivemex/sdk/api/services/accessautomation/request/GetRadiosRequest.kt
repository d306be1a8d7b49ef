/*
 * Immutable request holding a list of simplyIds strings; an empty list is allowed.
 */
package com.brivemex.sdk.api.services.accessautomation.request

data class GetRadiosRequest(
    val simplyIds: List<String>
)

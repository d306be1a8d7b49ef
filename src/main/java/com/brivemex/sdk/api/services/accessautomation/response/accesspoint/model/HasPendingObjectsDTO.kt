/*
 * Wraps a single nullable hasPendingObjects flag in an immutable data class.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class HasPendingObjectsDTO
    (
    val hasPendingObjects: Boolean?,
)

/*
 * Bundles four required, non-null values: an access point id, an index and a status as both text
 * and number.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class ChangeAccessPointTimerProfileStatusRequest(
  val accessPointId: String,
  val idx: Int,
  val status: String,
  val statusId: Long
)

/*
 * Groups IntervalRequest entries under a day order; the list itself cannot be null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class SpecialDayRequest(
  val dayOrder: Int,
  val dates: List<IntervalRequest>
)

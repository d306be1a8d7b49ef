/*
 * Groups plain integer slots under a day order; TimeFunctionRequest uses FunctionSlotRequest
 * entries instead.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class TimeBandRequest(
  val dayOrder: Int,
  val slots: List<Int>
)

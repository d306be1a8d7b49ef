/*
 * Groups FunctionSlotRequest entries under a day order, so each slot can carry its own function.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class TimeFunctionRequest(
  val dayOrder: Int,
  val slots: List<FunctionSlotRequest>
)

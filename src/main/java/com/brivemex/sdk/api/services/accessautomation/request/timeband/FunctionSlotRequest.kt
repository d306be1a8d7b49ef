/*
 * Pairs an integer slot with an optional FunctionRequest; both properties are mutable.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class FunctionSlotRequest(
  var slot: Int,
  var function: FunctionRequest?,
)

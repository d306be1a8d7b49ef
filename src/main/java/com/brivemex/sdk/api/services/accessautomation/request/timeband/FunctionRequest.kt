/*
 * Pairs a required integer code with an optional description; both properties stay mutable.
 */
package com.brivemex.sdk.api.services.accessautomation.request.timeband

data class FunctionRequest(
  var code: Int,
  var description: String?,
)

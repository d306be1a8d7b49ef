/*
 * Receives the error from the firmware blocked-flag evaluation and returns without using it.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal object EvalFirmwareFailureHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
  }
}

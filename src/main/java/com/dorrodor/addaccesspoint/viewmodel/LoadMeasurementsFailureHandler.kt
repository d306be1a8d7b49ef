/*
 * Ignores the error and only runs the completion, so the caller's flow continues.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class LoadMeasurementsFailureHandler(
  private val completion: () -> Unit
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    completion()
  }
}

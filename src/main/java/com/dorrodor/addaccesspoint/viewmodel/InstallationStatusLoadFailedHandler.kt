/*
 * On a failed load, clears the view model's installationNextSteps to null and then runs the
 * completion, so the caller's flow still continues.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class InstallationStatusLoadFailedHandler(
  private val model: AccessPointComponentsAndDetailsViewModel,
  private val completion: () -> Unit
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    model.installationNextSteps = null
    completion()
  }
}

/*
 * On success, replaces the view model's installationNextSteps with components built from the
 * response items, then runs the completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypesResponse

internal class InstallationStatusLoadedHandler(
  private val model: AccessPointComponentsAndDetailsViewModel,
  private val completion: () -> Unit
) : (AccessPointTypesResponse) -> Unit {
  override fun invoke(response: AccessPointTypesResponse) {
    // Items for which getInstallationComponent returns null are dropped by mapNotNull, so the list
    // can be shorter than response.items, or empty.
    model.installationNextSteps = response.items.mapNotNull { nextStep ->
      AccessPointComponentsAndDetailsViewModel.InstallationComponent.getInstallationComponent(nextStep)
    }
    completion()
  }
}

/*
 * On a successful document load, stores the items of the response's page in the post-installation
 * field and then runs the completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentResponse
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField

internal class ReloadDocumentsSuccessHandler(
    private val field: AccessPointPostInstallationField,
    private val completion: () -> Unit
) : (InstallationDocumentResponse) -> Unit {
  override fun invoke(response: InstallationDocumentResponse) {
    // The field is overwritten with only the items of this single page.
    field.value = response.page.items
    completion()
  }
}

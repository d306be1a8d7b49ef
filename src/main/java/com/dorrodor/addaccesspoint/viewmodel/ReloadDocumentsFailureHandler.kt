/*
 * When loading documents fails, falls back to the document URLs already stored on the view model's
 * access point. Each URL is wrapped as an InstallationDocumentDTO, and the resulting list is
 * written to the post-installation field before the completion runs.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.net.Uri
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField

internal class ReloadDocumentsFailureHandler(
  private val field: AccessPointPostInstallationField,
  private val model: AccessPointComponentsAndDetailsViewModel,
  private val completion: () -> Unit
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val apDocuments = model.accessPoint.documents
    // Each DTO gets an empty first argument, the URL, and the URL's last path segment, so
    // files/report.pdf yields report.pdf; if documents is null, the field is set to null.
    val documents = apDocuments?.map { url ->
      InstallationDocumentDTO(
          "",
          url,
          Uri.parse(url).lastPathSegment
      )
    }
    field.value = documents
    completion()
  }
}

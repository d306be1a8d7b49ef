/*
 * Carries an installation document's name and URL, which callers must pass, plus optional
 * disposition and date strings.
 */
package com.brivemex.sdk.api.services.accessautomation.response.document

data class InstallationDocumentDTO(
    val name: String?,
    val url: String?,
    val contentDisposition: String? = null,
    val creationDate: String? = null,
    val lastUpdateDate: String? = null,
)
    : CommonDocumentDTO()

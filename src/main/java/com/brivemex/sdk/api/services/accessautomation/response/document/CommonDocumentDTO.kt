/*
 * Declares the shared base for documentation items and a paged response type for installation
 * documents.
 */
package com.brivemex.sdk.api.services.accessautomation.response.document

import com.brivemex.sdk.api.common.ResponsePaginatedItems
import java.io.Serializable

/**
 * A document or folder of the documentation.
 */
open class CommonDocumentDTO : Serializable {
    /**
     * Defaults to a non-null string rather than null, and is `open` so subclasses can override it.
     */
    open var id: String = ""
    var extension: String? = null
}

class InstallationDocumentResponse : ResponsePaginatedItems<InstallationDocumentDTO>()

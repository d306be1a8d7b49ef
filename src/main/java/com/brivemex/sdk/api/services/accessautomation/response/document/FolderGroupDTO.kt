package com.brivemex.sdk.api.services.accessautomation.response.document

import java.io.Serializable

/**
 * name defaults to an empty string, while hasSubFolders defaults to null, meaning not set.
 */
data class FolderGroupDTO(
    val name: String? = "",
    val hasSubFolders: Boolean? = null,
    /** A folder (true) or a file of the documents' tree. */
    val isFolder: Boolean? = null,
    /** The id of the folder holding it. */
    val parent: String? = null,
) : CommonDocumentDTO(), Serializable

package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.FolderGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.document.view.folders_list.FolderGroup

/** A folder or a document of the documents' tree, under the given folder. */
fun CommonDocumentDTO.toBusiness(parent: FolderGroup): FolderGroup = FolderGroup(
    id = id,
    name = when (this) {
        is FolderGroupDTO -> name
        is InstallationDocumentDTO -> name
        else -> null
    },
    hasSubFolders = (this as? FolderGroupDTO)?.hasSubFolders,
    isFolder = (this as? FolderGroupDTO)?.isFolder == true,
).also { it.parent = parent }

/*
 * Card view model for a document row that exposes a file name as its bindable title. The secondary
 * constructors take the name from a FolderGroup or an InstallationDocumentDTO, using an empty
 * string when it is null.
 */
package com.dorrodor.document.view.item

import androidx.databinding.Bindable

import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

class DocumentItemViewModel(private val fileName: String, val useGenericIcon: Boolean) :
    CardViewModel<String>(fileName) {
    constructor(
        item: FolderGroup,
        useGenericIcon: Boolean
    ) : this(
        item.name ?: "", useGenericIcon
    )

    constructor(
        item: InstallationDocumentDTO,
        useGenericIcon: Boolean
    ) : this(item.name ?: "", useGenericIcon)

    @Bindable
    fun getTitle() : String {
        return fileName
    }
}

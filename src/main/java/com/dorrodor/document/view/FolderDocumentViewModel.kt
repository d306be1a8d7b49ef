/*
 * Loads folder contents and document search results page by page from the documents service into a
 * tree of FolderGroup items. getFolderContent makes the given item current; on page 1 it fetches
 * the item's sub-folders, reports them to the shared listener, and then fetches the first page of
 * files, while later pages only append files. searchDocument resets currentItem to rootFolder and
 * fills its files with matching documents. Every branch sets lastUpdatedSize and listEndReached
 * before calling the per-call callback, and errors set listEndReached to true so paging stops.
 */
package com.dorrodor.document.view

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toBusiness
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.utils.handleCall

/**
 * Folder content callbacks write into the item that started the request; search callbacks read
 * currentItem when the response arrives, so later calls decide where search results land.
 */
class FolderDocumentViewModel(private var listener: ((List<FolderGroup>) -> Unit)? = null) {

    /** Told the sub-folders of each folder whose content is loaded. */
    fun setListener(listener: ((List<FolderGroup>) -> Unit)?) {
        this.listener = listener
    }

    val rootFolder = FolderGroup(isFolder = true)
    /**
     * Reassigned by every getFolderContent and searchDocument call.
     */
    var currentItem: FolderGroup = rootFolder

    /**
     * Holds the last search query; folder loads reset it to empty.
     */
    var currentSearchParams: String = ""

    fun getFolderContent(
        item: FolderGroup,
        page: Int,
        listener: (FolderGroup) -> Unit,
    ) {
        currentItem = item
        // This local pins the request's item, so its callbacks keep writing there even if
        // currentItem changes before the response arrives.
        val currentItem = item
        currentSearchParams = ""

        val parentItem = if (item.id == "root") "" else currentItem.id
        if (page == 1) {
            handleCall(JWServicesFactory.AccessAutomation.documentsService.getFolders(parentItem, 1, 0), {
                val listItems = ArrayList(it.page.items.map { it.toBusiness(currentItem) }.filter { it.isFolder })
                listItems.forEach {
                    // Each page-1 load adds sub-folders rather than replacing them.
                    currentItem.addSubGroups(it)
                }
                // Fires before any files load, including for the root.
                this.listener?.invoke(currentItem.subGroups)

                // No files are fetched for the root, so it ends with an empty file list marked
                // complete.
                if (parentItem.isEmpty()) {
                    currentItem.lastUpdatedSize = 0
                    currentItem.files.clear()
                    currentItem.listEndReached = true
                    listener(currentItem)
                } else {
                    handleCall(
                        JWServicesFactory.AccessAutomation.documentsService
                            .getDocuments("", parentItem, 1, PAGE_SIZE),
                        { fileInnerResponse ->
                            val listFilesItems =
                                ArrayList(
                                    fileInnerResponse.page.items
                                        .map { it.toBusiness(currentItem) }
                                        .filter { it.isFile },
                                )

                            // Page 1 replaces the file list, and lastUpdatedSize counts only this
                            // page's files.
                            currentItem.lastUpdatedSize = listFilesItems.size
                            currentItem.files.clear()
                            currentItem.files.addAll(listFilesItems)
                            // With total 40, pages add 16, 32 and 40 files, so the list ends after
                            // page 3; a null total never ends it.
                            currentItem.listEndReached =
                                fileInnerResponse.total?.let { currentItem.files.size >= it } ?: false
                            listener(currentItem)
                        },
                        { error ->
                            currentItem.listEndReached = true
                            listener(currentItem)
                        },
                    )
                }
            }, {
                currentItem.listEndReached = true
                listener(currentItem)
            })
        } else {
            // Pages after the first fetch files only and leave sub-folders untouched.
            handleCall(
                JWServicesFactory.AccessAutomation.documentsService
                    .getDocuments("", parentItem, page, PAGE_SIZE),
                { fileInnerResponse ->
                    val listFilesItems =
                        ArrayList(
                            fileInnerResponse.page.items
                                .map { it.toBusiness(currentItem) }
                                .filter { it.isFile },
                        )

                    currentItem.lastUpdatedSize = listFilesItems.size
                    currentItem.files.addAll(listFilesItems)
                    currentItem.listEndReached =
                        fileInnerResponse.total?.let { currentItem.files.size >= it } ?: false
                    listener(currentItem)
                },
                { error ->
                    currentItem.listEndReached = true
                    listener(currentItem)
                },
            )
        }
    }

    fun searchDocument(
        searchParams: String? = null,
        page: Int,
        listener: (FolderGroup) -> Unit,
    ) {
        currentItem = rootFolder
        currentSearchParams = searchParams ?: ""

        handleCall(
            JWServicesFactory.AccessAutomation.documentsService
                .getDocuments(currentSearchParams, "", page, PAGE_SIZE),
            { response ->
                val mappedItems = response.page.items.map { it.toBusiness(currentItem) }
                // This counts all mapped items before the isFile filter, whereas folder loads
                // count only files.
                currentItem.lastUpdatedSize = mappedItems.size
                val listItems = ArrayList(mappedItems.filter { it.isFile })

                // Clear only if it is the start of the flow
                if (page == 1) {
                    // Page 1 starts a new result list; later pages append to it.
                    currentItem.files.clear()
                }
                currentItem.files.addAll(listItems)
                currentItem.listEndReached = response.total?.let { currentItem.files.size >= it } ?: false
                listener(currentItem)
            },
            { error ->
                currentItem.listEndReached = true
                listener(currentItem)
            },
        )
    }

    companion object {
        /**
         * Page size sent with every getDocuments request.
         */
        const val PAGE_SIZE = 16
    }
}

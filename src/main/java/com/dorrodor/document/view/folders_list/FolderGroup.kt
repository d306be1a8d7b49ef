/*
 * Models a serializable tree of folders and documents that can travel through a Bundle. Nodes are
 * linked into a tree through addSubGroups, which also sets each child's parent. Lookup and
 * unselection walk that tree recursively through subGroups only; the files list is a separate flat
 * collection.
 */
package com.dorrodor.document.view.folders_list

import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import java.io.Serializable

data class FolderGroup(
    override var id: String = ROOT_ID,
    val name: String? = "Root",
    val hasSubFolders: Boolean? = null,
    val files: ArrayList<FolderGroup> = arrayListOf(),
    var isSelected: Boolean = false,
    val isFolder: Boolean = false,
    val isRoot: Boolean = false,
): CommonDocumentDTO(), Serializable {
    companion object {
        const val ROOT_ID: String = "root"
    }
    /**
     * A null hasSubFolders counts as not last level.
     */
    val isLastLevelFolder: Boolean
        get() = hasSubFolders == false

    /** A document rather than a folder. */
    val isFile: Boolean
        get() = !isFolder

    var lastUpdatedSize: Int = 0
    var listEndReached: Boolean = false

    /**
     * For example, with 10 files and lastUpdatedSize 3, this returns the last 3 files; 0 gives an
     * empty list.
     */
    fun takeLastFiles() = files.takeLast(lastUpdatedSize)

    /**
     * Because it is declared in the body, this field is left out of the data class equals,
     * hashCode and copy.
     */
    var parent: FolderGroup? = null
    var subGroups: ArrayList<FolderGroup> = arrayListOf()
        private set

    /**
     * The search is depth-first and returns the first node whose id matches.
     */
    fun findGroup(idToFind: String): FolderGroup? {
        if (this.id == idToFind) return this
        subGroups.forEach {
            it.findGroup(idToFind)?.let { group ->
                return group
            }
        }
        return null
    }

    fun addSubGroups(node: FolderGroup) {
        // The first node with a given id is kept, and a later duplicate does not get its parent
        // set.
        if (subGroups.any { it.id == node.id }) {
            // a sub-group with this id is already present
            return
        }
        subGroups.add(node)
        node.parent = this
    }

    fun unselect() {
        isSelected = false
        subGroups.forEach { it.unselect() }
    }
}

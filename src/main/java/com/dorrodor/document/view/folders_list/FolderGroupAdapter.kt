package com.dorrodor.document.view.folders_list

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The folder tree: each folder is indented under its parent, the sub-folders of the selected
 * folders are shown, and the selected folder is in bold. A tap selects a folder and opens it.
 * With showRoot the root folder is the first row.
 */
class FolderGroupAdapter(
    private val root: FolderGroup,
    private var listener: ListAdapterListener<FolderGroup>?,
    private val showRoot: Boolean
) : RecyclerView.Adapter<FolderGroupAdapter.FolderViewHolder>() {

    private var rows: List<Pair<FolderGroup, Int>> = emptyList()

    init {
        refresh()
    }

    fun setListener(listener: ListAdapterListener<FolderGroup>?) {
        this.listener = listener
    }

    /** Shows the folder (whose sub-folders were just loaded) as the selected one. */
    fun setNewItem(folder: FolderGroup) {
        root.unselect()
        var node: FolderGroup? = root.findGroup(folder.id) ?: folder
        while (node != null) {
            node.isSelected = true
            node = node.parent
        }
        refresh()
    }

    fun unselect() {
        root.unselect()
        refresh()
    }

    private fun refresh() {
        val list = mutableListOf<Pair<FolderGroup, Int>>()
        fun add(group: FolderGroup, depth: Int) {
            list.add(group to depth)
            if (group.isSelected || group === root) group.subGroups.forEach { add(it, depth + 1) }
        }
        if (showRoot) add(root, 0) else root.subGroups.forEach { add(it, 0) }
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FolderViewHolder(TextView(parent.context).apply {
        minHeight = resources.getDimensionPixelSize(R.dimen.margin_big_big) * 2
        gravity = android.view.Gravity.CENTER_VERTICAL
    })

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val (folder, depth) = rows[position]
        val margin = holder.label.resources.getDimensionPixelSize(R.dimen.margin_double)
        holder.label.setPadding(margin * (depth + 1), 0, margin, 0)
        holder.label.text = folder.name
        holder.label.setTypeface(null, if (folder.isSelected && folder.subGroups.none { it.isSelected }) Typeface.BOLD else Typeface.NORMAL)
        holder.label.setOnClickListener {
            setNewItem(folder)
            listener?.openDetails(folder)
        }
    }

    class FolderViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}

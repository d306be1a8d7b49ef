/*
 * Inflates the platform two-line list item under the given parent and keeps its two text views for
 * the settings RecyclerView adapters.
 */
package com.dorrodor.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A two-line row (title and detail) of the settings lists.
 */
class SimpleRowViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
) {
    val title: TextView = itemView.findViewById(android.R.id.text1)!!
    val detail: TextView = itemView.findViewById(android.R.id.text2)!!
}

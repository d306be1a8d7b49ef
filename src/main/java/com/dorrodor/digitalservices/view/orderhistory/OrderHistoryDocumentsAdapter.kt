/*
 * Lists document ids as padded plain TextViews in a RecyclerView, with no layout file; the list of
 * ids is fixed at construction. A tap passes the id and its position to the download listener,
 * which setDownloadListener can replace.
 */
package com.dorrodor.digitalservices.view.orderhistory

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R

/**
 * An order's documents, one row each; tapping a row downloads it.
 */
class OrderHistoryDocumentsAdapter(
    private val documentIds: List<String>,
    private var downloadListener: OrderHistoryDocumentsAdapterListener?
) : RecyclerView.Adapter<OrderHistoryDocumentsAdapter.DocumentViewHolder>() {

    class DocumentViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setDownloadListener(listener: OrderHistoryDocumentsAdapterListener?) {
        downloadListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val padding = parent.resources.getDimensionPixelSize(R.dimen.margin_double)
        return DocumentViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val id = documentIds[position]
        holder.textView.text = id
        // downloadListener is read at click time, so a listener set after binding still gets the
        // tap, and a null listener ignores it.
        holder.textView.setOnClickListener { downloadListener?.downloadDocument(id, position) }
    }

    override fun getItemCount(): Int = documentIds.size
}

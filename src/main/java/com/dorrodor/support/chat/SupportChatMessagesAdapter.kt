/*
 * Renders the chat as two kinds of rows from viewModel.messages, read afresh on each call and
 * never copied: getItemViewType chooses a layout by isSent, onCreateViewHolder inflates that
 * layout, and onBindViewHolder fills in the text and the time.
 */
package com.dorrodor.support.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.databinding.SupportChatMessageReceivedItemBinding
import com.dorrodor.databinding.SupportChatMessageSentItemBinding
import java.text.DateFormat

/**
 * The chat's messages, the view model's list in order: what this user sent on one side, what the
 * support wrote on the other, each with its time.
 */
internal class SupportChatMessagesAdapter(private val viewModel: SupportChatViewModel) :
    RecyclerView.Adapter<SupportChatMessagesAdapter.MessageViewHolder>() {

    class MessageViewHolder(root: View, val textMessage: TextView, val textDate: TextView) : RecyclerView.ViewHolder(root)

    override fun getItemViewType(position: Int): Int = if (viewModel.messages[position].isSent) SENT else RECEIVED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SENT) {
            SupportChatMessageSentItemBinding.inflate(inflater, parent, false).let {
                MessageViewHolder(it.root, it.textMessage, it.textDate)
            }
        } else {
            SupportChatMessageReceivedItemBinding.inflate(inflater, parent, false).let {
                MessageViewHolder(it.root, it.textMessage, it.textDate)
            }
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = viewModel.messages[position]
        // A sent message shows the text typed here; a received one shows its webexMessage text, or
        // nothing when that is missing.
        holder.textMessage.text = if (message.isSent) message.messageSent else message.webexMessage?.text
        // The local send date is used when present; otherwise the creation time of the
        // webexMessage is used.
        val date = message.sentDate?.toDate() ?: message.webexMessage?.created
        // The time uses the device locale's short style; with no date at all, the label stays
        // empty.
        holder.textDate.text = date?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) } ?: ""
    }

    override fun getItemCount(): Int = viewModel.messages.size

    private companion object {
        /**
         * The two values only need to differ, so that sent and received rows are never recycled
         * into each other.
         */
        const val SENT = 1
        const val RECEIVED = 2
    }
}

/*
 * Lists an access point's notifications, read live from the view model on each call, with a
 * trailing loading row while isLoadinMore is true. Each bound row gets its own
 * AccessPointNotificationCardViewModel, which is also what help taps report.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel

/**
 * The notifications of an access point, one card each, with a loading row at the end while the
 * next page loads.
 */
class AccessPointNotificationsAdapter(private val viewModel: AccessPointNotificationsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnHelpIdxClicked is called; help taps before that do nothing.
     */
    private var onHelpIdxClicked: ((AccessPointNotificationCardViewModel) -> Unit)? = null

    fun setOnHelpIdxClicked(listener: (AccessPointNotificationCardViewModel) -> Unit) {
        onHelpIdxClicked = listener
    }

    /**
     * For 10 notifications while loading there are 11 rows, the loading row at position 10.
     */
    override fun getItemCount(): Int = viewModel.notifications.size + if (viewModel.isLoadinMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < viewModel.notifications.size) TYPE_ITEM else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            NotificationViewHolder(NotificationAccessPointGenericBinding.inflate(inflater, parent, false))
        } else {
            // The loading row is a plain inflated layout with nothing to bind.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            // Built anew on every bind, so no card state survives a row being scrolled away and
            // back.
            val card = AccessPointNotificationCardViewModel(holder.itemView.context, viewModel.accessPoint, viewModel.notifications[position])
            holder.binding.viewModel = card
            // The tap hands over the same card instance bound to this row.
            holder.binding.helpClickable.setOnClickListener { onHelpIdxClicked?.invoke(card) }
            // Applies the bound values now so a recycled row does not briefly show the previous
            // notification.
            holder.binding.executePendingBindings()
        }
    }

    class NotificationViewHolder(val binding: NotificationAccessPointGenericBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }
}

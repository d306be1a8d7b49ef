/*
 * Binds each message into a message_item row through data binding, building the row's view model
 * on every bind on top of the generic list adapter.
 */
package com.dorrodor.installer.messages.list

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.messages.Message
import com.dorrodor.databinding.MessageItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class MessagesAdapter(viewModel: MessagesListViewModel, listener: ListAdapterListener<Message>)
  : ModelListAdapter<Message>(viewModel, listener) {


  init {
    // Stable ids let RecyclerView match rows to items by id across updates.
    setHasStableIds(true)
  }

  override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
    return MessagesViewHolder(parent)
  }


  //==========================
  //region View Holder
  //==========================
  inner class MessagesViewHolder constructor (parent: ViewGroup) :
    ListViewHolder(parent, R.layout.message_item) {

    val binding: MessageItemBinding = MessageItemBinding.bind(itemView)

    override fun bind(item: Message) {
        super.bind(item)

        // A fresh view model per bind keeps a recycled row from showing its previous message.
        binding.viewModel = MessageItemViewModel(item, itemView.context)
    }
  }
}

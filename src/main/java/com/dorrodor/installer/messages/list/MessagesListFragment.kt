package com.dorrodor.installer.messages.list

import androidx.fragment.app.viewModels
import com.dorrodor.business.model.messages.Message
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

/**
 * The messages list of MessagesFragment, which shares its view model with it; a swipe deletes a
 * message.
 */
class MessagesListFragment : ModelListFragment<Message>() {

    override val viewModel: MessagesListViewModel by viewModels({ requireParentFragment() })
    override var adapter: ListAdapter<Message>? = null
    override var hasMenu = false
}

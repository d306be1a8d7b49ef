/*
 * Shows messages in a child list fragment and opens the access point details screen for a tapped
 * message. While the fragment is resumed, the list view model calls back into it as its listener.
 * openDetails starts a lookup on that view model with a progress dialog, and onAccessPoint
 * receives the result, hides the dialog and starts the activity when an access point came back.
 */
package com.dorrodor.installer.messages

import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.messages.Message
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.installer.messages.list.MessagesAdapter
import com.dorrodor.installer.messages.list.MessagesListFragment
import com.dorrodor.installer.messages.list.MessagesListViewModel
import com.dorrodor.installer.messages.list.listener.MessagesListener

class MessagesFragment : ModelMainFragment<Message>(), MessagesListener, ListAdapterListener<Message> {
    override val viewModel = MessagesViewModel()
    override val listViewModel: MessagesListViewModel by viewModels()
    override val adapter by lazy { MessagesAdapter(listViewModel, this)}
    override val listFragment by lazy {
        // Reuses a list fragment already added under this tag instead of creating a second one.
        val fragView = childFragmentManager.findFragmentByTag("listFragment")
        (fragView as? MessagesListFragment) ?: MessagesListFragment()
    }
    override var hasMenu = false
    override val isFilterEnabled = false


    override val title: String
        get() = JWLocalizer.get(R.string.menu_item_messages, context)


    override fun onResume() {
        super.onResume()

        // The listener is set only between onResume and onStop, so results arriving while stopped
        // are dropped; onAccessPoint depends on it being set.
        listViewModel.listener = this
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    /**
     * Messages are not created from this screen.
     */
    override fun openNewItemDialog() {
    }

    override fun openDetails(item: Message) {
        // A blank id shows no progress dialog, because no onAccessPoint call would come to hide
        // it.
        if (item.data.accessPointId.isNotBlank()) {
            showProgressDialog()
            listViewModel.getAccessPoint(item.data.accessPointId)
        }
    }

    override fun invoke(messages: List<Message>) {
        listFragment.invoke(messages)
    }

    override fun onAccessPoint(accessPoint: AccessPoint?) {
        hideProgressDialog()

        accessPoint?.let { AccessPointDetailsActivity.startActivity(requireContext(), it, null) }
    }
}

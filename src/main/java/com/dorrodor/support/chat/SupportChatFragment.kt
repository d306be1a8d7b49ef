/*
 * Mirrors WebexManager's message list into its view model and sends typed text through it. A
 * listener registered in onCreateView reloads the list on each received message and shows manager
 * errors in an alert; it is removed only in onDestroy. refreshList, also run in onResume, copies
 * the manager's messages into viewModel.messages, notifies the adapter and clears the new-chat
 * flag. The stop menu item asks for confirmation, stops the chat through the view model, then
 * thanks the user and finishes the activity.
 */
package com.dorrodor.support.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrodor.R
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.SupportChatFragmentBinding
import com.dorrodor.utils.WebexManager

/**
 * Shows the live chat from WebexManager. The view model is set by instance(), or created in
 * onCreateView when the system restores the fragment.
 */
class SupportChatFragment : SCGenericFragment() {

    private var binding: SupportChatFragmentBinding? = null
    lateinit var viewModel: SupportChatViewModel

    /**
     * checkNotNull throws IllegalStateException when no manager exists, so each use here needs the
     * manager to be created before this screen runs.
     */
    private val webexManager: WebexManager
        get() = checkNotNull(WebexManager.getInstance())

    private val webexManagerListener = object : WebexManager.Listener() {
        override fun onWebexMessageReceived() {
            refreshList()
        }

        override fun onWebexError(localizedError: String?) {
            showOkAlertDialog(
                localizedError ?: getLocalized(R.string.error_generic_message),
                getLocalized(R.string.generic_error)
            )
        }
    }

    override val title: String get() {
        return getLocalized(R.string.support_request_chat_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.setHasOptionsMenu(true)
        binding = SupportChatFragmentBinding.inflate(inflater, container, false)

        val linearLayoutManager = LinearLayoutManager(activity)
        // stackFromEnd fills the list from the bottom, keeping the newest messages in view.
        linearLayoutManager.stackFromEnd = true
        binding!!.recyclerView.layoutManager = linearLayoutManager

        binding!!.sendMessageButton.setOnClickListener {
            // Blank or whitespace-only text is ignored; after sending, the box is cleared, the
            // keyboard hidden and the list scrolled toward the end.
            if (binding?.textMessageToSend?.text.isNullOrBlank().not()) {
                viewModel.sendMessage(binding?.textMessageToSend?.text.toString())
                binding?.textMessageToSend?.text?.clear()
                hideKeyboard()
                binding?.recyclerView?.smoothScrollToPosition(webexManager.currentChatMessages.size)
            }
        }

        // refreshList reaches the binding only through safe calls, so a message arriving after
        // onDestroyView updates just the view model.
        webexManager.registerListener(webexManagerListener)

        // Set here only when the fragment was recreated by the system instead of built through
        // instance(); the new model starts empty until refreshList runs in onResume.
        if (!::viewModel.isInitialized) {
            viewModel = SupportChatViewModel()
        }
        binding!!.viewModel = viewModel
        binding!!.recyclerView.adapter = viewModel.adapterMessages
        // Opening the chat counts as reading it, so the new-message flag is cleared.
        webexManager.newChatNotification = false

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshList()
        // Reloads purchased features on each resume; the empty callback ignores both of its
        // arguments.
        PurchasedFeatures.loadFeatures { _, _ -> }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.support_chat_menu, menu)

        val stopChatItem = menu.findItem(R.id.stop)
        stopChatItem?.title = getLocalized(R.string.common_label_assistance_stop).uppercase()
        stopChatItem?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.stop) {
            // Two dialogs in sequence: the warning's positive button stops the chat, then a thanks
            // dialog with no cancel button finishes the activity through runGoBack; a negative
            // answer leaves the chat running.
            showOkAlertDialog(
                R.string.support_request_chat_stop_warning, R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        viewModel.stopChat()
                        showOkAlertDialog(
                            R.string.support_request_thanks_message, R.string.generic_success,
                            object : SCActivity.DialogCallBack {
                                override fun dialogCallBackPositive() {
                                    runGoBack()
                                }

                                override fun dialogCallBackNegative() {
                                    // nop
                                }
                            },
                            showCancelButton = false
                        )
                    }

                    override fun dialogCallBackNegative() {
                        // nop
                    }
                }, true
            )

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the whole list instead of appending, so the view matches currentChatMessages;
     * notifyDataSetChanged redraws every row.
     */
    private fun refreshList() {
        webexManager.newChatNotification = false
        viewModel.messages.clear()
        viewModel.messages.addAll(webexManager.currentChatMessages)
        viewModel.adapterMessages.notifyDataSetChanged()
        binding?.recyclerView?.smoothScrollToPosition(webexManager.currentChatMessages.size)
    }

    override fun onDestroy() {
        // Paired with registerListener in onCreateView; without it the manager would keep calling
        // into this fragment after it is destroyed.
        webexManager.unregisterListener(webexManagerListener)
        super.onDestroy()
    }

    override fun runGoBack() {
        // Leaving the chat closes the hosting activity instead of returning to an earlier
        // fragment.
        activity?.finish()
    }

    companion object {
        /**
         * Use this factory: viewModel is lateinit and set here, or in onCreateView after a
         * restore. The list starts with the
         * current messages, or empty when there is no manager.
         */
        fun instance(): SupportChatFragment {
            val supportChatFragment = SupportChatFragment()
            supportChatFragment.viewModel = SupportChatViewModel()
            supportChatFragment.viewModel.messages.addAll(
                WebexManager.getInstance()?.currentChatMessages ?: listOf()
            )
            return supportChatFragment
        }
    }
}

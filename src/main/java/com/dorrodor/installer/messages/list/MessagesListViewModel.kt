/*
 * Loads messages page by page into the generic list model, deletes them, and fetches access points
 * for the screen. Each service call reports through handleCall's success and failure lambdas.
 * Access point results reach the listener only when it is a MessagesListener, so they are dropped
 * while none is set.
 */
package com.dorrodor.installer.messages.list

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.messages.Message
import com.dorrodor.business.model.messages.MessageData
import com.dorrodor.business.model.messages.toMessages
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.messages.list.listener.MessagesListener
import com.dorrodor.utils.handleCall

class MessagesListViewModel(listener: MessagesListener? = null)
  : ModelListViewModel<Message>(listener) {

  init {
    // Messages are not created from this list, so the add button stays hidden.
    forceHideFabButton = true
  }

  override var headerLayout: Int = 0

  override var noItemsDetails: Int = 0

  private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
  private val messagesService = JWServicesFactory.AccessAutomation.messagesService

  //==============================
  //region Refresh Data
  //==============================
  override var noItemsImage: Int = R.drawable.ic_mn_messages

  override var noItemsTitle: Int = R.string.message_noItems_title

  override val deleteItemMessage: Int = R.string.message_delete_warning

  /**
   * Loads the given page of messages; also called after a message is deleted.
   * @see deleteItem
   */
  override fun updateItems(page: Int) {
    messagesService.getAll(page, pageSize).handleCall({
      val data = it.item.toMessages()
      loadItems(page, data.notifications)
    },{
      // A failed request loads an empty list for that page instead of showing an error.
      loadItems(page, listOf())
    })
  }

  fun getAccessPoint(id: String) {
    accessPointService.getAccessPoint(id).handleCall({
      val listener = this.listener as? MessagesListener

      listener?.onAccessPoint(it.item.toAccessPoint())
    },{
      val listener = this.listener as? MessagesListener

      listener?.onAccessPoint(null)
    })
  }

  override fun deleteItem(item: Message, completion: (Boolean, Throwable?) -> Unit) {
    messagesService.delete(item.id).handleCall({
      // After a delete the list reloads from page 1, then the caller is told of success.
      updateItems(1)
      completion.invoke(true, null)
    },{
      completion.invoke(false, it)
    })
  }

  override fun loadPage(page: Int, completion: (List<Message>) -> Unit) {
  }

  override fun createNew(): Message {
    // Blank message built from empty strings, default data and both flags false.
    return Message("", "", MessageData(),false, "", false,"", "")
  }
}

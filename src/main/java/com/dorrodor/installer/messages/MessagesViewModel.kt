package com.dorrodor.installer.messages

import com.dorrodor.business.model.messages.Message
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel

/**
 * The filters of the messages page, which has none.
 */
class MessagesViewModel : ModelFiltersViewModel<Message>()

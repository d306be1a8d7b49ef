package com.dorrodor.settings.listener

import com.dorrodor.business.model.user.Contact
import com.dorrodor.business.model.user.ContactsGroup
import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * A contact picked in the contacts list.
 */
interface ContactsActionsListener : ViewModelActionListener {
    fun select(contract: Contact, item: ContactsGroup)
}

/*
 * Builds the contacts screen's view model: it hands the listener to a ContactsAdapter, then fills
 * that adapter once at construction from a raw JSON resource parsed into a list of ContactsGroup.
 */
package com.dorrodor.settings.viewmodel.contract

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrodor.R
import com.dorrodor.business.model.user.ContactsGroup
import com.dorrodor.common.viewmodel.SCViewModel
import com.dorrodor.settings.adapter.ContactsAdapter
import com.dorrodor.settings.listener.ContactsActionsListener

class ContactsViewModel(context: Context, actionListener: ContactsActionsListener) :
    SCViewModel<ContactsActionsListener>(context, actionListener) {
    val adapter = ContactsAdapter(actionListener)

    init {
        val gson = Gson()
        val reader = context.resources.openRawResource(R.raw.faac_contacts).bufferedReader()
        // The anonymous TypeToken subclass keeps the generic List<ContactsGroup> type, which Gson
        // needs at runtime.
        val contactsGroupType = object : TypeToken<List<ContactsGroup>>() {}.type
        reader.use { adapter.setContactsGroups(gson.fromJson(it, contactsGroupType)) }
    }
}

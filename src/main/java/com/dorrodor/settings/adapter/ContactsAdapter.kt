/*
 * Flattens contact groups into one ListView row per contact, showing the contact's title above its
 * group's title. setContactsGroups rebuilds the flat rows and refreshes the list. getView binds a
 * row and sends its tap to the listener with both the contact and its group.
 */
package com.dorrodor.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dorrodor.business.model.user.Contact
import com.dorrodor.business.model.user.ContactsGroup
import com.dorrodor.settings.listener.ContactsActionsListener

/**
 * One row per contact of every group, under the group's title; a tap selects the contact.
 */
class ContactsAdapter(private val listener: ContactsActionsListener) : BaseAdapter() {

    var contactsGroups: List<ContactsGroup> = emptyList()
        private set

    private var rows: List<Pair<ContactsGroup, Contact>> = emptyList()

    fun setContactsGroups(groups: List<ContactsGroup>) {
        contactsGroups = groups
        // Each contact stays paired with its own group, in group order and then contact order. For
        // example, group A with two contacts and group B with one give (A,c1), (A,c2), (B,c3). An
        // empty group adds no row.
        rows = groups.flatMap { group -> group.contacts.map { group to it } }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = rows.size

    override fun getItem(position: Int): Contact = rows[position].second

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val (group, contact) = rows[position]
        view.findViewById<TextView>(android.R.id.text1)!!.text = contact.title
        view.findViewById<TextView>(android.R.id.text2)!!.text = group.title
        view.setOnClickListener { listener.select(contact, group) }
        return view
    }
}

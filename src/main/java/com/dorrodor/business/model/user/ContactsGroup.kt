/*
 * Titled group of contacts, and its equality compares the list element by element.
 */
package com.dorrodor.business.model.user

data class ContactsGroup(
    val title: String,
    val contacts: List<Contact>
)

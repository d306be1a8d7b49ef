/*
 * Gives a card's data binding the name and contacts of a client, each read from the item when
 * asked, with absent text fields shown as empty strings.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import com.dorrodor.business.model.installer.Client
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

/**
 * A client's card: the referent's name, the company and the contacts.
 */
class ClientCardViewModel(client: Client) : CardViewModel<Client>(client) {

    val fullName: String
        get() = item.fullName

    val companyName: String
        get() = item.companyName.orEmpty()

    val email: String
        get() = item.email.orEmpty()

    val phoneNumber: String
        get() = item.phoneNumber.orEmpty()
}

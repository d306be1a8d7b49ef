package com.dorrodor.installer.automationsystems.listmodel.supplier

import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

/**
 * A supplier's card: its name, contacts and address; a disabled supplier is shown as such.
 */
class SuppliersCardViewModel(supplier: Supplier) : CardViewModel<Supplier>(supplier) {

    val name: String
        get() = item.rsa.orEmpty()

    val email: String
        get() = item.email.orEmpty()

    val phoneNumber: String
        get() = (item.phoneNumber ?: item.mobilePhoneNumber).orEmpty()

    val address: String
        get() = item.apply { refreshAddressStringIfNecessary() }.addressString.orEmpty()

    val isDisabled: Boolean
        get() = item.isDisabled
}

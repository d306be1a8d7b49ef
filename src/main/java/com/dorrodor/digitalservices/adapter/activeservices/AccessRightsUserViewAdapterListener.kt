package com.dorrodor.digitalservices.adapter.activeservices

import com.dorrodor.business.model.digitalservice.UserViewAccessRight

/**
 * The actions of an access right row in the user view: renew it or remove it.
 */
interface AccessRightsUserViewAdapterListener {
    fun onRenew(item: UserViewAccessRight)
    fun onDelete(item: UserViewAccessRight)
}

package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import androidx.databinding.BaseObservable
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.business.model.user.User

/**
 * A row of the user view of access rights: one mobile's access right on one access point.
 */
class UserViewItemViewModel(private val item: UserViewAccessRight, private val user: User?) : BaseObservable() {

    val accessPoint: AccessPoint?
        get() = item.accessPoint
}

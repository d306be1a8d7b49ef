package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.business.model.digitalservice.getSubstatusSpannableMessage
import com.dorrodor.business.model.user.User

/**
 * A row of the user view of access rights: one mobile's access right on one access point.
 */
class UserViewItemViewModel(private val item: UserViewAccessRight, private val user: User?) : BaseObservable() {

    val accessPoint: AccessPoint?
        get() = item.accessPoint

    val userName: String?
        get() = item.whitelistedUuidm?.run { "$firstName $lastName".trim() }

    val mobileName: String?
        get() = item.whitelistedUuidm?.mobileName

    /** The access point is shown only when the cloud sends the automation's data with the right. */
    val isAccessPointVisible: Boolean
        get() = item.showAutomationData && item.accessPoint != null

    fun getStatusMessage(context: Context) = item.productItem?.getSubstatusSpannableMessage(context)
}

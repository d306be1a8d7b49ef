/*
 * Turns a whitelisted user into row labels: a display name, shown as a localized "you" when the id
 * matches the current user, and an upper-cased role label.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import android.content.Context

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistedUser

class UserAssignItemViewModel(private val user: WhitelistedUser, private val currentUserId: String?) : BaseObservable() {

    fun getUserName(context: Context) = if (user.scUserId == currentUserId)
        JWLocalizer.get(R.string.common_userDetails_you, context)
    else user.getFullName()

    /**
     * User managers get the manager label and everyone else gets the plain user label. The !!
     * expects the localizer to return a value.
     */
    fun getRoleLabel(context: Context) = JWLocalizer.get(
        if (user.isEndUserManager()) R.string.common_label_USER_MANAGER else R.string.common_label_USER, context
    )!!.uppercase()
}

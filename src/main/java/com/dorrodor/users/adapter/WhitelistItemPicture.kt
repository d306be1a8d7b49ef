package com.dorrodor.users.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrodor.business.model.drawQuestionMarkProfilePicture
import com.dorrodor.users.viewmodel.UsersListViewModel

/**
 * The picture of a user, or the logo of an organization, of an automation's whitelist; a question
 * mark on a disc of backgroundColor where there is none.
 */
fun getProfilePicture(
    item: UsersListViewModel.WhitelistItem,
    context: Context,
    imageView: ImageView,
    backgroundColor: Int,
    textColor: Int
) {
    val fallback = drawQuestionMarkProfilePicture(context, backgroundColor, textColor)
    val picture = when (item) {
        is UsersListViewModel.SingleWhitelistItem -> item.whitelistedUser.picture
        is UsersListViewModel.OrganizationWhitelistItem -> item.organization.scLogoUrl ?: item.whitelistedUser.logoUrl
        else -> null
    }
    if (picture.isNullOrBlank()) {
        imageView.setImageBitmap(fallback)
    } else {
        Glide.with(context).load(picture).circleCrop().error(BitmapDrawable(context.resources, fallback)).into(imageView)
    }
}

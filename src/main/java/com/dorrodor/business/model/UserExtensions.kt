package com.dorrodor.business.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole

/** The role the user signed in with: the one of the user's roles with the configuration's id. */
val User.currentRole: UserRole?
    get() = roles.firstOrNull { it.scId != null && it.scId == roleConfigurationId }

@JvmName("currentRoleOf")
fun User.getCurrentRole(): UserRole? = currentRole

/** The same, written as a plain function (getCurrentRole(user)). */
@JvmName("currentRoleOfUser")
fun getCurrentRole(user: User): UserRole? = user.currentRole

private const val PICTURE_SIZE_PX = 128

/** The user's picture, or their initials on a disc of backgroundColor when there is none. */
fun User.getProfilePicture(context: Context, imageView: ImageView, backgroundColor: Int, textColor: Int) {
    val initials = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("").uppercase()
    val fallback = drawProfileLetters(initials.ifEmpty { "?" }, backgroundColor, textColor)
    val uri = getProfilePictureUri(context)
    if (uri == null) {
        imageView.setImageBitmap(fallback)
    } else {
        Glide.with(context).load(uri).circleCrop().error(android.graphics.drawable.BitmapDrawable(context.resources, fallback)).into(imageView)
    }
}

fun User.getProfilePicture(context: Context, imageView: ImageView) =
    getProfilePicture(context, imageView, android.graphics.Color.GRAY, android.graphics.Color.WHITE)

fun User.getProfilePictureUri(context: Context): Uri? = picture?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }

/** A question mark on a disc, for a user who is not known yet. */
fun drawQuestionMarkProfilePicture(context: Context, backgroundColor: Int, textColor: Int): Bitmap =
    drawProfileLetters("?", backgroundColor, textColor)

private fun drawProfileLetters(letters: String, backgroundColor: Int, textColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(PICTURE_SIZE_PX, PICTURE_SIZE_PX, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    canvas.drawCircle(PICTURE_SIZE_PX / 2f, PICTURE_SIZE_PX / 2f, PICTURE_SIZE_PX / 2f, paint)
    paint.color = textColor
    paint.textSize = PICTURE_SIZE_PX / 2.5f
    paint.textAlign = Paint.Align.CENTER
    val y = PICTURE_SIZE_PX / 2f - (paint.descent() + paint.ascent()) / 2
    canvas.drawText(letters, PICTURE_SIZE_PX / 2f, y, paint)
    return bitmap
}

/*
 * Supplies the icon, event name, title and date that a message row binds to, all derived from one
 * Message, with the Context used for drawables and localization.
 */
package com.dorrodor.installer.messages.list

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.messages.Message
import com.dorrodor.business.model.messages.getDrawableRes
import com.dorrodor.common.view.components.SCTextView

class MessageItemViewModel(
  val item: Message,
  val context: Context
) : BaseObservable() {

  val isEventNameVisible = item.data.eventName.isNotEmpty()

  fun getNotificationDrawable(): Drawable? = ContextCompat.getDrawable(context, item.data.notification.getDrawableRes())

  fun getEventName() = item.data.eventName

  fun getType(): String {
    // A translated title wins; otherwise the key is built from the type, e.g. type
    // DEVICE_FIRMWARE_UPDATED gives common.notificationMessage.label.DEVICE_FIRMWARE_UPDATED with
    // the device name as "name".
    return if (item.translatedTitle.isNotEmpty()) {
      item.translatedTitle
    } else {
      val service = JWLocalizer.get("common.label.BUSINESS.product.name.${item.data.service}", context)
      // Picks the value for "name": the device or organization name for the listed types, the
      // access point name for any other type; null becomes an empty string below.
      val subjectName = when (item.type) {
        "DEVICE_USAGE_ALERT" -> item.data.deviceName
        "REMOVED_FROM_ORGANIZATION" -> item.data.organizationName
        "DEVICE_FIRMWARE_UPDATED" -> item.data.deviceName
        "ORGANIZATION_USER_DELETION_STARTED" -> item.data.organizationName
        "ORGANIZATION_USER_SUCCESSFULLY_DELETED" -> item.data.organizationName
        "ORGANIZATION_USER_REACTIVATED" -> item.data.organizationName
        else -> item.data.accessPointName
      }
      JWLocalizer.get(
        "common.notificationMessage.label.${item.type}",
        context,
        mapOf(
          "service" to service,
          "email" to item.data.userEmail.ifEmpty { "-" },
          "boardType" to item.data.boardType.ifEmpty { "-" },
          "name" to (subjectName ?: "")
        )
      )
    }
  }

  /**
   * Null when creationDate cannot be turned into a date time.
   */
  fun getDate() = item.creationDate.toDateTime()?.getLocalizedDateTime(context)

  companion object {
    // Replaces the layout params with zero width and wrap-content height, so in a horizontal
    // LinearLayoutCompat the weight alone decides the width.
    @BindingAdapter("android:layout_weight")
    @JvmStatic
    fun setLayoutWeight(view: SCTextView, weight: Float) {
      view.layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, weight)
    }
  }

}

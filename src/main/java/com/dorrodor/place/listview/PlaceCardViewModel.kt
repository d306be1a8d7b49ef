/*
 * Presents one place as a list card, showing its name, type icon, background image, access-point
 * count text and firmware badge. Every value is computed from the current `place` each time it is
 * read, so replacing `place` changes what the next read returns.
 */
package com.dorrodor.place.listview

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.utils.SCUtils

open class PlaceCardViewModel(place: Place, val context: Context?) : CardViewModel<Place>(place) {
    var place: Place = place
        set(value) {
            field = value
        }

    val name: String? get() = place.name
    val iconDrawable: Drawable?
        get() {
            // A place with no type gets the same icon as `OTHER`.
            return when (place.type) {
                null,
                Place.Type.OTHER -> SCUtils.getDrawable(context, R.drawable.place_other)
                Place.Type.HOME -> SCUtils.getDrawable(context, R.drawable.place_home)
                Place.Type.WORK -> SCUtils.getDrawable(context, R.drawable.place_work)
            }
        }

    val backgroundImageUrl get() = place.backgroundImageUrl

    @get:Bindable
    val infoPlace: String
        get() = place.run {
            accessPointListCount ?: 0
        }.let { if (it > 0) it.toString() else JWLocalizer.get(R.string.generic_no, context) }
            .let {
                JWLocalizer.get(
                    R.string.place_severalPairedAccessPoint,
                    context,
                    mapOf("count" to it)
                )
            }

    @get:Bindable
    val isFirmwareUpdateAvailable: Boolean
        get() = place.newFirmwareAvailable

    @get:Bindable
    val isBlockedByFirmwareUpdate: Boolean
        get() = place.newFirmwareMandatory

    @get:Bindable
    val updateBadge: Drawable? get() {
        // A mandatory update outranks an optional one, and with neither there is no badge.
        return if (isBlockedByFirmwareUpdate) {
            SCUtils.getDrawableFromResID(context, R.drawable.ic_badge_update_blocked)
        } else if (isFirmwareUpdateAvailable) {
            SCUtils.getDrawableFromResID(context, R.drawable.ic_badge_update)
        } else null
    }
}

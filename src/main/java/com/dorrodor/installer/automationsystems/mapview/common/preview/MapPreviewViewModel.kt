/*
 * Abstract observable model behind the map preview panel. Subclasses supply the item's text
 * fields, gallery, icon, online message, location and status flags. The base class turns those
 * flags into a badge and builds the dial, email and navigation intents. The @Bindable getters
 * expose values to data binding.
 */
package com.dorrodor.installer.automationsystems.mapview.common.preview

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.android.gms.maps.model.LatLng
import com.brivemex.common.whitelabel.model.style.WLColors
import com.dorrodor.R
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.utils.SCColor

/**
 * The item is mutable, so subclasses can swap it for fresher data, for example in updateItem.
 */
abstract class MapPreviewViewModel<T>(var item: T) : BaseObservable() {

    /**
     * All four status flags default to false, so the badge stays at 0 unless a subclass overrides
     * one.
     */
    open val isInMaintenance: Boolean
        get() = false
    open val isDisabled: Boolean
        get() = false
    open val isInError: Boolean
        get() = false
    open val isNewFirmwareAvailable: Boolean
        get() = false

    abstract val id: String?
    abstract val name: String?
    abstract val referenceName: String?
    abstract val description: String?
    abstract val galleryModel: GalleryModel

    @get:Bindable
    abstract val address: String?

    @get:Bindable
    abstract val email: String?
    abstract val phoneNumber: String?

    @get:Bindable
    abstract val drawableRes: Int

    /**
     * The flags are checked in priority order, so an item that is both disabled and in error shows
     * only the disabled badge.
     */
    @get:Bindable
    val badgeDrawable: Int
        get() = when {
            isDisabled -> R.drawable.ic_badge_disabled
            isInMaintenance -> R.drawable.ic_badge_maintenance
            isInError -> R.drawable.ic_badge_error
            isNewFirmwareAvailable -> R.drawable.ic_badge_update
            else -> 0
        }

    @get:Bindable
    abstract val onlineMessage: Int

    open val drawableIconColor: WLColors.WLColorInterface
        get() = SCColor.scWhite

    open val drawableBackgroundColor: WLColors.WLColorInterface
        get() = SCColor.scPrimary

    abstract val latLng: LatLng?

    abstract fun updateItem(completion: () -> Unit)

    fun call(context: Context) {
        // Does nothing without a number. ACTION_DIAL opens the dialer with the number filled in
        // but does not place the call.
        val phoneNumber = phoneNumber ?: return
        val call = Uri.fromParts("tel", phoneNumber, null)
        context.startActivity(Intent(Intent.ACTION_DIAL, call))
    }

    fun sendEmail(context: Context) {
        val email = email ?: return
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/html"
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // The chooser gets a null title, so the system default title is shown.
        context.startActivity(Intent.createChooser(i, null))
    }

    fun navigate(context: Context) {
        val data = this.latLng ?: return
        // For example, a latLng of (45.5, 9.2) gives "google.navigation:q=45.5,9.2".
        val uri = Uri.parse("google.navigation:q=${data.latitude},${data.longitude}")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Pinning the package sends the intent only to the Maps app. If that app is missing,
        // startActivity throws ActivityNotFoundException.
        intent.`package` = "com.google.android.apps.maps"

        context.startActivity(intent)
    }
}

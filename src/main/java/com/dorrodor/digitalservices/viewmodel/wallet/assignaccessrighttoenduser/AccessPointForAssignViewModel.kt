/*
 * Wraps one AccessPoint for a data-binding layout, exposing its name, installation status,
 * real-time status and place as getters that are recomputed on every read, so nothing is cached.
 * The real-time status is fetched from AccessPointStatusSynchronizer on each access. Both drawable
 * methods need a Context and tint their result with textColor, so the border and place icon always
 * match the text colour.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class AccessPointForAssignViewModel (
    val accessPoint: AccessPoint,
) : BaseObservable() {

    /**
     * Because this is a computed getter, a change to accessPoint.place shows up on the next read.
     * A null place makes namePlace null and isNamePlaceVisible false.
     */
    private val place: Place? get() =
        accessPoint.place

    val installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? get() =
        accessPoint.installationStatus

    val realTimeStatus: AccessPoint.RealTimeStatus? get() =
        AccessPointStatusSynchronizer.realTimeStatus(accessPoint)

    val accessPointName: String? get() =
        accessPoint.name

    val textColor: SCColor get() =
        SCColor.scDark

    /**
     * This is true only when both the place and its name are present and non-empty. For example, a
     * name of "" gives false.
     */
    val isNamePlaceVisible: Boolean get() =
        place?.name.isNullOrEmpty().not()

    val namePlace: String? get() =
        place?.name

    fun getDrawableBorder(context: Context): Drawable? {
        return SCUtils.getDrawable(context, R.drawable.rounded_text_view_stroke_small)?.apply {
            // mutate() runs before setTint so that the tint applies to this instance only. Without
            // it, other drawables loaded from the same resource, which share state, would be
            // tinted too.
            mutate()?.setTint(textColor.get())
        }?.apply {
            setBounds(0, 0, 0, 0)
        }
    }

    fun getPlaceIconDrawable(context: Context): Drawable? {
        // The when has no else branch, so it must cover every Place.Type value. A null type falls
        // back to the same icon as OTHER.
        return place?.type.let {
            when (it) {
                null -> {
                    SCUtils.getDrawable(context, R.drawable.place_other)
                }
                Place.Type.HOME -> {
                    SCUtils.getDrawable(context, R.drawable.place_home)
                }
                Place.Type.WORK -> {
                    SCUtils.getDrawable(context, R.drawable.place_work)
                }
                Place.Type.OTHER -> {
                    SCUtils.getDrawable(context, R.drawable.place_other)
                }
            }
        }?.let {
            // The drawable is turned into a bitmap, scaled to 70x70 pixels with filtering, wrapped
            // in a new BitmapDrawable and tinted. The method returns null if either the resource
            // lookup or the conversion gives null.
            SCUtils.drawableToBitmap(it)?.let { bitmap ->
                BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, 70, 70, true)).mutate()
                    .apply {
                        setTint(textColor.get())
                    }
            }
        }
    }

    /**
     * Ownership is decided entirely by AccessPoint.iAmTheManager().
     */
    fun isOwner() =
        accessPoint.iAmTheManager()
}

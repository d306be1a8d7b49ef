package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.utils.SCColor

/**
 * An access point's type icon on a disc whose colours tell its status: online, offline, not
 * smart, or removed.
 */
class AccessPointStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val disc = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        background = disc
        scaleType = ScaleType.CENTER_INSIDE
    }

    fun setup(iconResId: Int, backgroundColor: Int, iconColor: Int) {
        setImageResource(iconResId)
        setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        disc.setColor(backgroundColor)
        background = disc
    }

    companion object {
        /** The icon on a disc of the given colour; in selection mode the disc shows it is chosen. */
        @JvmStatic
        fun setTypeAndStatus(view: AccessPointStatusView, accessPoint: AccessPoint?, color: SCColor?, selectionMode: Boolean) {
            view.setup(accessPoint.getIconResId(), (color ?: SCColor.scPrimary).get(), SCColor.scWhite.get())
            view.isSelected = selectionMode
        }

        /** The icon in the colours of its real-time status; a removed access point shows in grey. */
        @JvmStatic
        fun setTypeAndStatus(
            view: AccessPointStatusView,
            accessPoint: AccessPoint?,
            realTimeStatus: AccessPoint.RealTimeStatus?,
            installationStatus: AccessPointInstallationStatusDTO.InstallationStatus?
        ) {
            if (installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.REMOVED) {
                view.setup(accessPoint.getIconResId(), SCColor.scGrey.get(), SCColor.scWhite.get())
                return
            }
            val status = realTimeStatus ?: AccessPoint.RealTimeStatus.OFFLINE
            view.setup(accessPoint.getIconResId(), status.getColorForBackground().get(), status.getColorForIcon().get())
        }
    }
}

/*
 * Builds the view that is drawn as a map marker: a filled, outlined box with a tinted icon, a down
 * arrow and a selection indicator. Every initAndSetup and setup overload ends in the four-argument
 * setup that takes a background color, an icon color, an icon id and a selection flag; the
 * status-based overloads derive both colors from a RealTimeStatus. After setup, initAndSetup
 * assigns iconRes, replacing the icon id that setup stored, and MarkerGenerator uses that value as
 * its cache key.
 */
package com.dorrodor.common.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.brivemex.common.whitelabel.model.style.WLColors
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.ArrowView
import com.dorrodor.databinding.MarkerBinding
import com.dorrodor.utils.SCColor

class MarkerView : RelativeLayout {
    companion object {
        /**
         * An inversed status swaps the roles: the background is white and the status color goes to
         * the icon and border; otherwise the background takes the status color and the icon is
         * white.
         */
        fun initAndSetup(context: Context, realTimeStatus: AccessPoint.RealTimeStatus, iconResId: Int?, isSelected: Boolean, iconRes: Int?): MarkerView {
            return initAndSetup(
                context,
                if (realTimeStatus.inversed) SCColor.scWhite else realTimeStatus.color,
                if (realTimeStatus.inversed) realTimeStatus.color else SCColor.scWhite,
                iconResId,
                isSelected,
                iconRes
            )
        }

        fun initAndSetup(context: Context, backgroundColor: WLColors.WLColorInterface, iconResId: Int?, isSelected: Boolean, iconRes: Int?): MarkerView {
            return initAndSetup(context, backgroundColor, SCColor.scWhite, iconResId, isSelected, iconRes)
        }

        fun initAndSetup(context: Context, backgroundColor: WLColors.WLColorInterface, iconColor: WLColors.WLColorInterface, iconResId: Int?, isSelected: Boolean, iconRes: Int?): MarkerView {
            val instance = MarkerView(context)
            instance.setup(backgroundColor, iconColor, iconResId, isSelected)
            // This must come after setup, which writes the icon id into iconRes; the caller's
            // value, which may be null, replaces it.
            instance.iconRes = iconRes
            return instance
        }
    }

    val binding: MarkerBinding
    var iconRes: Int? = null

    /**
     * Each constructor inflates the marker layout attached to this view, so binding is ready
     * before any setup call.
     */
    constructor(context: Context) : super(context) {
        binding = MarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = MarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(
        realTimeStatus: AccessPoint.RealTimeStatus,
        category: AccessPoint.Category,
        typology: AccessPoint.Typology,
        isSelected: Boolean
    ) {
        setup(
            if (realTimeStatus.inversed) SCColor.scWhite else realTimeStatus.color,
            if (realTimeStatus.inversed) realTimeStatus.color else SCColor.scWhite, AccessPoint.getIconResId(category, typology), isSelected)
    }

    fun setup(backgroundColor: WLColors.WLColorInterface, category: AccessPoint.Category, typology: AccessPoint.Typology, isSelected: Boolean) {
        setup(backgroundColor, SCColor.scWhite, AccessPoint.getIconResId(category, typology), isSelected)
    }

    fun setup(backgroundColor: WLColors.WLColorInterface, iconColor: WLColors.WLColorInterface, iconResId: Int?, isSelected: Boolean) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(backgroundColor.get())
        // The border is twice the divider_height dimension and uses the icon color, so the border
        // and the icon match.
        shape.setStroke(resources.getDimensionPixelOffset(R.dimen.divider_height)*2, iconColor.get())
        binding.viewContent.background = shape
        binding.viewArrowDown.setArrow(ArrowView.Arrow.Down)
        binding.viewArrowDown.setColor(backgroundColor, iconColor)

        // A null icon id falls back to place_work, and iconRes records whichever drawable is
        // shown.
        if (iconResId != null) {
            binding.imageView.setImageResource(iconResId)
            iconRes = iconResId
        } else {
            binding.imageView.setImageResource(R.drawable.place_work)
            iconRes = R.drawable.place_work
        }

        // SRC_ATOP tints only the icon's opaque pixels with the icon color.
        binding.imageView.setColorFilter(iconColor.get(), PorterDuff.Mode.SRC_ATOP)
        // INVISIBLE rather than GONE keeps the indicator's space, so a marker measures the same
        // whether or not it is selected.
        binding.viewSelected.visibility = if (!isSelected) View.INVISIBLE else View.VISIBLE
    }

    fun setup(backgroundColor: WLColors.WLColorInterface, iconResId: Int?, isSelected: Boolean) {
        setup(backgroundColor, SCColor.scWhite, iconResId, isSelected)
    }
}

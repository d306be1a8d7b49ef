package com.dorrodor.utils

import com.brivemex.common.whitelabel.model.style.WLColors

/**
 * The app's own colours. The white-label setup gives each its value, by name, when the app
 * starts (JWWhiteLabel.Delegate.getExternalColors).
 */
enum class SCColor : WLColors.WLColorInterface {
    scBlack,
    scBlueLighter,
    scDark,
    /** scDark at 70% opacity, unless the white label gives it. */
    scDark70,
    scDarker,
    /** scDarker at 60% opacity, unless the white label gives it. */
    scDarker60,
    scGreen,
    scGrey,
    scGreyDarker,
    scGreyLighter,
    scGreyLightest,
    scLight,
    scOrange,
    scOrangeLighter,
    scPrimary,
    scPrimaryDarker,
    scPrimaryDarkest,
    scRed,
    scRedLighter,
    scTopBar,
    scWhite,
    transparent;

    private var color: Int? = null

    override fun setup(color: Int) {
        this.color = color
    }

    override fun get(): Int = color ?: when (this) {
        scDark70 -> WLColors.colorWithAlpha(178, scDark.get())
        scDarker60 -> WLColors.colorWithAlpha(153, scDarker.get())
        else -> 0
    }
}

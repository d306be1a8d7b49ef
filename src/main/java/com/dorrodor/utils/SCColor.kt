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
    scDarker,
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

    private var color: Int = 0

    override fun setup(color: Int) {
        this.color = color
    }

    override fun get(): Int = color
}

package com.brivemex.common.whitelabel.model.style

import java.io.Serializable

/**
 * The white label's colors and fonts.
 */
class WLStyle : Serializable {
    var colors: WLColors? = null
        private set
    var fonts: WLFonts? = null
        private set
}

package com.brivemex.common.whitelabel.model.style

import android.content.res.AssetManager
import android.graphics.Typeface
import java.io.Serializable

/**
 * The white label's font files (paths in the app's assets) by font type.
 */
class WLFonts : HashMap<String, String>(), Serializable {

    /**
     * The typeface for [type], or null when none is set or its file is missing.
     */
    fun getTypeface(assetManager: AssetManager, type: Type): Typeface? =
        get(type.name)?.let {
            try {
                Typeface.createFromAsset(assetManager, it)
            } catch (e: RuntimeException) {
                null
            }
        }

    enum class Type {
        light,
        regular,
        semibold,
        bold;

        /**
         * Set at setup.
         */
        @get:JvmName("typeface")
        var typeface: Typeface? = null
            private set

        fun getTypeface(): Typeface? = typeface

        fun setup(typeface: Typeface?) {
            this.typeface = typeface
        }
    }
}

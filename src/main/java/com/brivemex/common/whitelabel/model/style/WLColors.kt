package com.brivemex.common.whitelabel.model.style

import android.graphics.Color
import java.io.Serializable

/**
 * The white label's colors by name, as "#RRGGBB" or "#AARRGGBB".
 */
class WLColors : HashMap<String, String>(), Serializable {

    /**
     * The color named like [color], or null when it is missing or not a color.
     */
    fun getIntColor(color: WLColorInterface): Int? =
        get(color.name)?.let {
            try {
                Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    /**
     * A named color that the white label resolves once, at setup.
     */
    interface WLColorInterface {
        val name: String
        fun get(): Int
        fun setup(color: Int)
    }

    enum class Type : WLColorInterface {
        primary,
        primaryDark;

        private var color: Int = 0

        override fun get(): Int = color

        override fun setup(color: Int) {
            this.color = color
        }
    }

    companion object {
        /**
         * [color] with its alpha replaced by [alpha] (0-255).
         */
        @JvmStatic
        fun colorWithAlpha(alpha: Int, color: Int): Int = (alpha shl 24) or (color and 0x00FFFFFF)

        /**
         * [color] with its alpha replaced by [alpha] as a fraction (0-1).
         */
        @JvmStatic
        fun colorWithAlpha(alpha: Float, color: Int): Int = colorWithAlpha((alpha * 255).toInt().coerceIn(0, 255), color)

        @JvmStatic
        fun colorWithoutAlpha(color: Int): Int = color and 0x00FFFFFF
    }
}

/*
 * Lists radio kinds, each with a stored string, a display label resource and an optional numeric
 * code.
 */
package com.dorrodor.radiotransmitters.model

import com.dorrodor.R
import java.io.Serializable

enum class RadioType(val value: String) : Serializable {
    NONE(""),
    FAAC_FDS("FAAC_FDS"),
    OLD_STYLE("OLD_STYLE");

    val labelResId: Int
        get() = when(this) {
            NONE -> R.string.common_label_RADIO_type_none
            FAAC_FDS -> R.string.common_label_RADIO_type_faacFds
            OLD_STYLE -> R.string.common_label_RADIO_type_oldStyle
        }

    /**
     * NONE yields null, so callers must handle a missing code; the exhaustive when makes any new
     * constant declare one.
     */
    val identifier: Int?
        get() = when(this) {
            FAAC_FDS -> 2
            OLD_STYLE -> 1
            NONE -> null
        }
}

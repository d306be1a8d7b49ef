/*
 * Defines each right-swipe action with the background color and label string shown for it; NONE
 * uses zero for both and leads to no action.
 */
package com.dorrodor.installer.automationsystems.listmodel.common.listview

import com.dorrodor.R
import com.dorrodor.utils.SCColor

enum class RightSwipeAction(val backgroundColor: Int, val label: Int, val item: Any? = null) {
    EDIT(SCColor.scPrimary.get(), R.string.generic_edit),
    DELETE(SCColor.scRed.get(), R.string.generic_delete),
    ENABLE(SCColor.scGreen.get(), R.string.rightSwipe_enable),
    DISABLE(SCColor.scRed.get(), R.string.rightSwipe_disable),
    RETRY(SCColor.scPrimary.get(), R.string.common_label_RETRY),
    NONE(0,0)
}

/*
 * Client search dialog with the add button hidden and screen ratios fixed at 0.8 width, 0.9
 * height.
 */
package com.dorrodor.installer.configurationsarchive.view

import com.dorrodor.search.client.ClientSearchDialogFragment

class InnerClientSearchDialogFragment : ClientSearchDialogFragment() {
    override var isAddButtonVisible: Boolean = false
    override val screenSizeRationW: Float = 0.8F
    override val screenSizeRationH: Float = 0.9F
}

package com.dorrodor.installer.automationsystems.listview.common.details

import com.dorrodor.common.view.SCGenericFragment

/**
 * The information pane of a details page (site, device, organization): a child of the page, which
 * sets the title itself.
 */
abstract class InfoFragment<T> : SCGenericFragment() {
    override fun setTitle() {}
}

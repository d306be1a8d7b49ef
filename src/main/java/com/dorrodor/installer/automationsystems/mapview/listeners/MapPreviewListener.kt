package com.dorrodor.installer.automationsystems.mapview.listeners

/**
 * The preview card of a map item: its button opens the item's full details.
 */
interface MapPreviewListener {
    fun showMoreDetails()
}

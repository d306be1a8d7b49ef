package com.dorrodor.installer.automationsystems.listview.common.list.listeners

/**
 * Told when a row of a list is tapped.
 */
interface ListAdapterListener<T> {
    fun openDetails(item: T) {}
}

package com.dorrodor.installer.automationsystems.listview.common.list

/**
 * A swipe list whose adapter shows the items themselves.
 */
abstract class SwipeListFragment<T> : SwipeListWithAdapterTypeFragment<T, T>() {
    override fun mapItemToAdapterItem(item: T): T = item
}

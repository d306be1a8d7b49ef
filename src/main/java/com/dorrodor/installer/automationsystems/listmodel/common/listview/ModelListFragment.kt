package com.dorrodor.installer.automationsystems.listmodel.common.listview

/**
 * A model list whose adapter shows the items themselves.
 */
abstract class ModelListFragment<T> : ModelListWithAdapterTypeFragment<T, T>() {
    override fun mapItemToAdapterItem(item: T): T = item
}

package com.dorrodor.installer.automationsystems.listview.common

/**
 * A page of filters and counters over a list whose adapter shows the items themselves.
 */
abstract class ItemsFragment<T> : ItemsWithAdapterTypeFragment<T, T>()

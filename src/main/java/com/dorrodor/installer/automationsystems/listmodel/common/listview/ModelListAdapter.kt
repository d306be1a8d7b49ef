package com.dorrodor.installer.automationsystems.listmodel.common.listview

import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The adapter of a model list: it starts with the items its view model already holds.
 */
abstract class ModelListAdapter<T>(viewModel: ModelListViewModel<*>?, listener: ListAdapterListener<T>?) :
    ListAdapter<T>(@Suppress("UNCHECKED_CAST") (viewModel?.items as List<T>?).orEmpty(), listener)

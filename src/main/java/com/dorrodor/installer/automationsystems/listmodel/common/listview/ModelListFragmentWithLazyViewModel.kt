package com.dorrodor.installer.automationsystems.listmodel.common.listview

/**
 * A model list whose view model is made when it is first read (by the fragment's viewModels()).
 */
abstract class ModelListFragmentWithLazyViewModel<T> : ModelListFragment<T>() {
    abstract val lazyViewModel: Lazy<ModelListViewModel<T>>

    override val viewModel: ModelListViewModel<T>
        get() = lazyViewModel.value
}

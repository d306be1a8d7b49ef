/*
 * Holds the options, the optional colors and the selected index for the select dialog. Every
 * selection is also written to a SavedStateHandle so it returns after recreation. The Factory
 * supplies the items and colors from the fragment, and AbstractSavedStateViewModelFactory supplies
 * the handle.
 */
package com.dorrodor.common.view.components.headerAndSelect

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorrodor.common.viewmodel.ObservableViewModel

class SelectDialogViewModel(
    val items: List<String>,
    val colorResIds: List<Int>?,
    private val savedStateHandle: SavedStateHandle
) : ObservableViewModel() {
    // Restored from the saved state, if any
    private var _selectedIndex: Int? = getSelectedItemIndex()

    /**
     * The field answers reads, while the handle entry is what lets the field be restored on
     * recreation.
     */
    fun onSelection(selectedIndex: Int) {
        _selectedIndex = selectedIndex
        savedStateHandle[SELECTED_INDEX] = selectedIndex
    }

    /**
     * Proceed is allowed only once some index has been chosen, whether from the arguments or by a
     * tap.
     */
    fun isProceedAllowed(): Boolean {
        return getSelectedIndex() != null
    }

    private fun getSelectedItemIndex(): Int? {
        return savedStateHandle[SELECTED_INDEX]
    }

    fun getSelectedIndex(): Int? {
        return _selectedIndex
    }

    class Factory(
        private val items: List<String>,
        private val colorResIds: List<Int>?,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Only SelectDialogViewModel, or a supertype of it, can be built by this factory. Any
            // other class throws.
            if (!modelClass.isAssignableFrom(SelectDialogViewModel::class.java)) {
                throw IllegalArgumentException("Couldn't create viewModel")
            }
            return SelectDialogViewModel(items, colorResIds, handle) as T
        }
    }

    companion object {
        /**
         * This saved-state key is separate from the fragment's argument and result keys, even
         * though the text is the same.
         */
        const val SELECTED_INDEX = "selectedIndex"
    }
}

package com.dorrodor.search.common

/**
 * Told which result the user chose in a search dialog.
 */
interface SearchDialogListener<T> {
    fun onItemSelected(selectedItem: T)
}

/**
 * An address search also says whether the dialogs that led to the address are to close.
 */
interface SearchDialogListenerForAddress<T> : SearchDialogListener<T> {
    fun onItemSelected(selectedItem: T, forceClose: Boolean)
}

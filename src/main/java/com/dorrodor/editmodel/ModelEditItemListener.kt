package com.dorrodor.editmodel

/**
 * The screen that validates and saves the model edited by a ModelEditItemViewModel.
 */
interface ModelEditItemListener<T> {
    fun isValid(): Boolean

    /** listener gets the saved model, or null and the error. */
    fun save(listener: (T?, Throwable?) -> Unit)
}

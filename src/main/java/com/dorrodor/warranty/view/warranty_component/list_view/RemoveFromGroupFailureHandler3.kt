package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Reports any throwable as failure with the saving-error title and message.
 */
internal class RemoveFromGroupFailureHandler3(private val listener: (Boolean, Int?, String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener(false, R.string.warranties_savingError, it.getJWErrorMessageLabel())
    }
}

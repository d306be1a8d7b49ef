/*
 * Reports a thrown error to the listener as a failure, titled with R.string.warranties_savingError
 * and carrying the error's label as the message.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class RemoveFromGroupFailureHandler(private val listener: (Boolean, Int?, String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener(false, R.string.warranties_savingError, it.getJWErrorMessageLabel())
    }
}

package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class RemoveFromGroupFailureHandler2(private val listener: (Boolean, Int?, String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Same failure reporting: saving-error title plus the throwable's message label.
        listener(false, R.string.warranties_savingError, it.getJWErrorMessageLabel())
    }
}

/*
 * Reports a thrown error to the listener as a failure, with no title and the error's label as the
 * message.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.utils.getJWErrorMessageLabel

internal class AccessPointComponentsErrorHandler(private val listener: (Boolean, Int?, String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener(false, null, it.getJWErrorMessageLabel())
    }
}

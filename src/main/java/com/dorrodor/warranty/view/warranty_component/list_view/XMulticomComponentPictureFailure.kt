/*
 * Maps a failed X-Multicom picture upload to the listener as false, no resource id, and the
 * throwable's error label.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.utils.getJWErrorMessageLabel

internal class XMulticomComponentPictureFailure(
    private val listener: (Boolean, Int?, String?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener(false, null, it.getJWErrorMessageLabel())
    }
}

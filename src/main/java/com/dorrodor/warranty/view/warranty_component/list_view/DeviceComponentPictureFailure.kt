/*
 * Maps a failed device-component picture upload to the listener as false, no resource id, and the
 * throwable's error label.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.utils.getJWErrorMessageLabel

internal class DeviceComponentPictureFailure(private val listener: (Boolean, Int?, String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener(false, null, it.getJWErrorMessageLabel())
    }
}

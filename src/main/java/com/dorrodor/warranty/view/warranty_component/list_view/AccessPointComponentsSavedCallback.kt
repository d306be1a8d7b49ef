/*
 * Reports any response to the listener as a success, with no title or message, and ignores the
 * response's content.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.brivemex.sdk.api.common.Response

internal class AccessPointComponentsSavedCallback(private val listener: (Boolean, Int?, String?) -> Unit) : (Response) -> Unit {
    override fun invoke(it: Response) {
        listener(true, null, null)
    }
}

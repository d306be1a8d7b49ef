/*
 * Reports a successful buy-picture upload as success true with both error fields null, ignoring
 * the response.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.brivemex.sdk.api.common.Response

internal class BuyPictureSuccess(private val listener: (Boolean, Int?, String?) -> Unit) : (Response) -> Unit {
    override fun invoke(it: Response) {
        listener(true, null, null)
    }
}

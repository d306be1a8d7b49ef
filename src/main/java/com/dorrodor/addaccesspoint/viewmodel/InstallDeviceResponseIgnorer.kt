/*
 * Singleton callback that accepts any Response and discards it.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

internal object InstallDeviceResponseIgnorer : (Response) -> Unit {

    override fun invoke(response: Response) {
    }
}

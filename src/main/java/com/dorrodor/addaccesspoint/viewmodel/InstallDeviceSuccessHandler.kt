/*
 * Singleton function object that accepts an SDK Response and does nothing when invoked.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

object InstallDeviceSuccessHandler : (Response) -> Unit {
    override fun invoke(response: Response) {
    }
}

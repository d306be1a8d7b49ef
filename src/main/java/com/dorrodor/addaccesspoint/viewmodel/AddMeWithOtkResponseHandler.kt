/*
 * Accepts the response of the add-me call and does nothing with it.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

internal object AddMeWithOtkResponseHandler : (Response) -> Unit {
    override fun invoke(response: Response) = Unit
}

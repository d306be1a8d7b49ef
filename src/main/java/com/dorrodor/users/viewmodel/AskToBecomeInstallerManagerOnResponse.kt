/*
 * Adapts a response callback by reporting success as a null error to the completion, without
 * reading the response.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response

internal class AskToBecomeInstallerManagerOnResponse(private val completion: (error: Throwable?) -> Unit) :
    (Response) -> Unit {
    override fun invoke(it: Response) = completion(null)
}

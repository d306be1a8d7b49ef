/*
 * Ignores the response payload and signals success by calling onSuccess with no arguments.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

internal class NotifyInstallationSuccessHandler(
  private val onSuccess: () -> Unit
) : (Response) -> Unit {
  override fun invoke(response: Response) {
    onSuccess()
  }
}

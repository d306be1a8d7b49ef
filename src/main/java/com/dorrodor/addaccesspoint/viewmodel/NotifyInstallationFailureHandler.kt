/*
 * Passes any error unchanged to the supplied completion callback.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class NotifyInstallationFailureHandler(
  private val completion: (Throwable) -> Unit
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    completion(error)
  }
}

/*
 * Final step of a reload: it marks the model as loaded at least once, calls onReloaded on it, and
 * then runs the caller's completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class ReloadMainCompletionHandler(
  private val model: AccessPointComponentsAndDetailsViewModel,
  private val completion: () -> Unit
) : () -> Unit {
  override fun invoke() {
    model.loadedAlreadyOnce = true
    model.onReloaded()
    completion()
  }
}

/*
 * Marks the access-point request as finished in a shared mutable flag, then calls
 * partialCompletion.
 */
package com.dorrodor.addaccesspoint.viewmodel

import kotlin.jvm.internal.Ref

internal class ReloadApiDoneHandler(
  private val isAccessPointAPIOver: Ref.BooleanRef,
  private val partialCompletion: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // The flag is set before partialCompletion runs, so any check it makes sees this request as
    // finished.
    isAccessPointAPIOver.element = true
    partialCompletion()
  }
}

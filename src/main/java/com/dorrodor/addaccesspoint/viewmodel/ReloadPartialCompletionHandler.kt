/*
 * Joins two requests that share two BooleanRef flags. It is called after each one finishes, and
 * only when both flags are true does it ask the model for its fields, finishing with
 * ReloadMainCompletionHandler.
 */
package com.dorrodor.addaccesspoint.viewmodel

import kotlin.jvm.internal.Ref

internal class ReloadPartialCompletionHandler(
  private val isAccessPointAPIOver: Ref.BooleanRef,
  private val isAccessPointTypeAPIOver: Ref.BooleanRef,
  private val model: AccessPointComponentsAndDetailsViewModel,
  private val completion: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // Loads the fields only once both API calls have finished
    if (isAccessPointAPIOver.element && isAccessPointTypeAPIOver.element) {
      // If each request sets its flag before calling this, the first caller sees one false flag
      // and returns, and the second sees both flags true, so getFields runs once.
      val listLoadCompletion = ReloadMainCompletionHandler(model, completion)
      model.getFields(listLoadCompletion)
    }
  }
}

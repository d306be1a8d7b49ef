/*
 * Adapts a no-argument callback into a completion call with no error.
 */
package com.dorrodor.edititem.accesspoint

internal class CompleteWithoutError(private val completion: (Throwable?) -> Unit) : () -> Unit {
	override fun invoke() = completion(null)
}

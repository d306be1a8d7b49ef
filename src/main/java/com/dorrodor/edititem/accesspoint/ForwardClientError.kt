/*
 * Adapts a completion into an error-only callback that passes the throwable through.
 */
package com.dorrodor.edititem.accesspoint

internal class ForwardClientError(private val completion: (Throwable?) -> Unit) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) = completion(throwable)
}

/*
 * Wraps a completion so a non-null throwable callback reports it unchanged.
 */
package com.dorrodor.edititem.accesspoint

internal class ForwardThrowable(private val completion: (Throwable?) -> Unit) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) = completion(throwable)
}

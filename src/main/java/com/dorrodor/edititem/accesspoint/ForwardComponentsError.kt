/*
 * Error callback that hands the received throwable unchanged to the completion.
 */
package com.dorrodor.edititem.accesspoint

internal class ForwardComponentsError(private val completion: (Throwable?) -> Unit) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) = completion(throwable)
}

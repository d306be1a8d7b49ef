/*
 * No-argument action that reports its stored throwable to the completion.
 */
package com.dorrodor.edititem.accesspoint

internal class ReportErrorAction(private val completion: (Throwable?) -> Unit, private val throwable: Throwable) : () -> Unit {
	override fun invoke() = completion(throwable)
}

/*
 * Runs the wrapped afterCleanup action when invoked and does nothing else.
 */
package com.dorrodor.business

internal class OnCommandsResponseCleanupDone(
	private val afterCleanup: () -> Unit
) : () -> Unit {
	override fun invoke() {
		afterCleanup()
	}
}

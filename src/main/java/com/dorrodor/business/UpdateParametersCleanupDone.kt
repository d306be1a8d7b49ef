/*
 * Wraps a no-argument action as a callback; invoking it runs afterCleanup once.
 */
package com.dorrodor.business

internal class UpdateParametersCleanupDone(
    private val afterCleanup: () -> Unit
) : () -> Unit {
    override fun invoke() {
        afterCleanup.invoke()
    }
}

/*
 * Wraps a supplied function so that invoking this callback just runs it.
 */
package com.dorrodor.accesspoint.view

private class ConfirmationProceedAction(private val proceed: () -> Unit) : () -> Unit {
    override fun invoke() = proceed()
}

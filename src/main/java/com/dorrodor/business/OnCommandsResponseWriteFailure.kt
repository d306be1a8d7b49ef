/*
 * Write-failure callback whose body is empty, so invoking it does nothing.
 */
package com.dorrodor.business

internal object OnCommandsResponseWriteFailure : () -> Unit {
    override fun invoke() {
    }
}

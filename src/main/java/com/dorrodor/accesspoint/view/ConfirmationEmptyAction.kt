/*
 * A single shared callback that does nothing when invoked.
 */
package com.dorrodor.accesspoint.view

private object ConfirmationEmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Wraps a no-argument completion and calls it unchanged.
 */
package com.dorrodor.addaccesspoint.viewmodel

private class SetAccessPointCompletion(
    private val completion: () -> Unit
) : () -> Unit {
    override fun invoke() {
        completion()
    }
}

/*
 * Ignores how the reload went and always reports success as true.
 */
package com.dorrodor.edititem.accesspoint

internal class ReloadComponentsThenComplete(
    private val completion: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        completion(true)
    }
}

/*
 * Reports a finished save as success by calling completion with null.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveCompletedCallback(
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() = completion(null)
}

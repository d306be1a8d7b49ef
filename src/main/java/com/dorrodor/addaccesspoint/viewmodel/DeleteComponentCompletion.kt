/*
 * Ends a component deletion by reporting success as a null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DeleteComponentCompletion(
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        completion(null)
    }
}

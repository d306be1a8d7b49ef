/*
 * Turns any failure into a false result, dropping the error itself.
 */
package com.dorrodor.edititem.accesspoint

internal class LoadTypesFailureHandler(
    private val completion: (Boolean) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(false)
    }
}

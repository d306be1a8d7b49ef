/*
 * Each call invokes the wrapped no-argument completion once, adding nothing.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class GetFieldsInnerCompletion(
    private val completion: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        completion()
    }
}

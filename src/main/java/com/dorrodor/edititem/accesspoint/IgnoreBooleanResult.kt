/*
 * Boolean callback whose body is empty, so the value is dropped.
 */
package com.dorrodor.edititem.accesspoint

internal object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
    }
}

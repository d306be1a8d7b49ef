/*
 * A shared no-argument callback that does nothing and always returns null.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal object OnDestroyNoOpCallback : () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}

/*
 * Singleton no-argument function object whose invoke always returns null as Void?.
 */
package com.dorrodor.addaccesspoint.viewmodel

object OnDestroyHandler : () -> Void? {
    override fun invoke(): Void? {
        return null
    }
}

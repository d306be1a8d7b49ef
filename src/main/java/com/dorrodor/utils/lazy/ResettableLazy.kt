/*
 * Provides delegated properties whose lazily built values can all be discarded at once. Each
 * ResettableLazy registers with its manager when constructed. The manager's reset then swaps every
 * registered one for a new lazy of the same init.
 */
package com.dorrodor.utils.lazy

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy values that can be forgotten together: after reset(), each is built again on its next read.
 */
class ResettableLazyManager {
    private val lazies = mutableListOf<ResettableLazy<*>>()

    internal fun register(lazy: ResettableLazy<*>) = synchronized(lazies) { lazies.add(lazy) }

    fun reset() = synchronized(lazies) { lazies.forEach { it.reset() } }
}

class ResettableLazy<T>(manager: ResettableLazyManager, private val init: () -> T) : ReadOnlyProperty<Any?, T> {
    /**
     * Makes the new lazy set by a reset visible to threads that read it.
     */
    @Volatile
    private var value: Lazy<T> = lazy(init)

    init {
        manager.register(this)
    }

    internal fun reset() {
        value = lazy(init)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value.value
}

fun resettableManager() = ResettableLazyManager()

fun <T> resettableLazy(manager: ResettableLazyManager, init: () -> T) = ResettableLazy(manager, init)

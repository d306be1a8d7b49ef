@file:JvmName("HeaderAndSpinnerViewKt")

package com.dorrodor.common.view.components

/**
 * A miss yields 0, never -1, so setSelection's -1 guard never triggers.
 */
fun <T: Any> Array<out T>.getSelectedBy(predicate: T): Int =
    getSelected { it == predicate }

// Index of the first match, or 0 when nothing matches
fun <T: Any> Array<out T>.getSelected(predicate: (T) -> Boolean): Int =
    indexOfFirst(predicate).takeIf { it != -1 } ?: 0

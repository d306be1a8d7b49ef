package com.dorrodor.common.view.components

/**
 * Remembers whether a form was edited since it was loaded (or last reset), and tells its listener
 * on each edit.
 */
class DidEditChecker {

    private var edited = false

    @set:JvmName("updateOnDidEditListener")
    var onDidEditListener: (() -> Unit)? = null

    fun setOnDidEditListener(listener: () -> Unit) {
        onDidEditListener = listener
    }

    fun onDidEdit() {
        edited = true
        onDidEditListener?.invoke()
    }

    fun hasEdited(): Boolean = edited

    fun reset() {
        edited = false
    }
}

/** True when there is no checker or nothing was edited. */
fun DidEditChecker?.notEdited(): Boolean = this?.hasEdited() != true

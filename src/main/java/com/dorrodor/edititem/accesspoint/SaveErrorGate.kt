/*
 * Sends a non-null error to the listener and stops; only a null error runs proceed.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveErrorGate(
    private val listener: (Throwable?) -> Unit,
    private val proceed: () -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            listener(e)
            return
        }
        proceed()
    }
}

/*
 * Zero-argument callback that does nothing, for slots that need some function.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

private object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}

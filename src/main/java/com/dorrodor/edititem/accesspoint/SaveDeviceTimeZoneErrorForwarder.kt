package com.dorrodor.edititem.accesspoint

internal class SaveDeviceTimeZoneErrorForwarder(
    private val completion: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Forwards the time zone save error unchanged to the completion.
        completion(it)
    }
}

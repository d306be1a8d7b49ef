/*
 * Failure callback for the BLE-field update; it ignores the Throwable.
 */
package com.dorrodor.business

internal object UpdateAccessPointForBleFieldsFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}

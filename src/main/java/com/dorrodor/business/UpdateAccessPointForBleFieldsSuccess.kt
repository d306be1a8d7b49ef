/*
 * Success callback for the BLE-field update; it ignores the Response.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.Response

internal object UpdateAccessPointForBleFieldsSuccess : (Response) -> Unit {
    override fun invoke(it: Response) {

    }
}

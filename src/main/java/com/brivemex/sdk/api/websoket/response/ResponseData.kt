package com.brivemex.sdk.api.websoket.response

/**
 * The envelope of a realtime event: the event's data and, for results, whether it succeeded.
 * Abstract so that each concrete subclass names its data type for Gson.
 */
abstract class ResponseData<T : Data> {
    var data: T? = null
    var success: Boolean? = null
}

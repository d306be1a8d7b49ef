package com.brivemex.sdk.api

/**
 * The SDK's log: Android's log, and the app's utility listener when one is set.
 */
object Log {
    @JvmStatic
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
        JWSdkAPI.utilityListener?.log("$tag: $message")
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
        JWSdkAPI.utilityListener?.log("$tag: $message")
    }
}

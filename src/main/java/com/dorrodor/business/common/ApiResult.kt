package com.dorrodor.business.common

/**
 * The outcome of a call: its data, or what went wrong.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val item: T) : ApiResult<T>()
    class Error(val throwable: Throwable) : ApiResult<Nothing>()
}

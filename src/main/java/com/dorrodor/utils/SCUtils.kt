package com.dorrodor.utils

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.SCApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat

fun Throwable.getJWErrorCode(): ErrorCode? = (this as? ResponseException)?.jwErrorCode

fun Throwable.getJWErrorMessageLabel(): String =
    JWLocalizer.get((this as? ResponseException)?.jwErrorMessage, SCApplication.getStaticInstance())

fun Throwable.getJWErrorPayload(): Any? = (this as? ResponseException)?.payload

fun Double.roundDecimal(numberOfDecimals: Int): String {
    var pattern = "0"
    // Only a negative count adds decimals: -2 builds the pattern "0.00". Zero or positive counts
    // print whole numbers.
    if (numberOfDecimals < 0) {
        pattern = "0."
        for (i in 0 until -numberOfDecimals) {
            pattern = "${pattern}0"
        }
    }
    val df = DecimalFormat(pattern)
    // Half-even rounding turns 2.5 into "2" and 3.5 into "4". With "0.00", 1.125 gives "1.12".
    df.roundingMode = RoundingMode.HALF_EVEN
    return df.format(this)
}

@JvmOverloads
fun <T : Response> Single<T>.handleCall(
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit = {},
    connectionListener: ((Boolean) -> Unit)? = null,
    handleCallSchedulers: HandleCallSchedulers? = null
): Disposable {
    val calls = handleCallSchedulers ?: HandleCallSchedulers.defaultSchedulers

    return this.subscribeOn(calls.subscribeSchedulers)
        .observeOn(calls.observeSchedulers)
        .subscribe({ response ->
            try {
                // The listener reports true before onSuccess runs. If onSuccess throws, it then
                // also gets false and the exception reaches onError.
                connectionListener?.invoke(true)
                onSuccess(response)
            } catch (e: Exception) {
                connectionListener?.invoke(false)
                onError(e)
            }
        }, { error ->
            connectionListener?.invoke(false)
            onError(error)
        })
}

/**
 * Same flow as handleCall, but for any value type. By default it works on io and delivers on the
 * Android main thread.
 */
fun <T> Single<T>.handleGenericCall(
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit = {},
    connectionListener: ((Boolean) -> Unit)? = null,
    handleCallSchedulers: HandleCallSchedulers = HandleCallSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
): Disposable {
    return this.subscribeOn(handleCallSchedulers.subscribeSchedulers)
        .observeOn(handleCallSchedulers.observeSchedulers)
        .subscribe({ response ->
            try {
                connectionListener?.invoke(true)
                onSuccess(response)
            } catch (e: Exception) {
                connectionListener?.invoke(false)
                onError(e)
            }
        }, { error ->
            connectionListener?.invoke(false)
            onError(error)
        })
}

/*
 * Pairs the scheduler a call runs on with the one its result is delivered on; the default runs on
 * the IO pool and delivers on Android's main thread.
 */
package com.dorrodor.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

data class HandleCallSchedulers(
    val subscribeSchedulers: Scheduler,
    val observeSchedulers: Scheduler,
) {

    companion object {

        val defaultSchedulers = HandleCallSchedulers(
            subscribeSchedulers = Schedulers.io(),
            observeSchedulers = AndroidSchedulers.mainThread(),
        )

    }

}

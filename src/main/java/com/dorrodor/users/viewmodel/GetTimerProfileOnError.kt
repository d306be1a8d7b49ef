/*
 * Reports a failed timer profile fetch as a null profile together with the thrown error.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.timeband.model.AccessPointTimerProfile

internal class GetTimerProfileOnError(private val completion: (profile: AccessPointTimerProfile?, error: Throwable?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(null, it)
}

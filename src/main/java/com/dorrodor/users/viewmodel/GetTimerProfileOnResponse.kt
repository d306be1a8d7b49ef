/*
 * Maps a fetched timer profile item to its business model and completes with that profile and a
 * null error.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.AccessPointTimerProfile

internal class GetTimerProfileOnResponse(private val completion: (profile: AccessPointTimerProfile?, error: Throwable?) -> Unit) :
    (ResponseItem<AccessPointTimerProfileDTO>) -> Unit {
    /**
     * The item is mapped before the completion runs, and on this path the error argument is always
     * null.
     */
    override fun invoke(it: ResponseItem<AccessPointTimerProfileDTO>) =
        completion(it.item.toBusiness(), null)
}

package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.statistics.InstallationTrandDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Counts of the installer's access points, and monthly trends.
 */
interface StatisticsServiceDao {
    @GET("statistics/access-points/online")
    fun getCountOnlineAutomations(): Single<ResponseItem<Int>>

    @GET("statistics/access-points/offline")
    fun getCountOfflineAutomations(): Single<ResponseItem<Int>>

    @GET("statistics/access-points/non-smart")
    fun getCountNonSmartAutomations(): Single<ResponseItem<Int>>

    @GET("statistics/access-points/in-error")
    fun getCountAutomationsInError(): Single<ResponseItem<Int>>

    @GET("statistics/installations")
    fun getInstallationTrendsByDay(@Query("dateFrom") dateFrom: String?, @Query("dateTo") dateTo: String?): Single<ResponseItems<InstallationTrandDTO>>

    @GET("statistics/services")
    fun getServicesTrendsByDay(@Query("dateFrom") dateFrom: String?, @Query("dateTo") dateTo: String?): Single<ResponseItems<InstallationTrandDTO>>
}

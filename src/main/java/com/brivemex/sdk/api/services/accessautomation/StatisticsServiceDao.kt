/*
 * Declares read-only statistics calls, each a GET returning an RxJava Single. Counts come back as
 * ResponseItem<Int>. The four that take no input are properties whose getters carry the
 * annotation, so every read builds a new Single. The two trend calls take a date range as strings
 * and return lists of InstallationTrandDTO.
 */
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

    @get:GET("statistics/smart-users")
    val countNumberOfSmartUsers: Single<ResponseItem<Int>>

    @get:GET("statistics/services-last-30-days")
    val countNumberOfServicesInTheLast30Days: Single<ResponseItem<Int>>

    @get:GET("statistics/events-next-30-days")
    val countEventsInFuture30Days: Single<ResponseItem<Int>>

    @get:GET("statistics/installations-last-30-days")
    val countInstalledAutomationInLast30Days: Single<ResponseItem<Int>>

    /**
     * dateFrom and dateTo are passed through as text with no format checked here, and each is
     * dropped when null.
     */
    @GET("statistics/installations")
    fun getInstallationTrendsByDay(@Query("dateFrom") dateFrom: String?, @Query("dateTo") dateTo: String?): Single<ResponseItems<InstallationTrandDTO>>

    /**
     * Same parameters and element type as getInstallationTrendsByDay, but on the services path.
     */
    @GET("statistics/services")
    fun getServicesTrendsByDay(@Query("dateFrom") dateFrom: String?, @Query("dateTo") dateTo: String?): Single<ResponseItems<InstallationTrandDTO>>
}

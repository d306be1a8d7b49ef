package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.geoip.GeoIpDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
interface GeoIpServiceDao {
    /**
     * The caller's country configuration, within [region] when given ("EU", "AM", "OC").
     */
    @GET("geoip")
    fun getGeoIpInfo(@Query("region") region: String?): Single<ResponseItem<GeoIpDTO>>
}

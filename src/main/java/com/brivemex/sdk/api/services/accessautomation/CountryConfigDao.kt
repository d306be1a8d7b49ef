/*
 * Two GET endpoints take the same country configuration name as their path segment, and each
 * returns an RxJava Single of the parsed reply.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.countryconfig.CountryConfigPermissionsDTO
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Keeps the generic types in the Java signatures free of wildcards, so Retrofit reads the exact
 * response types.
 */
@JvmSuppressWildcards
interface CountryConfigDao {
    @GET("country-config/{countryConfig}/permissions")
    fun getCountryConfigPermissions(@Path("countryConfig") countryConfig: String): Single<ResponseItem<CountryConfigPermissionsDTO>>

    @GET("country-config/{countryConfig}/countries")
    fun getCountriesInCountryGroup(@Path("countryConfig") countryConfig: String): Single<ResponseItems<CountryDTO>>
}

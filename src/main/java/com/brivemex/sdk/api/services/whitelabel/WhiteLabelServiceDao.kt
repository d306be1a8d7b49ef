/*
 * Retrofit interface with one GET to white-label/features, returning the features as an array of
 * AvailableFeatureDTO inside a Single.
 */
package com.brivemex.sdk.api.services.whitelabel

import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

@JvmSuppressWildcards
interface WhiteLabelServiceDao {
    @GET("white-label/features")
    fun getFeaturesAvailability(): Single<Array<AvailableFeatureDTO>>
}

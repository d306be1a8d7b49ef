/*
 * A Retrofit interface that I18nService gets from JWService.create and delegates every call to.
 * JSON answers come back as Singles, while the external strings, legal documents and ETag check
 * return Calls that the caller runs. Two methods take a whole @Url, which Retrofit resolves
 * against the base URL when it is relative and uses as it is when absolute.
 */
package com.brivemex.sdk.api.services.i18n

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.LocalDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.brivemex.sdk.api.services.i18n.response.StringsDTO
import com.brivemex.sdk.api.services.i18n.response.VatDTO
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Strings, languages, countries, legal documents and the forms the server describes.
 */
@JvmSuppressWildcards
interface I18nServiceDao {

    /**
     * withRetry is only sent to the server as a query flag here; a null locale is omitted.
     */
    @GET("i18n/strings/{product}")
    fun getStrings(@Path("product") product: String, @Query("withRetry") withRetry: Boolean, @Query("locale") locale: String?): Single<ResponseItem<StringsDTO>>

    /**
     * Shares its path with getExternalStringsETag. This call parses StringsDTO, while that one
     * sends If-None-Match, drops the body and leaves the caller only the status; a null eTag
     * leaves the header out.
     */
    @GET("i18n/external/{server}/{env}/{locale}/{product}")
    fun getExternalStrings(@Path("server") server: String, @Path("env") env: String, @Path("locale") locale: String, @Path("product") product: String): Call<StringsDTO>

    /**
     * Answers 304 while the strings are the ones tagged [eTag].
     */
    @GET("i18n/external/{server}/{env}/{locale}/{product}")
    fun getExternalStringsETag(@Path("server") server: String, @Path("env") env: String, @Path("locale") locale: String, @Path("product") product: String, @Header("If-None-Match") eTag: String?): Call<Void>

    @GET("i18n/locales/{product}")
    fun getLocals(@Path("product") product: String): Single<ResponseItems<LocalDTO>>

    /**
     * Each read of the property returns a new Single.
     */
    @get:GET("i18n/countries")
    val countries: Single<ResponseItems<CountryDTO>>

    /**
     * type is a path value, so Retrofit rejects a null one; the three query values are omitted
     * when null.
     */
    @GET("i18n/legal/{type}")
    fun getLegalDoc(@Path("type") type: String?, @Query("locale") locale: String?, @Query("country") country: String?, @Query("appName") appName: String?): Call<ResponseBody>

    @GET
    fun getLegalsBasedOnNotification(@Url url: String): Call<ResponseBody>

    @GET("i18n/vat")
    fun getVat(@Query("country") country: String?, @Query("vatNumber") vatNumber: String?): Single<ResponseItem<VatDTO>>

    /**
     * Each model call answers with one item holding the list of form fields for the given country.
     */
    @GET("i18n/model/signup")
    fun getSignupModel(@Query("country") country: String, @Query("endUser") endUser: Boolean): Single<ResponseItem<List<ModelItemDTO>>>

    @GET("i18n/model/client")
    fun getClientModel(@Query("country") country: String): Single<ResponseItem<List<ModelItemDTO>>>

    @GET("i18n/model/supplier")
    fun getSupplierModel(@Query("country") country: String): Single<ResponseItem<List<ModelItemDTO>>>

    @GET("i18n/model/organization")
    fun getOrganizationModel(@Query("country") country: String): Single<ResponseItem<List<ModelItemDTO>>>

    @GET("i18n/model/purchase")
    fun getPurchaseModel(@Query("country") country: String): Single<ResponseItem<List<ModelItemDTO>>>

    @GET("i18n/model/purchase-enduser")
    fun getPurchaseModelEndUser(@Query("country") country: String): Single<ResponseItem<List<ModelItemDTO>>>

    /**
     * Unlike the other model calls, this one uses ResponseItems of ModelItemDTO rather than one
     * item holding a list, so it parses a different wrapper.
     */
    @GET("i18n/model/measurements")
    fun getMeasurementsModel(@Query("country") country: String): Single<ResponseItems<ModelItemDTO>>

    /**
     * A list the server names in a form field (its "values by API" path).
     */
    @GET
    fun getCustomCallback(@Url path: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<Any>>
}

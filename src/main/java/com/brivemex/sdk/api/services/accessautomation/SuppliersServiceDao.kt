/*
 * Declares supplier list, detail, save and enable-disable calls as RxJava Singles. Details come
 * back as a generic map, while the list and save replies are typed as SupplierDTO.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.response.supplier.SupplierDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The installer's suppliers.
 */
@JvmSuppressWildcards
interface SuppliersServiceDao {
    /**
     * size is sent as pageSize; type, query and isDisabled are dropped when null.
     */
    @GET("suppliers")
    fun getSuppliers(
        @Query("page") page: Int,
        @Query("pageSize") size: Int,
        @Query("type") type: String?,
        @Query("query") query: String?,
        @Query("isDisabled") isDisabled: Boolean?
    ): Single<ResponsePaginatedItems<SupplierDTO>>

    @GET("suppliers/{id}")
    fun getSupplier(@Path("id") supplierId: String): Single<GenericMapResponse>

    @POST("suppliers")
    fun saveSupplier(@Body supplier: Map<String, Any?>): Single<ResponseItem<SupplierDTO>>

    /**
     * disabled is required, so the same call disables with true and enables with false.
     */
    @PATCH("suppliers/{id}/disabled")
    fun supplierDisableEnable(@Path("id") supplierId: String, @Query("disabled") disabled: Boolean): Single<Response>
}

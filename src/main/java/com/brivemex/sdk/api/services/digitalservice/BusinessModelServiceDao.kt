/*
 * A Retrofit interface: each annotated method maps to one HTTP call relative to the base URL of
 * the proxy built from it. Most calls return a Single, which sends the request when subscribed and
 * again on each resubscription. getOrderDocument returns a Call that the caller runs itself.
 * Property getters carry their annotation through @get:, so every read of such a property yields a
 * new request object. @JvmSuppressWildcards keeps Kotlin from adding wildcards to generic
 * parameter types such as List and Map in the Java signatures Retrofit reads.
 */
package com.brivemex.sdk.api.services.digitalservice

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.response.device.model.SimServiceDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.request.AddItemToCartRequest
import com.brivemex.sdk.api.services.digitalservice.request.AssignEnterpriseServiceRequest
import com.brivemex.sdk.api.services.digitalservice.request.AssignmentCreateRequest
import com.brivemex.sdk.api.services.digitalservice.request.SetupRecurringPaymentRequest
import com.brivemex.sdk.api.services.digitalservice.request.StartTrialRequest
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewDeviceAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewUserAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.CartCountDTO
import com.brivemex.sdk.api.services.digitalservice.response.OrderHistoryItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCActiveServiceDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCActiveServiceProductDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCAssignmentDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCCartDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCOrganizationServiceStatusItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.StatusAndSubstatusCountersDTO
import com.brivemex.sdk.api.services.digitalservice.response.UserViewAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.WalletHistoryItemDTO
import com.brivemex.sdk.api.services.user.response.CreditCardsResponse
import com.brivemex.sdk.api.services.digitalservice.response.SCProductCommonDTO
import com.brivemex.sdk.api.services.parking.response.payment.PaymentUrlResponse
import com.brivemex.sdk.api.services.user.request.UpdateCreditCard
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Digital services (access rights, eSIM renewals, priority support): the cart and its payment,
 * the wallet of purchased services, and their assignment to end users.
 */
@JvmSuppressWildcards
interface BusinessModelServiceDao {

    // Cart

    @POST("cart")
    fun createCart(): Single<ResponseItem<SCCartDTO>>

    @GET("cart/total")
    fun getTotalPriceCart(): Single<ResponseItem<SCCartDTO>>

    /**
     * Fetches only the count, as a CartCountDTO, without fetching the cart itself.
     */
    @GET("cart/count")
    fun getTotalItemsOnCart(): Single<ResponseItem<CartCountDTO>>

    /**
     * type and sku default to null in AddItemToCartRequest. Each cart change answers with the
     * resulting SCCartDTO.
     */
    @POST("cart/items")
    fun addItemToCart(@Body request: AddItemToCartRequest): Single<ResponseItem<SCCartDTO>>

    /**
     * Retrofit matches parameters by annotation, not by position, so the body may come before the
     * path value; itemId fills {itemId}.
     */
    @PUT("cart/items/{itemId}")
    fun updateCart(@Body request: AddItemToCartRequest, @Path("itemId") itemId: Long): Single<ResponseItem<SCCartDTO>>

    @DELETE("cart/items/{itemId}")
    fun removeItemFromCart(@Path("itemId") itemId: Long): Single<ResponseItem<SCCartDTO>>

    /**
     * cartId fills {id}, and Retrofit rejects a null path value, while a null openWith is left out
     * of the query. recurring is always sent, for example recurring=false.
     */
    @GET("cart/{id}/payment-url")
    fun getPaymentUrl(@Path("id") cartId: String?, @Query("recurring") recurring: Boolean, @Query("openWith") openWith: String?): Single<PaymentUrlResponse>

    /** The order the cart passes them in (Retrofit takes no @Path after a @Query). */
    fun getPaymentUrl(recurring: Boolean, cartId: String?, openWith: String?): Single<PaymentUrlResponse> =
        getPaymentUrl(cartId, recurring, openWith)

    /**
     * The map is the whole body; its keys and values reach the server as the converter encodes
     * them.
     */
    @POST("payment-events")
    fun logPaymentEvent(@Body body: Map<String, String>): Single<Response>

    @get:GET("credit-cards")
    val creditCards: Single<CreditCardsResponse>

    /** The page where the user adds a credit card (its URL is the item). */
    @get:GET("credit-cards/payment-page-url")
    val urlCreditCard: Single<ResponseItem<String>>

    @DELETE("credit-cards/{id}")
    fun deleteCreditCard(@Path("id") creditCardId: String): Single<Response>

    /**
     * Sends a PATCH with an UpdateCreditCard body; the card id fills {id}.
     */
    @PATCH("credit-cards/{id}")
    fun editCreditCard(@Path("id") creditCardId: String, @Body request: UpdateCreditCard): Single<Response>

    // Orders and wallet

    @GET("orders")
    fun getOrderHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("dateFrom") dateFrom: String?, @Query("dateTo") dateTo: String?): Single<ResponsePaginatedItems<OrderHistoryItemDTO>>

    @GET("orders/documents/{id}")
    fun getOrderDocument(@Path("id") documentId: String): Call<ResponseBody>

    @GET("wallet")
    fun getWallet(): Single<ResponseItems<SCProductCommonDTO>>

    /**
     * Each null filter is left out of the URL, while page and pageSize are always sent. With page
     * 1, pageSize 20 and every filter null, the path is wallet/history?page=1&pageSize=20.
     */
    @GET("wallet/history")
    fun getWalletHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("source") source: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("email") email: String?
    ): Single<ResponsePaginatedItems<WalletHistoryItemDTO>>

    @GET("services/products")
    fun getServices(): Single<ResponseItems<SCActiveServiceProductDTO>>

    @GET("services/active")
    fun getActiveServices(): Single<ResponseItems<SCActiveServiceDTO>>

    @GET("services/organization-status")
    fun getOrganizationServiceStatus(): Single<ResponseItem<SCOrganizationServiceStatusItemDTO>>

    /**
     * Null filters are omitted. Unless the converter supplies its own string form, each enum goes
     * out as its toString(), which is the constant name and equals its value. For example, type
     * ESIM_RENEWAL, status ACTIVE, substatus and assignable null, page 0 and pageSize 10 give
     * services?type=ESIM_RENEWAL&status=ACTIVE&page=0&pageSize=10.
     */
    @GET("services")
    fun getPagedServiceFiltered(
        @Query("type") type: SCServiceTypeDTO?,
        @Query("status") status: ServiceStatusDTO?,
        @Query("substatus") substatus: ServiceSubStatusDTO?,
        @Query("assignable") assignable: Boolean?,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<SCProductItemDTO>>

    /**
     * Takes the same optional type filter as the paged list; a null type is omitted.
     */
    @GET("services/counters")
    fun getStatusCounters(@Query("type") type: SCServiceTypeDTO?): Single<ResponseItem<StatusAndSubstatusCountersDTO>>

    /**
     * deviceId fills {deviceId}, and the answer is the SimServiceDTO of that device.
     */
    @GET("services/sim/{deviceId}")
    fun getSimService(@Path("deviceId") deviceId: String): Single<ResponseItem<SimServiceDTO>>

    @POST("services/trial")
    fun startTrial(@Body request: StartTrialRequest): Single<Response>

    /**
     * serviceId fills {id}, and the body carries only the enabled flag.
     */
    @PATCH("services/{id}/recurring-payment")
    fun setupRecurringPayment(@Path("id") serviceId: String, @Body request: SetupRecurringPaymentRequest): Single<Response>

    /**
     * Assign and remove take the same body type; only the path differs.
     */
    @POST("services/enterprise/assign")
    fun assignEnterpriseService(@Body request: AssignEnterpriseServiceRequest): Single<Response>

    @POST("services/enterprise/remove")
    fun removeEnterpriseService(@Body request: AssignEnterpriseServiceRequest): Single<Response>

    // Assignments and purchase rights

    @GET("assignments")
    fun getAssignmentsList(@Query("types") status: List<SCServiceTypeDTO>?, @Query("page") page: Int, @Query("pageSize") count: Int): Single<ResponsePaginatedItems<SCAssignmentDTO>>

    /**
     * AssignmentCreateRequest keeps underscored property names, unlike the other requests here.
     */
    @POST("assignments")
    fun createAssignment(@Body request: AssignmentCreateRequest): Single<Response>

    @DELETE("assignments/{id}")
    fun cancelAssignment(@Path("id") assignmentId: String): Single<Response>

    @GET("purchase-code")
    fun getPurchaseCode(): Single<ResponseItem<String>>

    /**
     * Related installers come back as pages of UserDTO.
     */
    @GET("installers/related")
    fun getRelatedInstallers(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<UserDTO>>

    /**
     * type is required here, unlike the other type filters; a null query is left out of the URL.
     */
    @GET("installers/available-for-assignment")
    fun getAvailableInstallersForAssignment(
        @Query("type") type: SCServiceTypeDTO,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<UserDTO>>

    /**
     * The body is a free-form map that allows null values; the converter decides whether those are
     * sent.
     */
    @POST("purchase-model")
    fun savePurchaseModel(@Body model: Map<String, Any?>): Single<Response>

    @POST("purchase-rights/disable")
    fun disablePurchaseRights(): Single<Response>

    @DELETE("purchase-rights/organization")
    fun deleteOrganizationPurchaseInfo(): Single<Response>

    // Access rights

    @GET("access-rights/automations")
    fun getAutomationViewAccessRights(@Query("substatus") substatus: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<AutomationViewAccessRightDTO>>

    /**
     * substatus is a plain String here, not ServiceSubStatusDTO, and a null one is omitted;
     * accessPointId fills {accessPointId}.
     */
    @GET("access-rights/automations/{accessPointId}/users")
    fun getAutomationViewUsersAccessRights(@Path("accessPointId") accessPointId: String, @Query("substatus") substatus: String?): Single<ResponseItems<AutomationViewUserAccessRightDTO>>

    /**
     * Both ids fill their named path segments, the user's under the access point's, and substatus
     * works as in the call above.
     */
    @GET("access-rights/automations/{accessPointId}/users/{userId}/devices")
    fun getAutomationViewDevicesAccessRights(@Path("accessPointId") accessPointId: String, @Path("userId") userId: String, @Query("substatus") substatus: String?): Single<ResponseItems<AutomationViewDeviceAccessRightDTO>>

    /**
     * The paged counterpart seen from the user's side, with the same optional substatus.
     */
    @GET("access-rights/users")
    fun getUserViewAccessRights(@Query("substatus") substatus: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<UserViewAccessRightDTO>>
}

/*
 * Declares the HTTP calls for user account operations as a Retrofit interface. These cover
 * profile, emails, license plates, credit cards, notifications, blue badge requests, pictures,
 * phone and PIN setup, and account deletion or reactivation. Each method returns an RxJava Single
 * that emits the parsed body once or fails with an error, such as an HttpException for a non-2xx
 * status. Most calls take the Authorization header as a string built by the caller and send it
 * unchanged. Paths are relative and resolve against the base URL of the Retrofit instance.
 */
package com.brivemex.sdk.api.services.user.endpoints;

import com.brivemex.sdk.api.common.GenericMapResponse;
import com.brivemex.sdk.api.common.Response;
import com.brivemex.sdk.api.common.ResponseItem;
import com.brivemex.sdk.api.services.authentication.response.LoginResponse;
import com.brivemex.sdk.api.services.authentication.response.UserResponse;
import com.brivemex.sdk.api.services.parking.response.payment.PaymentResponse;
import com.brivemex.sdk.api.services.parking.response.seasonal.RecurringSubscriptionsResponse;
import com.brivemex.sdk.api.services.parking.response.specialgroup.SpecialGroupRequestResponse;
import com.brivemex.sdk.api.services.user.request.AddInstallerDefaultRoleRequest;
import com.brivemex.sdk.api.services.user.request.BlueBadgeBody;
import com.brivemex.sdk.api.services.user.request.DeleteReactivateUserRequest;
import com.brivemex.sdk.api.services.user.request.EditUser;
import com.brivemex.sdk.api.services.user.request.GartetroConsentRequest;
import com.brivemex.sdk.api.services.user.request.PasswordStrengthRequest;
import com.brivemex.sdk.api.services.user.request.PhoneAndPinCode;
import com.brivemex.sdk.api.services.user.request.PhoneAndVerificationCode;
import com.brivemex.sdk.api.services.user.request.PinCode;
import com.brivemex.sdk.api.services.user.request.SendEmailRequest;
import com.brivemex.sdk.api.services.user.request.SetupCountryConfigRequest;
import com.brivemex.sdk.api.services.user.request.UpdateCreditCard;
import com.brivemex.sdk.api.services.user.request.UpdateEmail;
import com.brivemex.sdk.api.services.user.request.UpdateLicensePlate;
import com.brivemex.sdk.api.services.user.response.BlueBadgeRequestResponse;
import com.brivemex.sdk.api.services.user.response.BlueBadgeRequestResponsePaginated;
import com.brivemex.sdk.api.services.user.response.BlueBadgeResponse;
import com.brivemex.sdk.api.services.user.response.CreditCardsResponse;
import com.brivemex.sdk.api.services.user.response.EmailAndOtherEmailsResponse;
import com.brivemex.sdk.api.services.user.response.LicensePlateAndOtherLicensePlatesResponse;
import com.brivemex.sdk.api.services.user.response.NotificationResponse;
import com.brivemex.sdk.api.services.user.response.NotificationsResponse;
import com.brivemex.sdk.api.services.user.response.OtherEmailsResponse;
import com.brivemex.sdk.api.services.user.response.PasswordStrengthResponseDTO;
import com.brivemex.sdk.api.services.user.response.PermissionsResponse;
import com.brivemex.sdk.api.services.user.response.ProfilePictureResponse;
import com.brivemex.sdk.api.services.user.response.UrlCreditCardResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserEndPoints {

	/**
	 * The UpdateEmail argument is serialized as the request body by the configured converter.
	 */
	@POST("user/email/secondary")
	Single<OtherEmailsResponse> addSecondaryEmail(@Header("Authorization") String userToken, @Body UpdateEmail UpdateEmail);

	@POST("user/license-plate")
	Single<LicensePlateAndOtherLicensePlatesResponse> addSecondaryLicensePlate(@Header("Authorization") String userToken, @Body UpdateLicensePlate UpdateLicensePlate);

	/**
	 * All three values go as query parameters; setDefault is a primitive, so it is always sent, as
	 * true or false.
	 */
	@POST("user/session/role")
	Single<LoginResponse> changeRoleActiveSession(@Header("Authorization") String userToken, @Query("roleId") String roleId, @Query("scope") String scope, @Query("setDefault") boolean setDefault);

	/**
	 * Sends no Authorization header, unlike most calls here; the reply wraps the result in a
	 * ResponseItem.
	 */
	@POST("user/password/strength")
	Single<ResponseItem<PasswordStrengthResponseDTO>> checkPasswordStrength(@Body PasswordStrengthRequest body);

	@POST("user/blue-badge-request")
	Single<BlueBadgeRequestResponse> createBlueBadgeRequest(@Header("Authorization") String userToken, @Body BlueBadgeBody body);

	/**
	 * Retrofit URL-encodes the id before inserting it into the path.
	 */
	@DELETE("user/blue-badge-request/{id}")
	Single<Response> deleteBlueBadgeRequest(@Header("Authorization") String userToken, @Path("id") String requestId);

	@DELETE("user/credit-card/{id}")
	Single<Response> deleteCreditCard(@Header("Authorization") String userToken, @Path("id") String creditCardId);

	/**
	 * A license plate containing spaces or slashes is URL-encoded into a single path segment.
	 */
	@DELETE("user/license-plate/{licensePlate}")
	Single<LicensePlateAndOtherLicensePlatesResponse> deleteLicensePlate(@Header("Authorization") String userToken, @Path("licensePlate") String licensePlate);

	/**
	 * The Authorization value comes from the jwt parameter, and the target user is named in the
	 * path.
	 */
	@DELETE("simply-connect/user/{userId}/delete-logo-image")
	Single<Response> deleteLogoPicture(@Header("Authorization") String jwt, @Path("userId") String userId);

	@DELETE("push-notification/{id}")
	Single<Response> deleteNotification(@Header("Authorization") String userToken, @Path("id") String notificationId);

	@DELETE("user/picture/delete")
	Single<Response> deletePictureForUser(@Header("Authorization") String authorization);

    @HTTP(method = "DELETE",
          path = "user",
          hasBody = true)
	Single<Response> deleteUser(@Header("Authorization") String userToken, @Query("force") Boolean force, @Body DeleteReactivateUserRequest body);

	/**
	 * Overloaded with the next method: this one sends a free-form map as the body, and the next
	 * sends a typed EditUser, both as PUT to user.
	 */
	@PUT("user")
	Single<Response> editUser(@Header("Authorization") String userToken, @Body Map<String, Object> body);

	@PUT("user")
	Single<Response> editUser(@Header("Authorization") String userToken, @Body EditUser body);

	/**
	 * page and pageSize are Integer, so passing null omits them from the URL, unlike the int
	 * paging parameters of getNotificationList.
	 */
	@GET("user/blue-badge-requests")
	Single<BlueBadgeRequestResponsePaginated> getBlueBadgesRequests(@Header("Authorization") String userToken, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

	@GET("user/credit-cards")
	Single<CreditCardsResponse> getCreditCards(@Header("Authorization") String authorization);

	@GET("push-notification/{id}")
	Single<NotificationResponse> getNotification(@Header("Authorization") String userToken, @Path("id") String notificationId);

	/**
	 * page and pageSize are primitives and are always sent; a null title is omitted from the
	 * query.
	 */
	@GET("push-notifications")
	Single<NotificationsResponse> getNotificationList(@Header("Authorization") String userToken, @Query("page") int page, @Query("pageSize") int pageSize, @Query("title") String title);

	@GET("user/payments")
	Single<PaymentResponse> getPaymentHistoryItems(@Header("Authorization") String userToken, @Query("page") int page, @Query("pageSize") int pageSize);

	@GET("user/permissions")
	Single<PermissionsResponse> getPermissions(@Header("Authorization") String userToken);

	@GET("user/recurring/subscriptions")
	Single<RecurringSubscriptionsResponse> getRecurringSubscriptions(@Header("Authorization") String userToken, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

	@GET("user/special-group-requests")
	Single<SpecialGroupRequestResponse> getRequestMadeForSpecialGroups(@Header("Authorization") String userToken, @Query("page") int page, @Query("pageSize") int pageSize);

	/**
	 * Sent as a POST with no body; parkingId travels as a query parameter and is omitted when
	 * null.
	 */
	@POST("user/credit-card")
	Single<UrlCreditCardResponse> getUrlCreditCard(@Header("Authorization") String userToken, @Query(value = "parkingId") String parkingId);

	@GET("user/blue-badge")
	Single<BlueBadgeResponse> getUserBlueBadge(@Header("Authorization") String userToken);

	/**
	 * The boolean is sent as the string true or false in a JW_FAST_TIMEOUT header, alongside
	 * Authorization.
	 */
	@GET("user/profile")
	Single<UserResponse> getUserProfile(@Header("Authorization") String userToken, @Header("JW_FAST_TIMEOUT") boolean fastTimeout);

	/**
	 * Calls the same endpoint as getUserProfile, but without the timeout header, and parses the
	 * reply into a generic map response instead of a UserResponse.
	 */
	@GET("user/profile")
	Single<GenericMapResponse> getUserProfileAsMap(@Header("Authorization") String userToken);

	/**
	 * The pin and the isActive flag go in the query string; a null isActive is omitted.
	 */
	@PATCH("user/pin-validation")
	Single<Response> pinValidation(@Header("Authorization") String userToken, @Query("pin") String pin, @Query("isActive") Boolean isActive);

	@POST("user/email/primary")
	Single<EmailAndOtherEmailsResponse> primaryEmailUpdate(@Header("Authorization") String userToken, @Body UpdateEmail body);

	@PUT("user/license-plate/{licensePlate}/primary")
	Single<LicensePlateAndOtherLicensePlatesResponse> primaryLicensePlateUpdate(@Header("Authorization") String userToken, @Path("licensePlate") String licensePlate);

    @HTTP(method = "PUT",
          path = "user/reactivate-account",
          hasBody = true)
    Single<Response> reactivateAccount(@Header("Authorization") String userToken, @Body DeleteReactivateUserRequest body);

    @HTTP(method = "DELETE",
          path = "user/email/secondary",
          hasBody = true)
    Single<OtherEmailsResponse> removeSecondaryEmail(@Header("Authorization") String userToken, @Body UpdateEmail UpdateEmail);

	@DELETE("user/special-group-requests/{specialGroupId}")
	Single<Response> revokeEnrollSpecialGroup(@Header("Authorization") String userToken, @Path("specialGroupId") String specialGroupRequestId);

	@POST("simply-connect/email")
	Single<Response> sendEmailSupport(@Header("Authorization") String Authorization, @Body SendEmailRequest request);

	/**
	 * A null enabled is dropped from the query, so the request then carries no enabled value at
	 * all.
	 */
	@PUT("user/auto-payment")
	Single<Response> setAutoPayment(@Header("Authorization") String authorization, @Query("enabled") Boolean enabled);

	@PATCH("user/credit-card/{id}")
	Single<Response> setCreditCardNickName(@Header("Authorization") String userToken, @Path("id") String creditCardId, @Body UpdateCreditCard body);

    @PATCH("user/set-country-config")
    Single<Response> setupCountryConfig(@Header("Authorization") String userToken, @Body SetupCountryConfigRequest body);

	@POST("user/phone-number")
	Single<Response> setupPhoneNumber(@Header("Authorization") String authorization, @Body PhoneAndPinCode request);

	@POST("user/recovery-code")
	Single<Response> setupPinCode(@Header("Authorization") String authorization, @Body PinCode request);

	@PUT("user/blue-badge-request/{id}")
	Single<BlueBadgeRequestResponse> updateBlueBadgeRequest(@Header("Authorization") String userToken, @Path("id") String requestId, @Body BlueBadgeBody body);

	/**
	 * Each map entry becomes one multipart part named by its key and carries the content type of
	 * its own RequestBody.
	 */
	@Multipart
	@PUT("user/blue-badge")
	Single<BlueBadgeResponse> updateUserBlueBadge(@Header("Authorization") String userToken, @PartMap Map<String, RequestBody> data);

	/**
	 * Sends one multipart part prepared by the caller, so the part name and file name come from
	 * how that part was built.
	 */
	@POST("simply-connect/user/{userId}/upload-logo-image")
	@Multipart
	Single<ResponseItem<String>> uploadLogoPicture(@Header("Authorization") String jwt, @Path("userId") String userId, @Part MultipartBody.Part logo);

	/**
	 * Sends two parts in one request, the full picture followed by the thumbnail, each built by
	 * the caller as a MultipartBody.Part.
	 */
	@Multipart
	@POST("user/picture")
	Single<ProfilePictureResponse> uploadUserPicture(@Header("Authorization") String authorization, @Part MultipartBody.Part picture, @Part MultipartBody.Part pictureThumbnail);

	@POST("user/phone-number/verify")
	Single<Response> verifyPhoneNumber(@Header("Authorization") String authorization, @Body PhoneAndVerificationCode request);

	/**
	 * Along with checkPasswordStrength, one of only two calls here sent without an Authorization
	 * header.
	 */
	@POST("simply-connect/gartetro/consent")
	Single<Response> acceptGartetroPolicy(@Body GartetroConsentRequest request);

	/**
	 * The target user is named in the path, apart from the token, and the reply is parsed as a
	 * UserResponse.
	 */
	@PATCH("simply-connect/user/{userId}/add-installer-default-role")
	Single<UserResponse> addInstallerDefaultRole(@Header("Authorization") String userToken, @Path("userId") String userId, @Body AddInstallerDefaultRoleRequest request);
}

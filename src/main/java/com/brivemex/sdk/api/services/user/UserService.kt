/*
 * Implements UserServiceDao by forwarding each call to a UserEndPoints proxy from JWService and
 * passing the bearer token from JWSessionManager. Most methods go through authenticated, which
 * defers both the endpoint call and JWSessionManager.executeRequest, so nothing is sent until a
 * caller subscribes. checkPasswordStrength and acceptGartetroPolicy are only deferred and send no
 * token. Request bodies are built here from plain arguments, and files become parts through
 * JWService.filePart.
 */
package com.brivemex.sdk.api.services.user

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.authentication.AuthenticationService
import com.brivemex.sdk.api.services.authentication.response.LoginResponse
import com.brivemex.sdk.api.services.authentication.response.UserResponse
import com.brivemex.sdk.api.services.user.endpoints.UserEndPoints
import com.brivemex.sdk.api.services.user.request.AddInstallerDefaultRoleRequest
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.brivemex.sdk.api.services.user.request.DeleteReactivateUserRequest
import com.brivemex.sdk.api.services.user.request.EditUser
import com.brivemex.sdk.api.services.user.request.GartetroConsentRequest
import com.brivemex.sdk.api.services.user.request.PasswordStrengthRequest
import com.brivemex.sdk.api.services.user.request.PhoneAndPinCode
import com.brivemex.sdk.api.services.user.request.PhoneAndVerificationCode
import com.brivemex.sdk.api.services.user.request.SendEmailRequest
import com.brivemex.sdk.api.services.user.request.UpdateEmail
import com.brivemex.sdk.api.services.user.response.EmailAndOtherEmailsResponse
import com.brivemex.sdk.api.services.user.response.OtherEmailsResponse
import com.brivemex.sdk.api.services.user.response.PasswordStrengthResponseDTO
import com.brivemex.sdk.api.services.user.response.ProfilePictureResponse
import com.brivemex.sdk.api.session.JWSessionManager
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Holds no stored state: endPoints and token are getters, recomputed on every access.
 */
class UserService : UserServiceDao {

    /**
     * A getter with no backing field, so each access calls JWService.create again; because it is
     * read inside deferred lambdas, that call happens at subscription, not when the Single is
     * built.
     */
    private val endPoints: UserEndPoints
        get() = JWService.create(JWService.Type.USER_AUTHENTICATION, UserEndPoints::class.java, false)

    /**
     * Read afresh on each access; inside authenticated's lambda it yields the token current at
     * subscription, and again whenever the inner Single is subscribed anew.
     */
    private val token: String? get() = JWSessionManager.getBearerAuthenticationToken()

    /**
     * The outer defer postpones executeRequest until subscription; the inner defer postpones call,
     * so the endpoint request and its token read run only when executeRequest subscribes. Without
     * the inner defer, call would run as soon as executeRequest is invoked, fixing the token at
     * that moment even if the Single were subscribed later or again.
     */
    private fun <T : Response> authenticated(call: () -> Single<T>): Single<T> =
        Single.defer { JWSessionManager.executeRequest(true, Single.defer(call)) }

    /**
     * fastTimeout defaults to false through the interface; the override cannot redeclare the
     * default but inherits it.
     */
    override fun getUserProfile(fastTimeout: Boolean): Single<UserResponse> =
        authenticated { endPoints.getUserProfile(token, fastTimeout) }

    override fun getUserProfileAsMap(): Single<GenericMapResponse> =
        authenticated { endPoints.getUserProfileAsMap(token) }

    override fun editUser(body: Map<String, Any?>): Single<Response> =
        authenticated { endPoints.editUser(token, body) }

    override fun editUser(body: EditUser): Single<Response> =
        authenticated { endPoints.editUser(token, body) }

    /**
     * The new role comes with a new session, which is stored.
     */
    override fun changeRoleActiveSession(request: ChangeRoleActiveSessionRequest): Single<LoginResponse> =
        authenticated { endPoints.changeRoleActiveSession(token, request.roleId, request.scope, request.isSetDefault) }
            .doOnSuccess { AuthenticationService.saveSession(it.item) }

    override fun addInstallerDefaultRole(userId: String, request: AddInstallerDefaultRoleRequest): Single<UserResponse> =
        authenticated { endPoints.addInstallerDefaultRole(token, userId, request) }

    /**
     * Not wrapped in authenticated: it sends no bearer token and bypasses executeRequest, only
     * deferring the call to subscription; acceptGartetroPolicy below works the same way.
     */
    override fun checkPasswordStrength(request: PasswordStrengthRequest): Single<ResponseItem<PasswordStrengthResponseDTO>> =
        Single.defer { endPoints.checkPasswordStrength(request) }

    override fun acceptGartetroPolicy(request: GartetroConsentRequest): Single<Response> =
        Single.defer { endPoints.acceptGartetroPolicy(request) }

    /**
     * force travels as its own argument while password goes in a DeleteReactivateUserRequest body;
     * both may be null.
     */
    override fun deleteUser(force: Boolean?, password: String?): Single<Response> =
        authenticated { endPoints.deleteUser(token, force, DeleteReactivateUserRequest(password)) }

    override fun reactivateAccount(password: String?): Single<Response> =
        authenticated { endPoints.reactivateAccount(token, DeleteReactivateUserRequest(password)) }

    override fun primaryEmailUpdate(email: String?): Single<EmailAndOtherEmailsResponse> =
        authenticated { endPoints.primaryEmailUpdate(token, UpdateEmail(email)) }

    override fun removeSecondaryEmail(email: String?): Single<OtherEmailsResponse> =
        authenticated { endPoints.removeSecondaryEmail(token, UpdateEmail(email)) }

    override fun addSecondaryEmail(email: String?): Single<OtherEmailsResponse> =
        authenticated { endPoints.addSecondaryEmail(token, UpdateEmail(email)) }

    override fun pinValidation(pin: String?, isActive: Boolean?): Single<Response> =
        authenticated { endPoints.pinValidation(token, pin, isActive) }

    override fun sendEmailSupport(request: SendEmailRequest): Single<Response> =
        authenticated { endPoints.sendEmailSupport(token, request) }

    /**
     * Arguments arrive pin first but PhoneAndPinCode takes the phone first:
     * setupPhoneNumber("9876", "555") yields phoneNumber "555" and pinCode "9876".
     * verifyPhoneNumber swaps its arguments the same way.
     */
    override fun setupPhoneNumber(pinCode: String?, phoneNumber: String): Single<Response> =
        authenticated { endPoints.setupPhoneNumber(token, PhoneAndPinCode(phoneNumber, pinCode)) }

    override fun verifyPhoneNumber(verificationCode: String?, phoneNumber: String): Single<Response> =
        authenticated { endPoints.verifyPhoneNumber(token, PhoneAndVerificationCode(phoneNumber, verificationCode)) }

    /**
     * The same file is sent twice, as the picture part and as the pictureThumbnail part; no
     * separate thumbnail is made here.
     */
    override fun uploadUserPicture(picture: File): Single<ProfilePictureResponse> =
        authenticated { endPoints.uploadUserPicture(token, JWService.filePart("picture", picture), JWService.filePart("pictureThumbnail", picture)) }

    override fun deletePictureForUser(): Single<Response> =
        authenticated { endPoints.deletePictureForUser(token) }

    /**
     * The logo is addressed by the given userId, with the session token sent alongside it.
     */
    override fun uploadLogoPicture(userId: String, logo: File): Single<ResponseItem<String>> =
        authenticated { endPoints.uploadLogoPicture(token, userId, JWService.filePart("logo", logo)) }

    override fun deleteLogoPicture(userId: String): Single<Response> =
        authenticated { endPoints.deleteLogoPicture(token, userId) }
}

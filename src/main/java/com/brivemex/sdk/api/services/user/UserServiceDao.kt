/*
 * Declares the user account operations as RxJava Singles, implemented by UserService against the
 * user endpoints. It extends UserProfileMapDao, so the map-shaped profile call comes from that
 * Java interface instead of being declared here. The overloads and the fastTimeout default are
 * resolved by Kotlin at call sites.
 */
package com.brivemex.sdk.api.services.user

import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.authentication.response.LoginResponse
import com.brivemex.sdk.api.services.authentication.response.UserResponse
import com.brivemex.sdk.api.services.user.request.AddInstallerDefaultRoleRequest
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.brivemex.sdk.api.services.user.request.EditUser
import com.brivemex.sdk.api.services.user.request.GartetroConsentRequest
import com.brivemex.sdk.api.services.user.request.PasswordStrengthRequest
import com.brivemex.sdk.api.services.user.request.SendEmailRequest
import com.brivemex.sdk.api.services.user.response.EmailAndOtherEmailsResponse
import com.brivemex.sdk.api.services.user.response.OtherEmailsResponse
import com.brivemex.sdk.api.services.user.response.PasswordStrengthResponseDTO
import com.brivemex.sdk.api.services.user.response.ProfilePictureResponse
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * The signed-in user's profile and account.
 */
interface UserServiceDao : UserProfileMapDao {
    /**
     * Kotlin callers may omit fastTimeout and get false; Java callers must pass it.
     */
    fun getUserProfile(fastTimeout: Boolean = false): Single<UserResponse>
    /**
     * Two editUser overloads: this one sends an arbitrary map whose values may be null, the next a
     * typed EditUser.
     */
    fun editUser(body: Map<String, Any?>): Single<Response>
    fun editUser(body: EditUser): Single<Response>
    fun changeRoleActiveSession(request: ChangeRoleActiveSessionRequest): Single<LoginResponse>
    fun addInstallerDefaultRole(userId: String, request: AddInstallerDefaultRoleRequest): Single<UserResponse>
    /**
     * Like acceptGartetroPolicy, implemented without a bearer token, so both send only their
     * request bodies.
     */
    fun checkPasswordStrength(request: PasswordStrengthRequest): Single<ResponseItem<PasswordStrengthResponseDTO>>
    fun acceptGartetroPolicy(request: GartetroConsentRequest): Single<Response>
    fun deleteUser(force: Boolean?, password: String?): Single<Response>
    fun reactivateAccount(password: String?): Single<Response>
    fun primaryEmailUpdate(email: String?): Single<EmailAndOtherEmailsResponse>
    fun removeSecondaryEmail(email: String?): Single<OtherEmailsResponse>
    fun addSecondaryEmail(email: String?): Single<OtherEmailsResponse>
    fun pinValidation(pin: String?, isActive: Boolean?): Single<Response>
    fun sendEmailSupport(request: SendEmailRequest): Single<Response>
    /**
     * Parameter order is pin or code first and phone second, the reverse of PhoneAndPinCode and
     * PhoneAndVerificationCode.
     */
    fun setupPhoneNumber(pinCode: String?, phoneNumber: String): Single<Response>
    fun verifyPhoneNumber(verificationCode: String?, phoneNumber: String): Single<Response>
    /**
     * Takes one file, which the implementation sends as both the picture and the thumbnail.
     */
    fun uploadUserPicture(picture: File): Single<ProfilePictureResponse>
    fun deletePictureForUser(): Single<Response>
    fun uploadLogoPicture(userId: String, logo: File): Single<ResponseItem<String>>
    fun deleteLogoPicture(userId: String): Single<Response>
}

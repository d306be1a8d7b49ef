package com.brivemex.sdk.api.services.user.request

/** A new pair of recovery and verification for a phone number. */
class PhoneAndPinCode(val phoneNumber: String, val pinCode: String?)

/** The code received on the phone, to verify its number. */
class PhoneAndVerificationCode(val phoneNumber: String, val verificationCode: String?)

class UpdateEmail(val email: String?)

class DeleteReactivateUserRequest(val password: String?)

class PasswordStrengthRequest(val password: String?)

class AddInstallerDefaultRoleRequest(val country: String?, val organizationId: String?)

class UpdateCreditCard(val nickname: String?, val defaultPayment: Boolean?)

/** A message to support, with the app's system information. */
class SendEmailRequest(
    val title: String?,
    val description: String?,
    val dateCreation: String?,
    val email: String?,
    val systemInfo: String?
)

class PinCode

class SetupCountryConfigRequest

class UpdateLicensePlate

class BlueBadgeBody

package com.dorrodor.loginsignup.view

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.common.ActivityForResultRequestCode
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.firstsetup.view.ResendEmailLoadingActivity
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable

/**
 * Loading screen that ends with a user whose e-mail address is verified. While it is not, the
 * verification screen shows: it asks the cloud for the profile again every few seconds and on
 * "continue", and offers to resend the verification e-mail.
 */
open class EmailVerificationLooperActivity : SCLoadingActivity() {

    /**
     * The user who logged in, with the password typed for it (null for a social login).
     */
    class LoggedInUser(val user: User, val password: String?) : Serializable

    /**
     * Starts a subclass and turns its result into a [LoggedInUser] or the [ErrorCode] it failed
     * with.
     */
    open class LoggedInUserManager(
        activity: Activity?,
        clazz: Class<out SCLoadingActivity>,
        requestCode: ActivityForResultRequestCode
    ) : SCLoadingDialogFragmentManager<LoggedInUser, ErrorCode>(activity, clazz, requestCode) {

        override fun parseDataForResult(successData: Intent?): LoggedInUser? =
            successData?.getSerializableExtra(EXTRA_LOGGED_IN_USER) as? LoggedInUser

        override fun parseDataForError(errorData: Intent): ErrorCode? =
            errorData.getStringExtra(EXTRA_ERROR)?.let { name -> ErrorCode.values().firstOrNull { it.name == name } }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var pendingCheck: Disposable? = null
    private var verifyingUser: User? = null
    private val poll = Runnable { reloadUser(false) }
    private val resendManager by lazy { ResendEmailLoadingActivity.Manager(this) }

    /**
     * Ends with [user] when its address is verified, else shows the verification screen. Without a
     * session ([withoutSession]: the sign-up gave no user back) the screen only tells where the
     * e-mail went, and "continue" ends it.
     */
    protected fun checkMail(user: User, withoutSession: Boolean) {
        if (user.isEmailVerified) {
            onMailVerified(user)
            return
        }
        verifyingUser = user
        loaderView.visibility = View.GONE
        setupImageResult(true)
        imageViewResult.visibility = View.VISIBLE
        loadingViewModel.setMessage(getLocalized(R.string.signUp_verifyEmail_title))
        loadingViewModel.setDescription(getLocalized(R.string.signUp_verifyEmail_message, mapOf("email" to (user.email ?: ""))))
        buttonOk.text = getLocalized(R.string.generic_continue)
        buttonOk.visibility = View.VISIBLE
        if (withoutSession) {
            buttonOk.setOnClickListener { onMailVerified(user) }
            return
        }
        buttonOk.setOnClickListener { reloadUser(true) }
        buttonResend.text = getLocalized(R.string.common_label_RESEND_MAIL)
        buttonResend.visibility = View.VISIBLE
        buttonResend.setOnClickListener { resendManager.startForResult(null) }
        handler.postDelayed(poll, POLL_INTERVAL_MILLIS)
    }

    /**
     * Reads the profile again; a verified address ends the screen, else the next check is
     * scheduled. [fromUser]: the user asked, so an error is shown.
     */
    protected fun reloadUser(fromUser: Boolean) {
        handler.removeCallbacks(poll)
        pendingCheck?.dispose()
        pendingCheck = JWServicesFactory.userService.getUserProfile(false).handleCall({ response ->
            val user = response.item.toUser()
            settings.user = user
            if (user.isEmailVerified) {
                onMailVerified(user)
            } else {
                if (verifyingUser == null) {
                    checkMail(user, false)
                } else {
                    handler.postDelayed(poll, POLL_INTERVAL_MILLIS)
                }
            }
        }, {
            when {
                verifyingUser == null -> onError()
                fromUser -> showOkAlertDialog(getLocalized(R.string.error_generic_message), getLocalized(R.string.generic_error))
            }
            if (verifyingUser != null) handler.postDelayed(poll, POLL_INTERVAL_MILLIS)
        })
    }

    protected open fun onMailVerified(user: User) {
        handler.removeCallbacks(poll)
        setResult(RESULT_OK, Intent()
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_LOGGED_IN_USER, LoggedInUser(user, intent.getStringExtra(EXTRA_PASSWORD))))
        finish()
    }

    /**
     * The verification screen may be left with back; the caller then gets no result.
     */
    override fun canBeCancelledByUser(): Boolean = verifyingUser != null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resendManager.onActivityResult(requestCode, resultCode, data)) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        handler.removeCallbacks(poll)
        pendingCheck?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_USER = "user"
        const val EXTRA_ERROR = "errorCode"
        const val EXTRA_PASSWORD = "password"
        const val EXTRA_LOGGED_IN_USER = "loggedInUser"
        const val POLL_INTERVAL_MILLIS = 5000L
    }
}

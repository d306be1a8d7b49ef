/*
 * Runs the cloud logout while its loading screen shows and reports the outcome to the caller
 * through the activity result. On success it clears the session and returns RESULT_OK; on failure
 * it returns RESULT_CANCELED with the error code's name in an extra. The nested Manager launches
 * it under the LOGOUT_REQUEST request code and turns that result back into nothing on success or
 * an ErrorCode on failure.
 */
package com.dorrodor.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.common.ActivityForResultRequestCode
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.utils.handleCall

/**
 * Loading screen that closes the session on the cloud and forgets it here. The caller then resets
 * what the user left on the device.
 */
class LogoutRequestActivity : SCLoadingActivity() {

    class Manager(activity: Activity?) : SCLoadingDialogFragmentManager<Void, ErrorCode>(
        activity, LogoutRequestActivity::class.java, ActivityForResultRequestCode.LOGOUT_REQUEST
    ) {
        override fun parseDataForResult(successData: Intent?): Void? = null

        /**
         * Matches the stored name against ErrorCode.values(), so a missing extra or a name that no
         * constant has gives null.
         */
        override fun parseDataForError(errorData: Intent): ErrorCode? =
            errorData.getStringExtra(EXTRA_ERROR)?.let { name -> ErrorCode.values().firstOrNull { it.name == name } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JWServicesFactory.authenticationService.logout().handleCall({
            JWSdkAPI.clearSession()
            setResult(RESULT_OK)
            finish()
        }, { throwable ->
            val e = throwable as? ResponseException
            // A failure that is not a ResponseException passes a null code and message.
            onError(e?.jwErrorCode, e?.jwErrorMessage)
        })
    }

    override fun onCloseAfterError(errorCode: ErrorCode?) {
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, errorCode?.name))
    }

    companion object {
        private const val EXTRA_ERROR = "errorCode"
    }
}

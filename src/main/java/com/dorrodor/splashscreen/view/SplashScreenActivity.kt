package com.dorrodor.splashscreen.view

import android.content.Intent
import android.os.Bundle
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.splashscreen.usecases.SplashscreenServerSetupUseCase

/**
 * The launcher: asks the cloud for the data residency region, then opens the login screen, or the
 * signed-in user's home. The extras that push and geofence notifications put on its intent go on to
 * the screen it opens.
 */
class SplashScreenActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen_activity)
        hideToolBar()
        setupServer()
    }

    private fun setupServer() {
        SplashscreenServerSetupUseCase(
            JWServicesFactory.AccessAutomation.geoIpService,
            object : SplashscreenServerSetupUseCase.Settings {
                override var jwRegion: JWSdkEnvironment.Region
                    get() = settings.jwRegion ?: JWSdkEnvironment.Region.EU
                    set(value) {
                        settings.jwRegion = value
                    }
                override val user: User?
                    get() = settings.user
            },
            object : SplashscreenServerSetupUseCase.SDK {
                override fun setupSDK() = SCApplication.get(this@SplashScreenActivity).setupSDK()
            }
        ).execute { result ->
            when (result) {
                SplashscreenServerSetupUseCase.Result.Success -> start()
                SplashscreenServerSetupUseCase.Result.UserCreatedInAnotherEnvironment -> {
                    // The stored account belongs to another region's server: it is signed out.
                    settings.softReset(this)
                    JWSdkAPI.clearSession()
                    JWSynchronizer.clear()
                    SocialNetworkEngine.logoutAll()
                    openLogin(true)
                }
                is SplashscreenServerSetupUseCase.Result.Error -> if (result.isRetryPossible) {
                    showOkAlertDialog(R.string.generic_networkUnavailable, R.string.generic_error, object : DialogCallBack {
                        override fun dialogCallBackPositive() = setupServer()
                        override fun dialogCallBackNegative() = finish()
                    }, R.string.common_label_RETRY, R.string.generic_cancel, true)
                } else {
                    // The server answered with an error: the app goes on with the stored region.
                    showOkAlertDialog(R.string.error_generic_message, R.string.generic_error, object : DialogCallBack {
                        override fun dialogCallBackPositive() = start()
                        override fun dialogCallBackNegative() {}
                    }, false)
                }
            }
        }
    }

    /** Fetches the server's strings again once those kept are older than the update period, then opens the app. */
    private fun start() {
        val localizer = JWLocalizer.getInstance()
        localizer.update(localizer.locale, JWLocalizer.UpdateForced.NO, false) { runOnUiThread { openHome() } }
    }

    private fun openHome() {
        if (settings.user == null) {
            openLogin(false)
        } else {
            SplashScreenActivityLayout.setupUserAndOrganization(this, userFirstLogin = false, isFromSplashScreen = true) {
                finish()
            }
        }
    }

    private fun openLogin(userCreatedInAnotherEnvironment: Boolean) {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            intent.extras?.let { putExtras(it) }
            putExtra(LoginActivity.KEY_SHOW_USER_CREATED_IN_ANOTHER_ENVIRONMENT, userCreatedInAnotherEnvironment)
        })
        finish()
    }
}

/*
 * Asks the geo IP service for the current region and reports one of three results through the
 * completion callback. On success it writes the region to settings before calling setupSDK, then
 * checks whether a stored user exists outside the EU region. On failure it decides whether the
 * caller may retry. Settings and SDK are narrow interfaces supplied by the caller, so the use case
 * touches nothing else.
 */
package com.dorrodor.splashscreen.usecases

import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.GeoIpServiceDao
import com.dorrodor.business.model.geoip.toBusiness
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

/**
 * Use case asks the geo ip service for the data residency region and
 * updates SDK environment accordingly.
 */
class SplashscreenServerSetupUseCase (
        private val geoIpService: GeoIpServiceDao,
        private val settings: Settings,
        private val sdk: SDK,
        private val handleCallSchedulers: HandleCallSchedulers? = null
) {

    /**
     * Each branch of the handler below calls completion exactly once, and the optional schedulers
     * are passed straight through to handleCall.
     */
    fun execute(completion: (SplashscreenServerSetupUseCase.Result) -> Unit) {

        geoIpService
                .getGeoIpInfo(null)
                .handleCall(handleCallSchedulers = handleCallSchedulers,
                        onSuccess = {

                            val geoIpInfo = it.item.toBusiness()
                            if (geoIpInfo == null) {
                                // A response that cannot be converted to the business model is
                                // reported as a non-retryable error with no throwable attached.
                                completion(SplashscreenServerSetupUseCase.Result.Error(null, false))
                            } else {
                                settings.jwRegion = geoIpInfo.region
                                sdk.setupSDK()
                                // Any non-EU region combined with a stored user gives
                                // UserCreatedInAnotherEnvironment. For example, EU with a user
                                // gives Success, and a non-EU region with no user also gives
                                // Success. The SDK has already been set up for the new region by
                                // this point.
                                if ((settings.jwRegion != JWSdkEnvironment.Region.EU) && (settings.user != null)) {
                                    completion(
                                            SplashscreenServerSetupUseCase.Result.UserCreatedInAnotherEnvironment
                                    )
                                } else {
                                    completion(SplashscreenServerSetupUseCase.Result.Success)
                                }
                            }
                        },
                        onError = {
                            if ((it is ResponseException)
                                    && (!it.isNetworkError)) { // Retry is not possible
                                completion(SplashscreenServerSetupUseCase.Result.Error(it, false))
                            } else { // Retry possible (network / unknown error)
                                completion(SplashscreenServerSetupUseCase.Result.Error(it, true))
                            }
                        }
                )

    }



    /**
     * Error carries the optional cause and a flag telling the caller whether calling execute again
     * makes sense.
     */
    sealed class Result {
        object Success : Result()
        object UserCreatedInAnotherEnvironment : Result()
        data class Error(val throwable: Throwable?, val isRetryPossible: Boolean) : Result()
    }



    // Settings interface to get user info and region
    interface Settings {
        /**
         * Overwritten by execute with the region returned by the geo IP service.
         */
        var jwRegion: JWSdkEnvironment.Region
        val user : User?
    }

    // SDK interface for setting up environment
    interface SDK {
        fun setupSDK()
    }

}

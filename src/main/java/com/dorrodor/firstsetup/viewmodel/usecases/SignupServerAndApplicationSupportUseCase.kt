/*
 * Decides whether signup can go ahead by chaining two asynchronous checks. First, the configured
 * region is resolved to a country through a geo-IP lookup. Then that country's configuration
 * permissions are fetched. The callbacks are nested, so the permission call starts only after a
 * country is known. The caller's completion gets exactly one Result: a country config string or
 * the reason for refusal.
 */
package com.dorrodor.firstsetup.viewmodel.usecases

import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.services.accessautomation.CountryConfigDao
import com.brivemex.sdk.api.services.accessautomation.GeoIpServiceDao
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

class SignupServerAndApplicationSupportUseCase(
    private val geoIpService: GeoIpServiceDao,
    private val countryConfigService: CountryConfigDao,
    private val settings: Settings,
    private val isInstaller : () -> Boolean,
    private val handleCallSchedulers: HandleCallSchedulers? = null
) {
    interface Settings {
        val jwRegion : JWSdkEnvironment.Region?
    }
    sealed class Result {
        data class InstallerApplicationUnsupported(val throwable: Throwable?): Result()
        data class ServerUnsupported(val throwable: Throwable?): Result()
        data class Success(val countryConfig: String): Result()
    }

    /**
     * Errors are checked before the allowed flag, so a failed permission call reports
     * ServerUnsupported rather than InstallerApplicationUnsupported. For example, Pair(false,
     * error) gives ServerUnsupported(error), while Pair(false, null) gives
     * InstallerApplicationUnsupported(null).
     */
    fun execute(completion : (Result) -> Unit) {
        isServerSupported { serverPair ->
            serverPair.first?.let { countryConfig ->
                isApplicationSupported(countryConfig) { applicationPair ->
                    applicationPair.second?.let { e ->
                        completion(Result.ServerUnsupported(e))
                    } ?: if (applicationPair.first) {
                        completion(Result.Success(countryConfig))
                    } else {
                        completion(Result.InstallerApplicationUnsupported(null))
                    }

                }
            } ?: completion(Result.ServerUnsupported(serverPair.second))
        }
    }

    private fun isServerSupported(callback : (Pair<String?, Throwable?>) -> Unit) {
        val jwSdkRegion = settings.jwRegion
        // With no region set, execute completes with ServerUnsupported(null) and makes no network
        // call.
        if (jwSdkRegion == null) {
            callback(Pair(null, null))
            return
        }

        // US and SOUTH_AMERICA send the same region code to the geo-IP service.
        val region = when (jwSdkRegion) {
            JWSdkEnvironment.Region.EU -> "EU"
            JWSdkEnvironment.Region.US,
            JWSdkEnvironment.Region.SOUTH_AMERICA -> "AM"
            JWSdkEnvironment.Region.OCEANIA -> "OC"
            JWSdkEnvironment.Region.ASIA,
            JWSdkEnvironment.Region.AFRICA -> {
                // Regiões sem consulta de geo-IP: sem país, o servidor é tratado como não suportado
                callback(Pair(null, null))
                return
            }
        }

        geoIpService.getGeoIpInfo(region).handleCall(
            onSuccess = { response ->
                callback(Pair(response.item.country, null))
            },
            onError = { error ->
                callback(Pair(null, error))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    private fun isApplicationSupported(
        countryConfig: String,
        callback: (Pair<Boolean, Throwable?>) -> Unit
    ) {
        countryConfigService.getCountryConfigPermissions(countryConfig).handleCall(
            onSuccess = { response ->
                if (isInstaller()) {
                    callback(Pair(response.item.isInstallerAppAllowed, null))
                } else {
                    callback(Pair(true, null))
                }
            },
            onError = { error ->
                callback(Pair(false, error))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }
}

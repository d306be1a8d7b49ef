/*
 * Talks to a backend over Retrofit and OkHttp for a BLE SDK, using device and configuration IDs
 * read from JWSdkBleSettings at construction. subscribe either checks the registration directly or
 * first fetches sites, storing the returned installation codes and the time of the check.
 * checkRegistry re-registers only when the IDs are missing or the stored OS version, app version
 * or country differ from the current ones. track runs that same check before each trace upload. An
 * interceptor reads the handler's ID fields on every request, so later changes to those fields
 * reach the headers of later calls.
 */
package com.brivemex.sdk.service

import android.content.Context
import com.brivemex.sdk.ble.BuildConfig
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.utils.Utils
import com.brivemex.sdk.service.model.JWResponse
import com.brivemex.sdk.service.model.RegisterRequest
import com.brivemex.sdk.service.model.SitesResponse
import com.brivemex.sdk.service.model.TraceRequest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class TrackingHandler(
    context: Context,
    jwEnvironmentBaseUrl: String,
    val jwIdentifier: String,
    val authtoken: String?
) {
    private val packageName = context.packageName
    /**
     * Must be declared before apiService, because createService reads retrofit during
     * initialisation. The interceptor gets this while construction is still running, but it only
     * reads fields once a request is made.
     */
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(AddConfigurationAndDeviceIdInterceptor(this))
                .build()
        )
        .baseUrl("${jwEnvironmentBaseUrl}/v2/")
        .build()
    internal val apiService: JWEndPoints = createService(JWEndPoints::class.java)
    val sharedPreferences = JWSdkBleSettings(context, jwIdentifier, jwEnvironmentBaseUrl)
    /**
     * Zero or below means no sites check has succeeded yet, which rules out the offline grace
     * period in subscribe.
     */
    internal var lastCheckTimestamp: Long = sharedPreferences.getLastCheckTimeStamp()
    internal var jwDeviceId: String? = sharedPreferences.getJwDeviceId()
    internal var jwDeviceConfigurationId: String? = sharedPreferences.getJwDeviceConfigurationId()
    internal var lastRegisteredOperativeSystemVersion: String? =
        sharedPreferences.getLastRegisteredOperativeSystemVersion()
    internal var lastRegisteredSdkVersion: String? = sharedPreferences.getLastRegisteredSdkVersion()
    internal var lastRegisteredCountry: String? = sharedPreferences.getLastRegisteredCountry()

    /**
     * toString of the constant is placed in the trace action string, so renaming one changes what
     * the backend receives.
     */
    internal enum class ActionKey {
        SUBSCRIBED,
        FAILED_TO_REFRESH_SUBSCRIPTION,
        ON_NEAR_DEVICE,
        ON_FAR_AWAY,
        DIGITAL_TICKETING_ON_TRANSIENT_ENTRY_REQUESTED,
        DIGITAL_TICKETING_ON_BOOKING_OR_SUBSCRIPTION_ENTRY_REQUESTED,
        DIGITAL_TICKETING_ON_SUCCESSFULLY_ENTRY,
        DIGITAL_TICKETING_ON_FAILED_ENTRY,
        DIGITAL_TICKETING_ON_CANCELED_ENTRY,
        DIGITAL_TICKETING_ON_PAYMENT_REQUESTED,
        DIGITAL_TICKETING_ON_SUCCESSFULLY_PAYMENT,
        DIGITAL_TICKETING_ON_FAILED_PAYMENT,
        DIGITAL_TICKETING_ON_CANCELED_PAYMENT,
        DIGITAL_TICKETING_ON_PASS_BY_REQUESTED,
        DIGITAL_TICKETING_ON_SUCCESSFULLY_PASS_BY,
        DIGITAL_TICKETING_ON_FAILED_PASS_BY,
        DIGITAL_TICKETING_ON_CANCELED_PASS_BY,
        DIGITAL_TICKETING_ON_EXIT_REQUESTED,
        DIGITAL_TICKETING_ON_SUCCESSFULLY_EXIT,
        DIGITAL_TICKETING_ON_FAILED_EXIT,
        DIGITAL_TICKETING_ON_CANCELED_EXIT
    }

    /**
     * These constants become the keys of the trace details map built in track.
     */
    internal enum class ActionDetailsKey {
        sessionDuration,
        fromSdkBle,
        LAST_CHECK_TIMESTAMP,
        DEVICE_TYPE,
        BRAND,
        INSTALLATION_CODE,
        DISPENSER_ID,
        PROTOCOL_VERSION,
        ADV,
        GMT,
        TIMESTAMP,
        TITLE,
        TITLE_STATE,
        AMOUNT_VALUE,
        AMOUNT_CURRENCY,
        TIME_TO_EXIT_IN_MINUTES,
        TITLE_RECEIVED_DATA,
        ERROR_CODE,
        ERROR_NAME,
        TRANSACTION_ERROR_CODE,
        TRANSACTION_ERROR_NAME,
    }

    internal data class ActionDetailsItem(val key: ActionDetailsKey, val value: Any?)

    /**
     * Callbacks run on Retrofit's callback thread. onSubscribed is called even when checkRegistry
     * reports false, so registration failure alone does not fail a subscription.
     */
    fun subscribe(onSubscribed: () -> Unit, onFailed: () -> Unit) {
        BuildConfig.isExternal.let {
            if (!it) {
                checkRegistry { onSubscribed() }
            } else {
                // Only this branch touches lastCheckTimestamp and the stored installation codes.
                val call = apiService.getSites()
                call.enqueue(
                    object : Callback<SitesResponse> {
                        // Also reached from onResponse when the body is not OK or has no items.
                        override fun onFailure(call: Call<SitesResponse>, t: Throwable) {
                            // A previous successful check is still honoured for a limited time
                            if (
                                (lastCheckTimestamp <= 0) ||
                                (System.currentTimeMillis() - lastCheckTimestamp) >= 10080000L
                            ) {
                                // Taken when no check has ever succeeded, or the last one is
                                // 10,080,000 ms (168 minutes) old or more. For example, a check
                                // three hours ago gives 10,800,000 ms and ends here.
                                onFailed()
                                return
                            }
                            // Within the grace period the SDK still subscribes, but a
                            // FAILED_TO_REFRESH_SUBSCRIPTION trace records the stale timestamp.
                            checkRegistry {
                                if (it) {
                                    // track runs its own checkRegistry before sending, so this may
                                    // make a second registration check.
                                    track(
                                        ActionKey.FAILED_TO_REFRESH_SUBSCRIPTION,
                                        null,
                                        ActionDetailsItem(
                                            ActionDetailsKey.LAST_CHECK_TIMESTAMP,
                                            lastCheckTimestamp
                                        )
                                    )
                                }
                                onSubscribed()
                            }
                        }

                        override fun onResponse(
                            call: Call<SitesResponse>,
                            response: Response<SitesResponse>
                        ) {
                            // A body that cannot be parsed, for example from the interceptor's
                            // synthetic 400, gives a null status and lands here.
                            if (
                                (response.body()?.status != JWResponse.Status.OK)
                                || response.body()?.items.isNullOrEmpty()
                            ) {
                                onFailure(call, Throwable())
                                return
                            }
                            // Converting to a set drops duplicate codes.
                            sharedPreferences.setLastInstallationCodes(
                                response.body()?.items?.toMutableSet())
                            // Stored both in memory and in preferences so the grace period
                            // survives a restart.
                            lastCheckTimestamp = System.currentTimeMillis()
                            sharedPreferences.setLastCheckTimeStamp(lastCheckTimestamp)
                            checkRegistry {
                                if (it) {
                                    track(ActionKey.SUBSCRIBED)
                                }
                                onSubscribed()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * completion gets true at once without a network call when both IDs are known and nothing
     * relevant changed. Otherwise the result depends on RegistrationCallback.
     */
    private fun checkRegistry(completion: (success: Boolean) -> Unit) {
        val registerRequest = RegisterRequest.Builder()
            .deviceId(jwDeviceId)
            .appName(jwIdentifier)
            .build()
        // The request builder supplies the current OS version, app version and country, which are
        // compared with the values from the last registration.
        val operativeSystemVersionChanged =
            lastRegisteredOperativeSystemVersion != registerRequest.operativeSystemVersion
        val lastRegisteredSdkVersionChanged =
            lastRegisteredSdkVersion != registerRequest.appVersion
        val lastRegisteredCountryChanged =
            lastRegisteredCountry != registerRequest.country
        val triggerNewRegister =
            operativeSystemVersionChanged || lastRegisteredSdkVersionChanged || lastRegisteredCountryChanged
        // A missing device ID or configuration ID forces a register call even when nothing else
        // changed.
        if (jwDeviceId != null && jwDeviceConfigurationId != null && !triggerNewRegister) {
            completion(true)
            return
        }
        val registerCall = apiService.register(registerRequest)
        registerCall.enqueue(RegistrationCallback(completion, this, registerRequest))
    }

    /**
     * If the registration check reports false, the event is dropped without an upload and without
     * telling the caller.
     */
    fun track(action: ActionKey, device: JWBleDevice? = null, vararg details: ActionDetailsItem) {
        checkRegistry { checkRegistryCompletionSuccess ->
            if (!checkRegistryCompletionSuccess) return@checkRegistry
            // Caller details come first, so device fields added below replace caller entries with
            // the same key when associate builds the map.
            val mutableKeysAndValues = details.toMutableList()
            device?.let { jwBleDevice ->
                mutableKeysAndValues.add(
                    ActionDetailsItem(ActionDetailsKey.DEVICE_TYPE, jwBleDevice.deviceType)
                )
                mutableKeysAndValues.add(
                    ActionDetailsItem(ActionDetailsKey.BRAND, jwBleDevice.brand)
                )
                mutableKeysAndValues.add(
                    ActionDetailsItem(
                        ActionDetailsKey.INSTALLATION_CODE,
                        jwBleDevice.installationCode
                    )
                )
                mutableKeysAndValues.add(
                    ActionDetailsItem(ActionDetailsKey.DISPENSER_ID, jwBleDevice.dispenserId)
                )
                mutableKeysAndValues.add(
                    ActionDetailsItem(
                        ActionDetailsKey.PROTOCOL_VERSION,
                        jwBleDevice.protocolVersion
                    )
                )
                // The raw scan record is sent as hex only when a near beacon with scan bytes is
                // present. Without one, no ADV entry is added.
                jwBleDevice.beaconNear?.scanRecordBytes?.let {
                    mutableKeysAndValues.add(
                        ActionDetailsItem(
                            ActionDetailsKey.ADV,
                            Utils.bytesToHex(it)
                        )
                    )
                }
            }
            // Added to every trace, replacing any fromSdkBle value the caller passed.
            mutableKeysAndValues.add(ActionDetailsItem(ActionDetailsKey.fromSdkBle, true))
            // The action is prefixed with the enum name. For example, SUBSCRIBED becomes
            // "jw-sdk-ble-SUBSCRIBED".
            val trackRequest =
                TraceRequest.Builder().deviceId(jwDeviceId).configurationId(jwDeviceConfigurationId)
                    .action("jw-sdk-ble-${action}").details(
                        mutableKeysAndValues.associate { it.key to it.value }
                    ).build()
            // No result goes back to track's caller; the outcome goes to TrackingCallback.
            val traceCall = apiService.trace(trackRequest)
            traceCall.enqueue(
                TrackingCallback()
            )
        }
    }

    fun <T> createService(endpoints: Class<T>): T = retrofit.create(endpoints)

    /**
     * Adds app, platform and optional auth headers to every call made through this client.
     */
    private class AddConfigurationAndDeviceIdInterceptor(val trackingHandler: TrackingHandler) :
        Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            // The method and body are set again unchanged, while Connection: close stops OkHttp
            // from reusing the connection.
            requestBuilder.addHeader("Connection", "close")
                .method(originalRequest.method, originalRequest.body)
            // header() replaces any existing value of the same name, so these values win over
            // headers set on the endpoint.
            requestBuilder.header("app-name", trackingHandler.jwIdentifier)
            requestBuilder.header("X-Package-Name", trackingHandler.packageName)
            requestBuilder.header("X-Platform", "android")
            trackingHandler.authtoken?.let {
                requestBuilder.header("Authorization", "Bearer $it")
            }
            // The ID is read on each request, so calls made before registration go out without
            // device-Id or configuration-Id headers.
            val jwDeviceId = trackingHandler.jwDeviceId
            jwDeviceId?.apply {
                requestBuilder.header("device-Id", this)
            }
            val jwDeviceConfigurationId = trackingHandler.jwDeviceConfigurationId
            jwDeviceConfigurationId?.apply {
                requestBuilder.header("configuration-Id", this)
            }
            val request = requestBuilder.build()
            // Because exceptions become a response, Retrofit calls onResponse instead of onFailure
            // for network errors. In subscribe, that response's null body then routes to onFailure
            // by hand.
            return try {
                chain.proceed(request)
            } catch (e: Exception) {
                // Network errors are turned into a synthetic 400 response
                okhttp3.Response.Builder()
                    .message(e.message ?: "")
                    .protocol(Protocol.HTTP_2)
                    .request(request).code(400)
                    .body(OfflineResponseBody())
                    .build()
            }
        }
    }

}

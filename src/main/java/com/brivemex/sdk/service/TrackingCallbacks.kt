/*
 * Retrofit callbacks for the tracking calls plus an empty response body. A registration reply
 * completes with true only after its ids and the registered request details are stored on the
 * TrackingHandler and persisted through its sharedPreferences; every other outcome completes with
 * false. Trace replies are dropped whatever they hold.
 */
package com.brivemex.sdk.service

import com.brivemex.sdk.service.model.JWResponse
import com.brivemex.sdk.service.model.Register
import com.brivemex.sdk.service.model.RegisterRequest
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the ids a registration gives, with what was registered, in memory and in the settings,
 * then completes with whether it succeeded.
 */
internal class RegistrationCallback(
    private val completion: (success: Boolean) -> Unit,
    private val trackingHandler: TrackingHandler,
    private val registerRequest: RegisterRequest
) : Callback<Register> {
    override fun onResponse(call: Call<Register>, response: Response<Register>) {
        val register = response.body()
        // Retrofit gives a null body for non-2xx replies, so an HTTP error lands here as a
        // failure, as does a body missing either id.
        if (register?.deviceId == null || register.configurationId == null) {
            completion(false)
            return
        }
        with(trackingHandler) {
            jwDeviceId = register.deviceId
            jwDeviceConfigurationId = register.configurationId
            lastRegisteredOperativeSystemVersion = registerRequest.operativeSystemVersion
            lastRegisteredSdkVersion = registerRequest.appVersion
            lastRegisteredCountry = registerRequest.country
            // Persisted from the handler's fields just set, so memory and storage hold the same
            // values.
            sharedPreferences.setJwDeviceId(jwDeviceId)
            sharedPreferences.setJwDeviceConfigurationId(jwDeviceConfigurationId)
            sharedPreferences.setLastRegisteredOperativeSystemVersion(lastRegisteredOperativeSystemVersion)
            sharedPreferences.setLastRegisteredSdkVersion(lastRegisteredSdkVersion)
            sharedPreferences.setLastRegisteredCountry(lastRegisteredCountry)
        }
        // Reached only after both stores are written, so the caller sees the saved ids.
        completion(true)
    }

    /**
     * Network errors arrive here, not in onResponse.
     */
    override fun onFailure(call: Call<Register>, t: Throwable) {
        completion(false)
    }
}

/**
 * Traces are sent and forgotten.
 */
internal class TrackingCallback : Callback<JWResponse> {
    override fun onResponse(call: Call<JWResponse>, response: Response<JWResponse>) {}

    override fun onFailure(call: Call<JWResponse>, t: Throwable) {}
}

/**
 * The empty body of the reply made up when the network can't be reached.
 */
internal class OfflineResponseBody : ResponseBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = 0

    /**
     * A fresh empty Buffer on each call, so any read sees end of stream at once, matching
     * contentLength 0.
     */
    override fun source(): BufferedSource = Buffer()
}

package com.brivemex.sdk.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.brivemex.common.JWCommonSDK
import com.brivemex.sdk.api.common.CommonEndPoint
import com.brivemex.sdk.api.common.MimeTypeUtils
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.exceptions.NullResponseException
import com.brivemex.sdk.api.common.exceptions.ResponseErrorWith4xxException
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.session.JWSessionManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type as JavaType
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's HTTP layer: one Retrofit per service type, on the configured host. Each Single call
 * runs when subscribed; an error envelope or an HTTP error becomes a [ResponseException], an empty
 * body a [NullResponseException].
 */
object JWService {

    enum class Type(private val prefix: String) {
        USER_AUTHENTICATION("auth"),
        SERVICES("api"),
        BUSINESS_MODEL("business"),
        ALLOW_LIST("allow-list"),
        TIMEBAND("timeband"),
        DOCUMENTATION("documentation"),
        RADIOTX("radio-tx"),
        GEOIP("geoip"),
        COUNTRY_CONFIG("country-config");

        /**
         * "api/v2/" for SERVICES at version 2; a type without a version is at version 1.
         */
        fun getPath(apiVersions: Map<Type, String>): String = "$prefix/v${apiVersions[this] ?: "1"}/"
    }

    private const val TIMEOUT_SECONDS = 60L
    private const val FAST_TIMEOUT_SECONDS = 10L

    /**
     * When set, requests are shown in Chucker's inspector.
     */
    var interceptorContext: Context? = null

    val gson: Gson = GsonBuilder().create()

    /**
     * Writes nulls too, so that a field cleared by the user reaches the server.
     */
    val gsonWithDeserializersWithNulls: Gson = GsonBuilder().serializeNulls().create()

    private val retrofits = ConcurrentHashMap<String, Any>()

    /**
     * Drops the clients built so far: the next call builds them on the current configuration.
     */
    fun reset() {
        retrofits.clear()
    }

    /**
     * The endpoints of [endpoints] on the base URL of [type]. With [sessionManaged] each call goes
     * through [JWSessionManager.executeRequest] (token refreshed when expired or refused with 401).
     */
    fun <T> create(type: Type, endpoints: Class<T>, sessionManaged: Boolean = true): T {
        val configuration = JWSdkAPI.configuration ?: throw IllegalStateException("JWSdkAPI.init not called")
        val baseUrl = configuration.getBaseUrl(type)
        @Suppress("UNCHECKED_CAST")
        return retrofits.getOrPut("$baseUrl ${endpoints.name} $sessionManaged") {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(configuration))
                .addCallAdapterFactory(SingleCallAdapterFactory(sessionManaged))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(endpoints)!!
        } as T
    }

    private fun client(configuration: JWSdkAPI.Configuration): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(headersInterceptor)
            .apply {
                configuration.retrofitLogger?.let { addInterceptor(it) }
                interceptorContext?.let { addNetworkInterceptor(ChuckerInterceptor.Builder(it).build()) }
                JWSdkAPI.trustManager?.let { trustManager ->
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf(trustManager), null)
                    sslSocketFactory(sslContext.socketFactory, trustManager)
                }
            }
            .build()

    /**
     * Sends the current session's token (so a call retried after a refresh carries the new one),
     * the app's language, the app and its version as User-Agent ("<app>/<version> (Android <release>)"),
     * and turns the fast-timeout marker header into short timeouts.
     */
    private val headersInterceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(CommonEndPoint.FAST_TIMEOUT)
        JWSessionManager.getBearerAuthenticationToken()?.let {
            builder.header(CommonEndPoint.HEADER_AUTHORIZATION, it)
        }
        JWSdkAPI.language?.let { builder.header("Accept-Language", it) }
        JWCommonSDK.getInstance().delegate?.let {
            builder.header("User-Agent", "${JWSdkAPI.configuration?.appName}/${it.appVersion} (Android ${Build.VERSION.RELEASE})")
        }
        val fast = request.header(CommonEndPoint.FAST_TIMEOUT) == "true"
        (if (fast) chain.withConnectTimeout(FAST_TIMEOUT_SECONDS.toInt(), TimeUnit.SECONDS)
            .withReadTimeout(FAST_TIMEOUT_SECONDS.toInt(), TimeUnit.SECONDS) else chain)
            .proceed(builder.build())
    }

    /**
     * Runs a call and maps its outcome: the body of a 2xx answer, unless its envelope says error.
     */
    @JvmStatic
    fun <T> execute(call: Call<T>): T {
        val response = call.execute()
        if (!response.isSuccessful) {
            val exception = if (response.code() in 400..499)
                ResponseErrorWith4xxException(response.message(), null) else ResponseException()
            exception.statusCode = response.code()
            response.errorBody()?.string()?.takeIf { it.isNotBlank() }?.let { fillError(exception, it) }
            throw exception
        }
        val body = response.body() ?: throw NullResponseException()
        if (body is Response && body.status != null && body.status != Response.Status.OK) {
            val exception = ResponseException()
            exception.statusCode = response.code()
            exception.jwErrorCode = body.error?.code
            exception.jwErrorMessage = body.error?.message
            throw exception
        }
        return body
    }

    private fun fillError(exception: ResponseException, json: String) {
        try {
            val envelope = gson.fromJson(json, Response::class.java)
            exception.jwErrorCode = envelope?.error?.code
            exception.jwErrorMessage = envelope?.error?.message
            gson.fromJson(json, JsonObject::class.java)?.getAsJsonObject("error")?.get("payload")
                ?.let { exception.payload = it }
        } catch (ignore: Exception) {
        }
    }

    private class SingleCallAdapterFactory(private val sessionManaged: Boolean) : CallAdapter.Factory() {
        override fun get(returnType: JavaType, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Single::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Single<*>> {
                override fun responseType(): JavaType = bodyType

                override fun adapt(call: Call<Any>): Single<*> {
                    val single = Single.fromCallable { execute(call.clone()) }
                    if (!sessionManaged) return single
                    @Suppress("UNCHECKED_CAST")
                    return Single.defer {
                        JWSessionManager.executeRequest(
                            JWSessionManager.getAuthenticationToken() != null,
                            single as Single<Response>
                        )
                    }
                }
            }
        }
    }

    /**
     * A file as a multipart form part, typed by its extension.
     */
    @JvmStatic
    @JvmOverloads
    fun filePart(name: String, file: File, fileName: String? = null, mimeType: String? = null): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            name, fileName ?: file.name,
            file.asRequestBody((mimeType ?: MimeTypeUtils.getMimeType(file.extension))?.toMediaTypeOrNull())
        )

    /**
     * Trusts the given PEM certificates (and only them).
     */
    @SuppressLint("CustomX509TrustManager")
    fun trustManagerForCertificates(certificates: List<String>): X509TrustManager {
        val factory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        certificates.forEachIndexed { index, pem ->
            keyStore.setCertificateEntry("certificate$index", factory.generateCertificate(ByteArrayInputStream(pem.toByteArray())))
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}

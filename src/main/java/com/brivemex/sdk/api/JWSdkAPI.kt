/*
 * Keeps SDK-wide state in one singleton: the active Configuration, a utility listener, the user
 * role and the language, plus a trust manager derived from configured certificates. Callers build
 * a Configuration through its Builder, which rejects a missing scope or session-expired listener,
 * then hand it to init, which installs it and prepares the session manager and service.
 * Configuration resolves host details through JWSdkEnvironment and combines them with per-service
 * API versions into base, web socket and server-sent-events URLs. Some Configuration members read
 * the singleton's userRole and configuration rather than their own instance, so init should run
 * before they are used.
 */
package com.brivemex.sdk.api

import android.content.Context
import com.brivemex.sdk.api.JWSdkEnvironment.Environment
import com.brivemex.sdk.api.JWSdkEnvironment.Region
import com.brivemex.sdk.api.session.JWSessionManager
import java.security.InvalidParameterException
import javax.net.ssl.X509TrustManager
import okhttp3.logging.HttpLoggingInterceptor

object JWSdkAPI {

    var utilityListener: UtilityListener? = null
    var configuration: Configuration? = null
    /**
     * Appended to the web socket URL path when set.
     */
    var userRole: String? = null

    var language: String? = null

    /**
     * Recomputed on every read: null when no configuration is installed or its certificate list is
     * null or empty, otherwise a new trust manager built from those certificates.
     */
    val trustManager: X509TrustManager?
        get() = configuration?.selfSignedCertificates?.takeIf { it.isNotEmpty() }?.let {
            JWService.trustManagerForCertificates(it)
        }

    /**
     * Stores the configuration and initializes the session manager; with [reset] the session
     * is cleared and the service is reset as well.
     */
    fun init(
        context: Context?,
        inspectorContext: Context? = null,
        configuration: Configuration,
        reset: Boolean
    ) {
        // Stored unconditionally, even when context is null, so a later init always replaces the
        // earlier configuration.
        this.configuration = configuration
        // With a null context the session manager is not initialized and keeps any earlier
        // listener.
        context?.let {
            JWSessionManager.init(it, configuration.onSessionExpiredListener)
        }
        JWService.interceptorContext = inspectorContext
        // The session is cleared before the service is reset.
        if (reset) {
            clearSession()
            JWService.reset()
        }
    }

    /**
     * Passes a null inspector context, which overwrites any interceptor context set by an earlier
     * init.
     */
    fun init(context: Context?, configuration: Configuration, reset: Boolean) {
        init(context, null, configuration, reset)
    }

    fun clearSession() {
        JWSessionManager.clear()
    }

    /**
     * The id string does not always match the constant's name.
     */
    enum class Scope(val id: String) {
        J_PASS("j_pass"),
        J_PASS_OPERATOR("jp_operator"),
        MERCHANT("merchant"),
        BACK_OFFICE("back_office"),
        ACCESS_AUTOMATION("dorrodor"),
        ACCESS_AUTOMATION_BACKOFFICE("sa_back_office"),
        MK500("mk500");
    }

    open class Configuration(builder: Builder) {
        class Builder {
            var scope: Scope? = null
            var appName: String? = null
            /**
             * Defaults: US region, production environment and HTTPS; host and port stay null
             * unless a custom environment is set.
             */
            var region: Region? = Region.US
            var environment: Environment = Environment.PROD
            var host: String? = null
            var webSocketHost: String? = null
            var port: String? = null
            var httpsEnabled = true
            var selfSignedCertificates: List<String>? = null
            var i18nProductName: String? = null
            var onSessionExpiredListener: OnSessionExpiredListener? = null
            /**
             * No Builder method sets these version fields; they stay null unless assigned
             * directly, and Configuration then substitutes its defaults.
             */
            var apiVersion: Int? = null
            var businessApiVersion: Int? = null
            var allowListApiVersion: Int? = null
            var documentationApiVersion: Int? = null
            var timebandApiVersion: Int? = null
            var radioTXApiVersion: Int? = null
            var geoIPApiVersion: Int? = null
            var countryConfigApiVersion: Int? = null
            var retrofitLogger: HttpLoggingInterceptor? = null
            var trackingConfigurationProvider: TrackingConfigurationProvider? = null

            fun appName(appName: String?) = apply { this.appName = appName }

            /**
             * Leaves retrofitLogger untouched, unlike the three-argument overload, whose default
             * null clears a previously set logger.
             */
            fun environment(
                environment: Environment,
                region: Region
            ) = apply {
                this.environment = environment
                this.region = region
            }

            fun environment(
                environment: Environment,
                region: Region?,
                retrofitLogger: HttpLoggingInterceptor? = null
            ) = apply {
                this.environment = environment
                this.region = region
                this.retrofitLogger = retrofitLogger
            }


            /**
             * Switches to a custom environment: region becomes null and every host field is
             * overwritten, so omitted optional arguments reset earlier values to null.
             */
            fun environment(
                httpsEnabled: Boolean,
                host: String,
                port: String?,
                selfSignedCertificates: List<String>? = null,
                webSocketHost: String? = null,
                retrofitLogger: HttpLoggingInterceptor? = null
            ) = apply {
                this.environment = Environment.CUSTOM
                this.region = null
                this.httpsEnabled = httpsEnabled
                this.host = host
                this.port = port
                this.selfSignedCertificates = selfSignedCertificates
                this.webSocketHost = webSocketHost
                this.retrofitLogger = retrofitLogger
            }

            /**
             * Delegates with a null logger, clearing any logger set earlier.
             */
            fun environment(
                httpsEnabled: Boolean,
                host: String,
                port: String?,
                selfSignedCertificates: List<String>? = null,
                webSocketHost: String? = null
            ): Builder = environment(httpsEnabled, host, port, selfSignedCertificates, webSocketHost, null)

            fun environment(
                httpsEnabled: Boolean,
                host: String,
                port: String?,
                selfSignedCertificates: List<String>? = null
            ): Builder = environment(httpsEnabled, host, port, selfSignedCertificates, null, null)

            fun i18nProductName(i18nProductName: String?) = apply { this.i18nProductName = i18nProductName }

            fun onSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener?) =
                apply { this.onSessionExpiredListener = onSessionExpiredListener }

            fun region(region: Region) = apply { this.region = region }

            fun scope(scope: Scope?) = apply { this.scope = scope }

            fun trackingConfigurationProvider(trackingConfigurationProvider: TrackingConfigurationProvider?): Builder {
                this.trackingConfigurationProvider = trackingConfigurationProvider
                return this
            }


            /**
             * These checks guard the non-null assertions on scope and onSessionExpiredListener in
             * Configuration; a Configuration created directly from an unchecked Builder fails
             * there instead.
             */
            fun build(): Configuration {
                scope ?: throw InvalidParameterException(
                    "Field scope can't be null."
                )
                onSessionExpiredListener ?: throw InvalidParameterException(
                    "Field onSessionExpiredListener can't be null."
                )
                return Configuration(this)
            }
        }

        /**
         * Resolved once at construction from the builder; later changes to the builder do not
         * affect it.
         */
        val environment = JWSdkEnvironment.get(builder)
        /**
         * Lazy so the private version fields declared further down are initialized before the map
         * reads them. When a key appears twice, mapOf keeps the later pair, so TIMEBAND maps to
         * the timeband version. USER_AUTHENTICATION and SERVICES share apiVersion, which yields
         * "2" when unset.
         */
        private val apiVersions by lazy {
            mapOf(
                JWService.Type.USER_AUTHENTICATION to (apiVersion ?: 1).toString(),
                JWService.Type.SERVICES to (apiVersion ?: 1).toString(),
                JWService.Type.BUSINESS_MODEL to (businessApiVersion ?: 1).toString(),
                JWService.Type.ALLOW_LIST to (allowListApiVersion ?: 1).toString(),
                JWService.Type.TIMEBAND to (allowListApiVersion ?: 1).toString(),
                JWService.Type.DOCUMENTATION to (documentationApiVersion ?: 1).toString(),
                JWService.Type.TIMEBAND to (timebandApiVersion ?: 1).toString(),
                JWService.Type.RADIOTX to (radioTXApiVersion ?: 1).toString(),
                JWService.Type.GEOIP to (geoIPApiVersion ?: 1).toString(),
                JWService.Type.COUNTRY_CONFIG to (countryConfigApiVersion ?: 1).toString(),
            )
        }

        fun getBaseUrl(): String = getBaseUrl(JWService.Type.SERVICES)

        fun getBaseUrl(
            type: JWService.Type,
            avoidManagement: Boolean = false
        ): String {
            var result = (if (environment.httpsEnabled) "https" else "http") + "://" + environment.host
            // A null port leaves the scheme's default port.
            environment.port?.let {
                result += ":$it"
            }
            // The path comes from the service type and the version map; the management suffix is
            // appended directly after it, with no separator added.
            result += "/${type.getPath(apiVersions)}"

            // J_PASS and ACCESS_AUTOMATION never get the management suffix.
            return if (!avoidManagement && (scope == Scope.BACK_OFFICE
                        || scope == Scope.ACCESS_AUTOMATION_BACKOFFICE
                        || scope == Scope.MERCHANT
                        || scope == Scope.J_PASS_OPERATOR
                        || scope == Scope.MK500)
            ) {
                "${result}management/"
            } else {
                result
            }
        }

        fun getWebSocketUrl(): String? {
            return environment.webSocketHost?.let {
                var url = "${(if (environment.httpsEnabled) "https" else "http")}://$it"
                userRole?.let {
                    url = "${url}/${userRole}"
                }
                url
            }
        }


        /**
         * Null when no server-sent-events host is configured; otherwise the path is always
         * /subscribeSSE under the http or https scheme.
         */
        fun getServerSentEventsUrl(): String? {
            return environment.serverSentEnvetsHost?.let { var url = "${(if (environment.httpsEnabled) "https" else "http")}://$it" ;
                url = "${url}/subscribeSSE"
                url
            }
        }

        // Read from the globally installed configuration, not from this instance
        val selfSignedCertificates: List<String>
            get() {
                // Throws when init has not installed a configuration, and returns an empty list
                // whenever HTTPS is off, even if certificates were supplied.
                val selfSignedCertificates = configuration!!.environment.selfSignedCertificates
                return if (configuration!!.environment.httpsEnabled && selfSignedCertificates != null) {
                    selfSignedCertificates
                } else {
                    ArrayList()
                }
            }

        val appName = builder.appName
        /**
         * Non-null assertion; it holds when the builder passed build's check.
         */
        val scope: Scope = builder.scope!!
        /**
         * Falls back to appName, so both are null only when no app name was given.
         */
        val i18nProductName: String? = builder.i18nProductName ?: builder.appName
        /**
         * Unset versions default here to 2 for apiVersion and 1 for the rest, so the fallbacks in
         * the version map are never reached.
         */
        private val apiVersion: Int? = builder.apiVersion ?: 2
        private val businessApiVersion: Int? = builder.businessApiVersion ?: 1
        private val allowListApiVersion: Int? = builder.allowListApiVersion ?: 1
        private val documentationApiVersion: Int? = builder.documentationApiVersion ?: 1
        private val timebandApiVersion: Int? = builder.timebandApiVersion ?: 1
        private val radioTXApiVersion: Int? = builder.radioTXApiVersion ?: 1
        private val geoIPApiVersion: Int? = builder.geoIPApiVersion ?: 1
        private val countryConfigApiVersion: Int? = builder.countryConfigApiVersion ?: 1
        val onSessionExpiredListener: OnSessionExpiredListener = builder.onSessionExpiredListener!!
        val trackingConfigurationProvider: TrackingConfigurationProvider? = builder.trackingConfigurationProvider
        val retrofitLogger: HttpLoggingInterceptor? = builder.retrofitLogger

        /**
         * Passed to the session manager by init.
         */
        interface OnSessionExpiredListener {
            fun onSessionExpired(silent: Boolean)
        }

        /**
         * Each value may differ depending on whether it is requested for authentication.
         */
        interface TrackingConfigurationProvider {
            fun getConfigurationId(forAuthentication: Boolean): String
            fun getDeviceId(forAuthentication: Boolean): String
        }
    }

    interface UtilityListener {
        fun log(message: String)
    }
}

package com.brivemex.sdk.api

/**
 * Where the SDK's services are: a named environment in a region, or a custom host (the app's own
 * server setting).
 */
class JWSdkEnvironment private constructor(
    val environment: Environment,
    val region: Region?,
    val httpsEnabled: Boolean,
    val host: String?,
    val port: String?,
    val webSocketHost: String?,
    val selfSignedCertificates: List<String>?
) {
    /**
     * Server-sent events come from the web socket host.
     */
    val serverSentEnvetsHost: String? get() = webSocketHost

    enum class Environment(val id: String, private val label: String) {
        PROD("prod", "Production"),
        BETA("beta", "Beta"),
        SANDBOX("sandbox", "Sandbox"),
        PREPROD("preprod", "Pre-production"),
        DEV("dev", "Development"),
        CUSTOM("custom", "Custom");

        /** The environment's name as shown to the user, e.g. "Production". */
        fun getName(): String = label
    }

    enum class Region(private val prefix: String, private val label: String) {
        EU("eu", "Europe"),
        US("us", "United States"),
        SOUTH_AMERICA("sa", "South America"),
        OCEANIA("oc", "Oceania"),
        ASIA("as", "Asia"),
        AFRICA("af", "Africa");

        /** The region's name as shown to the user, e.g. "Europe". */
        fun getName(): String = label

        /**
         * The region's part of a host name, e.g. "eu", or "eu-beta" outside production when
         * [withEnvironment] is set.
         */
        fun getRegionPrefix(withEnvironment: Boolean, environment: Environment): String =
            if (withEnvironment && environment != Environment.PROD) "$prefix-${environment.id}" else prefix
    }

    companion object {
        /**
         * A named environment's host is not known here: it resolves nowhere (".invalid"), so the
         * app reaches a cloud only through a custom host.
         */
        fun get(builder: JWSdkAPI.Configuration.Builder): JWSdkEnvironment {
            if (builder.environment == Environment.CUSTOM) {
                return JWSdkEnvironment(
                    Environment.CUSTOM, builder.region, builder.httpsEnabled, builder.host, builder.port,
                    builder.webSocketHost,
                    builder.selfSignedCertificates
                )
            }
            val region = builder.region ?: Region.EU
            val host = "${region.getRegionPrefix(true, builder.environment)}.cloud.invalid"
            return JWSdkEnvironment(builder.environment, region, true, host, null, "ws.$host", null)
        }
    }
}

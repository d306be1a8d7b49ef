/*
 * Persists the session tokens, their expiry and a schema version in a private SharedPreferences
 * file, storing every value, numbers included, as a string. Writes use commit, so they finish
 * before returning, and writing null removes the key.
 */
package com.brivemex.sdk.api.session

import android.content.Context
import android.content.SharedPreferences

internal class JWSessionStorage(context: Context) : JWSessionManager.SessionDataProvider {
    private val fileName = "com.brivemex.sdk.api"
    private val currentVersion = 1L
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    /**
     * Read once at construction and defaulted to 1 when absent; increaseVersion writes version + 1
     * but leaves this value unchanged.
     */
    val version: Long = getLong("version", currentVersion)!!

    private fun saveString(key: String, value: String?) =
        sharedPreferences.edit().putString(key, value).commit()

    /**
     * The default applies both when the key is missing and when it holds null.
     */
    private fun getString(key: String, default: String? = null): String? =
        sharedPreferences.getString(key, null) ?: default

    private fun saveLong(key: String, value: Long?) = saveString(key, value?.toString())

    /**
     * A stored string that is not a number counts as missing and yields the default.
     */
    private fun getLong(key: String, default: Long? = null) =
        getString(key)?.toLongOrNull() ?: default

    override val authenticationToken: String?
        get() = getString("authToken")

    override val authenticationTokenExpirationTimestampInMillis: Long?
        get() = getLong("authTokenExpirationTimestampInMillis")

    override val authenticationRefreshToken: String?
        get() = getString("authRefreshToken")

    fun saveAuthentication(
        token: String?,
        refreshToken: String?,
        authTokenExpirationTimestampInMillis: Long?
    ) {
        saveString("authToken", token)
        saveLong(
            "authTokenExpirationTimestampInMillis",
            authTokenExpirationTimestampInMillis
        )
        saveString("authRefreshToken", refreshToken)
    }

    fun increaseVersion() {
        saveLong("version", version + 1)
    }

    fun clear() {
        // Writing nulls removes all three keys, so the getters return null afterwards.
        saveAuthentication(null, null, null)
    }
}

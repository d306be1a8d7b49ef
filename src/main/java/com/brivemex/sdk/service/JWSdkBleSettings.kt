/*
 * Stores SDK state in a private SharedPreferences file: device ids, last registration details, a
 * check timestamp and installation codes. The file name and every key name pass through cryptKey,
 * which prefixes jwIdentifier, lowercases the result and Base64-encodes it, so instances that
 * differ only in letter case share data. Each typed setter wraps its write in an OnSaveListener,
 * and save runs that listener against a fresh editor before applying it, so every setter is a
 * separate write. When a key is absent, the getters return fixed defaults.
 */
package com.brivemex.sdk.service

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.util.Locale

class JWSdkBleSettings(
    context: Context,
    private val jwIdentifier: String,
    jwEnvironmentBaseUrl: String
) {
    /**
     * This initializer calls cryptKey, which reads jwIdentifier; that is valid because constructor
     * properties are assigned before body initializers run.
     */
    private val sharedPreferences: SharedPreferences =
            context.applicationContext.getSharedPreferences(
                cryptKey(jwEnvironmentBaseUrl),
                Context.MODE_PRIVATE
            )

    private fun cryptKey(key: String): String {
        // Example: identifier "Ab" and key "c" become "abc" before encoding; Locale.ROOT keeps the
        // lowercasing independent of the device language.
        val crypted = (jwIdentifier + key).lowercase(Locale.ROOT)

        val data = crypted.toByteArray(charset("UTF-8"))
        // Base64.DEFAULT wraps long output and ends it with a newline, so stored names include
        // that newline; changing the flags would orphan existing data.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    private fun save(listener: OnSaveListener) {
        val editor = sharedPreferences.edit()
        listener.onSave(editor)
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // straight after a setter already sees the new value.
        editor.apply()
    }

    private fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(cryptKey(key), false)
    }

    private fun getLong(key: String): Long {
        // An absent timestamp reads as 0.
        return sharedPreferences.getLong(cryptKey(key), 0)
    }

    private fun setBoolean(key: String, value: Boolean) {
        save(object : OnSaveListener {
            override fun onSave(editor: SharedPreferences.Editor?) {
                editor?.putBoolean(cryptKey(key), value)
            }
        })
    }

    private fun setLong(key: String, value: Long) {
        save(object : OnSaveListener {
            override fun onSave(editor: SharedPreferences.Editor?) {
                editor?.putLong(cryptKey(key), value)
            }
        })
    }

    private fun getString(key: String): String? {
        return sharedPreferences.getString(cryptKey(key), null)
    }

    private fun getInt(key: String): Int {
        // An absent value reads as -1, the same value setInt stores for null, so the two cases
        // cannot be told apart.
        return sharedPreferences.getInt(cryptKey(key), -1)
    }

    private fun setString(
        key: String,
        value: String?
    ) {
        save(object : OnSaveListener {
            override fun onSave(editor: SharedPreferences.Editor?) {
                editor?.putString(cryptKey(key), value)
            }
        })
    }

    private fun setStringSet(
        key: String,
        value: MutableSet<String>?
    ) {
        save(object : OnSaveListener {
            override fun onSave(editor: SharedPreferences.Editor?) {
                editor?.putStringSet(cryptKey(key), value)
            }
        })
    }

    private fun getStringSet(key: String) : Set<String>? {
        // Callers must not modify the set that SharedPreferences returns.
        return sharedPreferences.getStringSet(cryptKey(key), null)
    }

    private fun setInt(key: String, value :Int?) {
        save(object : OnSaveListener {
            override fun onSave(editor: SharedPreferences.Editor?) {
                editor?.putInt(cryptKey(key), value ?:-1)
            }
        })
    }

    //  Internal getters and setters
    internal fun setLastCheckTimeStamp(lastCheckTimeStamp: Long) =
            setLong(  PreferenceKey.LAST_CHECK_TIME_STAMP.value, lastCheckTimeStamp )
    internal fun setJwDeviceId(jwDeviceId: String?) =
            setString( PreferenceKey.JW_DEVICE_ID.value, jwDeviceId )
    internal fun setJwDeviceConfigurationId(jwDeviceConfigurationId: String?) =
            setString( PreferenceKey.JW_DEVICE_CONFIGURATION_ID.value, jwDeviceConfigurationId )
    internal fun setLastRegisteredOperativeSystemVersion(lastRegisteredOperativeSystemVersion: String?) =
            setString( PreferenceKey.LAST_REGISTERED_OPERATIVE_SYSTEM_VERSION.value, lastRegisteredOperativeSystemVersion )
    internal fun setLastRegisteredSdkVersion(lastRegusteredSdkVersion: String?) =
            setString( PreferenceKey.LAST_REGISTERED_SDK_VERSION.value, lastRegusteredSdkVersion )
    internal fun setLastRegisteredCountry(lastRegisteredCountry: String?) =
            setString( PreferenceKey.LAST_REGISTERED_COUNTRY.value, lastRegisteredCountry )
    internal fun setLastInstallationCodes(lastInstallationCodes: MutableSet<String>?) =
            setStringSet( PreferenceKey.LAST_VALID_INSTALLATION_CODES.value, lastInstallationCodes )

    internal fun getLastCheckTimeStamp(): Long = getLong( PreferenceKey.LAST_CHECK_TIME_STAMP.value )
    internal fun getJwDeviceId(): String? = getString( PreferenceKey.JW_DEVICE_ID.value )
    internal fun getJwDeviceConfigurationId(): String? = getString( PreferenceKey.JW_DEVICE_CONFIGURATION_ID.value )
    internal fun getLastRegisteredOperativeSystemVersion(): String? = getString( PreferenceKey.LAST_REGISTERED_OPERATIVE_SYSTEM_VERSION.value )
    internal fun getLastRegisteredSdkVersion(): String? = getString( PreferenceKey.LAST_REGISTERED_SDK_VERSION.value )
    internal fun getLastRegisteredCountry(): String? = getString( PreferenceKey.LAST_REGISTERED_COUNTRY.value )
    /**
     * Unlike the other accessors this one is public, and it maps a missing entry to an empty set.
     */
    fun getLastInstallationCodes(): Set<String> = getStringSet( PreferenceKey.LAST_VALID_INSTALLATION_CODES.value ) ?: emptySet()

    /**
     * Receives the editor inside save; callbacks only put values and never call apply themselves.
     */
    private interface OnSaveListener {
        fun onSave(editor: SharedPreferences.Editor?)
    }

    /**
     * Plain key names, each passed through cryptKey before use, so renaming a value orphans data
     * already stored under it.
     */
    private enum class PreferenceKey(val value: String) {
        LAST_CHECK_TIME_STAMP("a"),
        JW_DEVICE_ID("b"),
        JW_DEVICE_CONFIGURATION_ID("c"),
        LAST_REGISTERED_OPERATIVE_SYSTEM_VERSION("d"),
        LAST_REGISTERED_SDK_VERSION("e"),
        LAST_REGISTERED_COUNTRY("f"),
        LAST_VALID_INSTALLATION_CODES("g")
    }
}

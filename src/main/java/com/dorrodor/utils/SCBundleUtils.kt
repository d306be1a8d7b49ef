/*
 * Saves objects into Android Bundles as JSON text and reads them back, using one shared Gson that
 * has an adapter for Joda DateTime values. When no key is given, the key is the simple class name
 * of the reified type, so a put and a later get of the same type match. Bluetooth devices are
 * stored as Parcelables under a fixed key instead.
 */
package com.dorrodor.utils

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.business.mappers.DateTimeGsonParser
import org.joda.time.DateTime

object SCBundleUtils {
    /**
     * The JvmName renames the property getter so that it does not clash with the explicit
     * getGson() below.
     */
    @get:JvmName("gsonValue")
    val gson: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeGsonParser())
            .create()

    fun getGson(): Gson = gson

    /**
     * With a null bundle or a missing key the string is null, and Gson returns null for null
     * input. Example: putObject(user) followed by getObject<User>(bundle) both use the key "User".
     */
    inline fun <reified O> getObject(bundle: Bundle?, key: String? = null): O? {
        return gson.fromJson(bundle?.getString(key ?: O::class.java.simpleName), O::class.java)
    }

    inline fun <reified O> hasObject(bundle: Bundle?, key: String? = null): Boolean {
        return bundle?.containsKey(key ?: O::class.java.simpleName) == true
    }

    /**
     * When a bundle is passed in it is filled and returned, so several objects can share one
     * bundle.
     */
    inline fun <reified O> putObject(obj: O, alreadyExistingBundle: Bundle? = null, key: String? = null): Bundle {
        return (alreadyExistingBundle ?: Bundle()).also {
            it.putSerializable(key ?: O::class.java.simpleName, gson.toJson(obj))
        }
    }

    fun putBluetoothDevice(bluetoothDevice: JWBleDevice?, alreadyExistingBundle: Bundle? = null): Bundle {
        return (alreadyExistingBundle ?: Bundle()).also {
            // A null device leaves the bundle unchanged.
            bluetoothDevice?.let { device ->
                it.putParcelable("bluetoothDevice", device)
            }
        }
    }

    fun getBluetoothDevice(bundle: Bundle?): JWBleDevice? {
        return bundle?.getParcelable("bluetoothDevice") as? JWBleDevice
    }
}

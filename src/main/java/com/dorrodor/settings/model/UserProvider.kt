/*
 * Reads and writes the user kept in Settings, and refuses construction when no user is stored.
 * This means the getter's non-null assertion holds unless the stored user is cleared later.
 */
package com.dorrodor.settings.model

import android.content.Context

import com.dorrodor.business.model.user.User
import com.dorrodor.utils.Settings

class UserProvider(val context: Context) {

    val settings: Settings = Settings.get(context)

    init {
        if (settings.user == null) {
            throw IllegalStateException("An UserProvider can be use only when the user stored into the shared preferences is not null")
        }
    }

    var user: User
        get() = settings.user!!
        set(value) {
            settings.user = value
        }
}

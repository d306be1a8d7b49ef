package com.dorrodor.settings.view

import android.app.Activity
import android.view.View
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.BuildConfig
import com.dorrodor.R

/**
 * The admin password that guards the server set-up: the one this build gives.
 */
object CheckPasswordDialogUtils {

    /**
     * Sets [listener] on [view] only when the build gives an admin password.
     */
    fun setLongClickListenerIfDeveloper(view: View, listener: View.OnLongClickListener) {
        if (BuildConfig.SETUP_ADMIN_PASSWORD.isNotBlank()) {
            view.setOnLongClickListener(listener)
        }
    }

    fun showCheckPasswordDialog(activity: Activity?, listener: CheckPasswordDialogBuilder.Listener) {
        activity ?: return
        CheckPasswordDialogBuilder().apply {
            setTitle(JWLocalizer.get(R.string.setupJWServer_title, activity))
            setPassword(BuildConfig.SETUP_ADMIN_PASSWORD)
            setListener(listener)
        }.create(activity).show()
    }
}

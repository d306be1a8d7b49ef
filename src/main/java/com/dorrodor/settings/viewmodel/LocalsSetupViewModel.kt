/*
 * On creation, loads the language codes offered under common into an adapter, with the user's
 * locale, or else the one in settings, preselected. Selecting a row only moves the adapter's
 * selection. confirmLanguageSelection sends the chosen code to the user service, stores it on the
 * user, and reports onUpdated once the localizer has switched to it.
 */
package com.dorrodor.settings.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.user.request.EditUser
import com.dorrodor.settings.adapter.LanguagesAdapter
import com.dorrodor.settings.listener.LanguageSetupActionListener
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * The app's language: the ones the cloud offers; the chosen one is saved on the user's account
 * and here, and the app restarts in it once its strings are loaded.
 */
class LocalsSetupViewModel(context: Context, private val listener: LanguageSetupActionListener) {

    private val settings = Settings.get(context)
    val localsAdapter = LanguagesAdapter()

    init {
        // The account's locale takes precedence over the locale kept in settings.
        localsAdapter.selectedCode = settings.user?.locale ?: settings.locale
        listener.showProgressDialog()
        JWServicesFactory.i18nService.getLocals("common").handleCall({ response ->
            listener.hideProgressDialog()
            // Null entries and entries without a code are dropped.
            localsAdapter.setCodes(response.items.mapNotNull { it?.code })
        }, {
            listener.hideProgressDialog()
            listener.onErrorResponse()
        })
    }

    fun filterList(text: String) = localsAdapter.filter(text)

    fun selectLocal(position: Int) {
        localsAdapter.selectedCode = localsAdapter.getItem(position)
        localsAdapter.notifyDataSetChanged()
    }

    fun confirmLanguageSelection() {
        // Nothing happens when no code is selected.
        val code = localsAdapter.selectedCode ?: return
        listener.showProgressDialog()
        JWServicesFactory.userService.editUser(EditUser.Builder().language(code).build()).handleCall({
            listener.hideProgressDialog()
            // With no stored user the stored value stays null, and only the localizer changes.
            settings.user = settings.user?.apply { setLocale(code) }
            // onUpdated runs only after the localizer has finished loading the new language's
            // strings.
            JWLocalizer.getInstance().langUpdate(code, false) { listener.onUpdated() }
        }, {
            listener.hideProgressDialog()
            listener.onErrorResponse()
        })
    }
}

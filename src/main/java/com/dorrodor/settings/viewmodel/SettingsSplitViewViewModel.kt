/*
 * Builds the fixed list of settings section cards and hands it, with the card callback, to the
 * adapter that the split view binds to.
 */
package com.dorrodor.settings.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.settings.adapter.SettingsSplitViewAdapter
import com.dorrodor.settings.model.SettingCardModel
import com.dorrodor.settings.model.SettingCardType

class SettingsSplitViewViewModel (context: Context, listener: SettingsSplitViewAdapter.CardCallback): BaseObservable(){
    /**
     * The list is generated once here, so the cards do not change for the life of this view model.
     */
    val adapter = SettingsSplitViewAdapter(context, generateSettingsList(), listener)

    private fun generateSettingsList(): List<SettingCardModel> {
        val settings = mutableListOf<SettingCardModel>()
        settings.add(SettingCardModel(R.drawable.ic_https_24px, R.string.settings_section_permissions, SettingCardType.PERMISSION))
        settings.add(SettingCardModel(R.drawable.ic_person_24px, R.string.settings_section_account, SettingCardType.ACCOUNT))
        settings.add(SettingCardModel(R.drawable.ic_language_24px, R.string.settings_languageSetup, SettingCardType.LANGUAGE_SETUP))
        settings.add(SettingCardModel(R.drawable.ic_security_24px, R.string.common_label_PRIVACY_AND_POLICY, SettingCardType.PRIVACY_POLICY))
        settings.add(SettingCardModel(R.drawable.ic_import_contacts_24px, R.string.forms_T_C, SettingCardType.TERMS_OF_SERVICE))
        settings.add(SettingCardModel(R.drawable.ic_info_24px, R.string.settings_section_information, SettingCardType.INFORMATION))
        // The developer card is added last and only in builds with developer features on, giving
        // seven cards instead of six.
        if (BuildConfig.ENABLE_DEVELOPER_FEATURES) {
            settings.add(SettingCardModel(R.drawable.ic_code_24px, R.string.settings_section_developer, SettingCardType.DEVELOPER))
        }
        // Returns a read-only copy so the adapter is not handed the mutable builder list.
        return settings.toList()
    }
}

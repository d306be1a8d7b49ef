package com.dorrodor.settings.model

/**
 * The cards of the settings hub, each opening one settings screen.
 */
enum class SettingCardType {
    PERMISSION,
    ACCOUNT,
    LANGUAGE_SETUP,
    PRIVACY_POLICY,
    TERMS_OF_SERVICE,
    HELP,
    INFORMATION,
    DEVELOPER
}

package com.dorrodor.settings.view;

/**
 * The keys of the information settings' rows (res/xml/settings_information.xml).
 */
public enum SettingsPreferencesKeys {
    REGION,
    COUNTRY_CONFIG,
    VERSION,
    COPYRIGHT,
    LICENSES,
    TOUR,
    SUPPORT
}

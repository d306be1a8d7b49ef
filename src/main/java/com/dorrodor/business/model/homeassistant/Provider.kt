/*
 * Lists assistant providers, each mapped to a fixed string value.
 */
package com.dorrodor.business.model.homeassistant

enum class Provider(val value: String) {
    GOOGLE_HOME_ASSISTANT("googleSmartHome"),
    ALEXA_HOME_ASSISTANT("alexaSmartHome"),
    GOOGLE_ACTIONS("googleActions")
}

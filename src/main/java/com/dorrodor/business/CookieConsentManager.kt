/*
 * Wraps the GartetroCMP consent SDK as one shared instance. initializeGartetro() builds the SDK
 * configuration from the raw JSON policy resource plus the language and policy id chosen from the
 * user's locale, then registers this object for changes. askConsent() either opens the preferences
 * screen or shows the consent prompt. Before the prompt it reinitializes when the locale maps to a
 * different language than the last setup. Consent changes reported by the SDK are forwarded to
 * every registered listener.
 */
package com.dorrodor.business

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.gartetro.iab.GartetroCMPConfig
import com.dorrodor.R
import com.dorrodor.SCApplication

class CookieConsentManager private constructor() : GartetroCMPChangeListener {
    companion object {
        val shared: CookieConsentManager = CookieConsentManager()
    }
    
    /**
     * Language code of the last initialization. It stays null until initializeGartetro() runs, so
     * the first askConsent() sees a change and initializes.
     */
    private var currentLanguage: String? = null
    /**
     * Because this is a set, adding the same listener twice still notifies it only once per
     * change.
     */
    private val listeners = mutableSetOf<CookieConsentManagerListener>()
    
    fun askConsent(context: Context?, forPreferences: Boolean = false) {
        context ?: return
        
        if (forPreferences) {
            GartetroCMP.openPreferences(context)
        } else {
            // Check if language changed and reinitialize if needed
            if (isLanguageChanged(getSystemLanguage())) {
                // Stored SDK data is cleared before the SDK is set up again for the new language.
                GartetroCMP.clearData()
                initializeGartetro(context)
            }
            GartetroCMP.askConsent(context)
        }
    }
    
    fun initializeGartetro(context: Context) {
        val language = getSystemLanguage()
        val config = CookiePolicyLanguageConfig.getFromLanguage(language)
        val cpi = config.getPolicyId()
        currentLanguage = config.getLanguageCode()
        
        val gson = Gson()
        
        // Read the policy config from raw resources and add the language parameter
        val json = context.resources.openRawResource(R.raw.config_policy).bufferedReader().use { reader ->
            gson.fromJson(reader, JsonObject::class.java)
        }
        
        // Add the lang parameter
        json.addProperty("lang", currentLanguage)
        
        // Set our custom CMP configuration
        val cmpConfig = GartetroCMPConfig.builder()
            .gdprEnabled(true)
            .siteId("YOUR_GARTETRO_SITE_ID")
            .cookiePolicyId(cpi)
            .googleAds(true)
            .jsonContent(gson.toJson(json))
            .cssResource(R.raw.style_policy)
            .applyStyles(false)
            .preventDismissWhenLoaded(true)
            .build()
        GartetroCMP.initialize(context, cmpConfig)
        
        // Register change listener
        GartetroCMP.registerChangeListener(this)
    }
    
    private fun isLanguageChanged(newLanguage: String): Boolean {
        val newLanguageCode = CookiePolicyLanguageConfig.getFromLanguage(newLanguage).getLanguageCode()
        // Language codes are compared, not raw locales: switching from en-GB to en-US gives en
        // both times and counts as unchanged.
        return currentLanguage != newLanguageCode
    }
    
    fun areSocialsEnabled(): Boolean {
        // Social features count as enabled when purpose 2, BASIC_INTERACTIONS, has consent.
        return GartetroCMP.isPurposeEnabled(Purpose.BASIC_INTERACTIONS.value)
    }
    
    // MARK: - Listener Management
    fun addListener(listener: CookieConsentManagerListener) {
        listeners.add(listener)
    }
    
    fun removeListener(listener: CookieConsentManagerListener) {
        listeners.remove(listener)
    }
    
    // MARK: - Helper Methods
    private fun getSystemLanguage(): String {
        // The signed-in user's locale wins; the app-wide setting is used when there is no user or
        // the user has no locale.
        return SCApplication.getStaticInstance().settings.user?.locale ?: SCApplication.getStaticInstance().settings.locale
    }
    
    // GartetroCMPChangeListener implementation
    override fun onConsentChanged() {
        for (listener in listeners) {
            listener.onConsentChanged(this)
        }
    }
    
    // MARK: - Listener Interface
    interface CookieConsentManagerListener {
        fun onConsentChanged(cookieConsentManager: CookieConsentManager)
    }
    
    /**
     * Each value is the purpose number passed to GartetroCMP.isPurposeEnabled.
     */
    enum class Purpose(val value: Int) {
        STRICTLY_NECESSARY(1),
        BASIC_INTERACTIONS(2),
        EXPERIENCE_ENHANCEMENT(3),
        MEASUREMENT(4),
        TARGETING(5)
    }
    
    // MARK: - Language Configuration
    enum class CookiePolicyLanguageConfig {
        IT,
        EN,
        DE,
        ES,
        FR,
        NL,
        PT_BR, // pt-BR
        RU;
        
        fun getPolicyId(): String {
            return when (this) {
                IT -> "YOUR_GARTETRO_COOKIE_POLICY_ID_IT"
                EN -> "YOUR_GARTETRO_COOKIE_POLICY_ID_EN"
                DE -> "YOUR_GARTETRO_COOKIE_POLICY_ID_DE"
                ES -> "YOUR_GARTETRO_COOKIE_POLICY_ID_ES"
                FR -> "YOUR_GARTETRO_COOKIE_POLICY_ID_FR"
                NL -> "YOUR_GARTETRO_COOKIE_POLICY_ID_NL"
                PT_BR -> "YOUR_GARTETRO_COOKIE_POLICY_ID_PT_BR"
                RU -> "YOUR_GARTETRO_COOKIE_POLICY_ID_RU"
            }
        }
        
        fun getLanguageCode(): String {
            return when (this) {
                IT -> "it"
                EN -> "en"
                DE -> "de"
                ES -> "es"
                FR -> "fr"
                NL -> "nl"
                PT_BR -> "pt-BR"
                RU -> "ru"
            }
        }
        
        companion object {
            fun getFromLanguage(code: String): CookiePolicyLanguageConfig {
                // Matches by prefix in this order, so en-US gives EN and de_AT gives DE.
                // Portuguese matches only the exact string pt-BR, so pt-PT or pt-br fall back to
                // EN, as does any unknown code.
                return when {
                    code.startsWith("it") -> IT
                    code.startsWith("en") -> EN
                    code.startsWith("de") -> DE
                    code.startsWith("es") -> ES
                    code.startsWith("fr") -> FR
                    code.startsWith("nl") -> NL
                    code == "pt-BR" -> PT_BR
                    code.startsWith("ru") -> RU
                    else -> EN // Default to English
                }
            }
        }
    }
}

/*
 * Answers feature-availability questions from a singleton. setup stores the settings and reads
 * whether the device is a tablet. Until setup runs, every settings-based check returns false and
 * tablet stays false. Installer mode is fixed to false, so the installer-dependent checks always
 * give the same results. Social login flags come from the white-label configuration and fall back
 * to false when externalServices is null.
 */
package com.dorrodor.utils

import android.content.res.Resources
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint

object AvailableFeaturesChecker {

    /**
     * While this is null, the safe calls below yield null, so every settings-based check returns
     * false; for example, the country comparison with "IT" is false.
     */
    private var settings: Settings? = null

    fun setup(settings: Settings, resources: Resources) {
        this.settings = settings
        // Reads the isTablet boolean resource, which can differ by device configuration through
        // resource qualifiers.
        this.tablet = resources.getBoolean(R.bool.isTablet)
    }

    // IS INSTALLER

    fun isInstallerMode(): Boolean {
        // With this fixed at false, isTablet and isInstallerForSmartphone always return false, and
        // isEndUserMode always returns true.
        return false
    }

    // DISTANCE

    val checkDistanceOnRemoteControl: Boolean = false

    fun isThirdPartyEnabled(): Boolean {
        // Because installer mode is false, the BuildConfig developer flag alone decides the
        // result.
        return !isInstallerMode() && BuildConfig.ENABLE_DEVELOPER_FEATURES
    }

    // TABLET

    private var tablet: Boolean = false

    fun isTablet(): Boolean {
        // A tablet device is not enough by itself; installer mode is also required.
        return tablet && isInstallerMode()
    }

    fun isInstallerForSmartphone(): Boolean {
        return !tablet && isInstallerMode()
    }

    fun isEndUserMode(): Boolean {
        return !isInstallerMode()
    }

    // Connect automatically only when no network is available
    val automaticallyConnectBluetoothWhenOpeningPage: Boolean
        // Checked on every read, so the result follows the network state at that moment.
        get() = !SCUtils.isNetworkAvailable()

    // WIZARD & MONITOR

    fun isWizardAvailable(category: AccessPoint.Category?): Boolean = category == AccessPoint.Category.DOOR || category == AccessPoint.Category.GATE || category == AccessPoint.Category.BARRIER

    /**
     * This uses the same three categories as the wizard check; a null category returns false.
     */
    fun isMonitorAvailable(category: AccessPoint.Category?): Boolean = category == AccessPoint.Category.DOOR || category == AccessPoint.Category.GATE || category == AccessPoint.Category.BARRIER

    // WARRANTY FOR INSTALLER

    fun isWarrantyForInstallerAvailable(): Boolean
        = settings?.user?.country == "IT"

    // INSTALLERS

    fun isInstallerAppAllowed(): Boolean = settings?.userCountryConfigPermissions?.isInstallerAppAllowed == true

    /**
     * The comparison == true turns a null settings object, permissions object or flag into false.
     */
    fun isBusinessModelAvailable(): Boolean = settings?.userCountryConfigPermissions?.isBusinessModelAllowed == true

    fun isInstallationFromEndUserAllowed(): Boolean = settings?.userCountryConfigPermissions?.isInstallationFromEndUserAllowed == true

    fun getMinDistanceForGeofences(): Int = 10

    fun isHelpAvailable(): Boolean = true

    // SOCIAL LOGIN

    fun isLoginWithGoogleEnabled(): Boolean = JWWhiteLabel.setup.externalServices?.isGoogleEnabled ?: false

    /**
     * The elvis operator returns false when the white-label setup has no externalServices.
     */
    fun isLoginWithFacebookEnabled(): Boolean = JWWhiteLabel.setup.externalServices?.isFacebookEnabled ?: false

    fun isLoginWithLinkedinEnabled(): Boolean = JWWhiteLabel.setup.externalServices?.isLinkedinEnabled ?: false

    fun isLoginWithAppleEnabled(): Boolean = JWWhiteLabel.setup.externalServices?.isAppleEnabled ?: false

    fun isLoginWithTwitterEnabled(): Boolean = false

    // Callers read these checks both as properties and as functions.
    val isInstallerMode: Boolean @JvmName("isInstallerModeValue") get() = isInstallerMode()
    val isInstallerForSmartphone: Boolean @JvmName("isInstallerForSmartphoneValue") get() = isInstallerForSmartphone()
    val isTablet: Boolean @JvmName("isTabletValue") get() = isTablet()
    val isEndUserMode: Boolean @JvmName("isEndUserModeValue") get() = isEndUserMode()
    val isBusinessModelAvailable: Boolean @JvmName("isBusinessModelAvailableValue") get() = isBusinessModelAvailable()
}

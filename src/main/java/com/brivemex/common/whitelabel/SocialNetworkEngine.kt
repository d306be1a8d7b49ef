/*
 * Builds social-login clients from the externalServices section of JWWhiteLabel.setup and holds
 * them for the rest of the app, and logoutAll signs out of each one that exists. It reads the
 * resolved setup, so JWWhiteLabel.setup calls it only after choosing between the bundled and saved
 * copies.
 */
package com.brivemex.common.whitelabel

import android.content.Context
import com.bririno.socialnetworks.ERAppleForJW
import com.bririno.socialnetworks.ERFacebook
import com.bririno.socialnetworks.ERGoogle
import com.bririno.socialnetworks.ERLinkedin

object SocialNetworkEngine {

    var facebook: ERFacebook? = null
        private set
    var linkedin: ERLinkedin? = null
        private set
    var apple: ERAppleForJW? = null
        private set
    var google: ERGoogle? = null
        private set

    fun setup(context: Context) {
        // With no externalServices section, nothing is built and any existing clients stay as they
        // were.
        val externalServices = JWWhiteLabel.setup.externalServices ?: return

        // Each client is built only when its enabled flag reports the required values present;
        // only Facebook also gets initFramework.
        if (externalServices.isFacebookEnabled) {
            facebook = object : ERFacebook(
                context,
                externalServices.facebookAppId,
                externalServices.facebookClientToken
            ) {}.also { it.initFramework() }
        }

        if (externalServices.isLinkedinEnabled) {
            linkedin = object : ERLinkedin(
                context,
                externalServices.linkedinClientId,
                externalServices.linkedinClientSecret,
                externalServices.linkedinRedirectUrl
            ) {}
        }

        if (externalServices.isAppleEnabled) {
            apple = object : ERAppleForJW(context, externalServices.appleServiceId) {}
        }

        if (externalServices.isGoogleEnabled) {
            google = object : ERGoogle(context, externalServices.googleClientId) {}
        }
    }

    fun logoutAll() {
        facebook?.logout()
        linkedin?.logout()
        apple?.logout()
        google?.logout()
    }
}

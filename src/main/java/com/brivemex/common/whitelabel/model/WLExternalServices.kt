/*
 * Holds third-party service keys from the setup JSON. The is-enabled properties are computed on
 * each read rather than stored, and they decide which clients SocialNetworkEngine builds.
 */
package com.brivemex.common.whitelabel.model

import java.io.Serializable

class WLExternalServices : Serializable {

  var facebookAppId: String? = null
    private set

  var facebookClientToken: String? = null
    private set

  /**
   * Both Facebook values must be non-null; either one alone leaves Facebook disabled.
   */
  val isFacebookEnabled: Boolean
    get() = facebookAppId != null && facebookClientToken != null

  var googleClientId: String? = null
    private set

  val isGoogleEnabled: Boolean
    get() = googleClientId != null

  /**
   * Firebase values come in staging and production pairs and have no enabled flag here.
   */
  var firebaseProjectIdStaging: String? = null
    private set

  var firebaseProjectIdProd: String? = null
    private set

  var firebaseAppIdStaging: String? = null
    private set

  var firebaseAppIdProd: String? = null
    private set

  var firebaseApiKeyStaging: String? = null
    private set

  var firebaseApiKeyProd: String? = null
    private set

  var firebaseCMSenderIdStaging: String? = null
    private set

  var firebaseCMSenderIdProd: String? = null
    private set

  var linkedinClientId: String? = null
    private set

  var linkedinClientSecret: String? = null
    private set

  var linkedinRedirectUrl: String? = null
    private set

  /**
   * LinkedIn needs all three values set.
   */
  val isLinkedinEnabled: Boolean
    get() = linkedinClientId != null && linkedinClientSecret != null && linkedinRedirectUrl != null

  var appleServiceId: String? = null
    private set

  val isAppleEnabled: Boolean
    get() = appleServiceId != null
}

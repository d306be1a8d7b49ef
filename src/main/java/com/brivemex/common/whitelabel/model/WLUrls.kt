/*
 * Holds links to the EULA, terms of service and privacy policy from the setup JSON.
 */
package com.brivemex.common.whitelabel.model

import java.io.Serializable

class WLUrls : Serializable {

  var eula: String? = null
    private set

  var termsOfService: String? = null
    private set

  var privacyPolicy: String? = null
    private set
}

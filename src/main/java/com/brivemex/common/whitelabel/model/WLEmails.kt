/*
 * Holds support and log email addresses from the setup JSON.
 */
package com.brivemex.common.whitelabel.model

import java.io.Serializable

class WLEmails : Serializable {

  var support: String? = null
    private set

  var logs: String? = null
    private set
}

/*
 * Holds app-wide settings from the configuration section of the setup JSON: environment, region,
 * ids, a minimum booking start time and several flags.
 */
package com.brivemex.common.whitelabel.model

import com.brivemex.sdk.api.JWSdkEnvironment
import java.io.Serializable

class WLConfiguration : Serializable {

  var environment: JWSdkEnvironment.Environment? = null
    private set

  var region: JWSdkEnvironment.Region? = null
    private set

  var jwApiKey: String? = null
    private set

  var externalAccountDeleteUrl: String? = null
    private set

  var jwAppId: String? = null
    private set

  var userEmailDomain: String? = null
    private set

  var minimumBookingStartTime: Int? = null
    private set

  var defaultSubscription: Boolean = false
    private set

  var loginWithWebview: Boolean = false
    private set

  var applyFastParkingSelection: Boolean? = null
    private set

  /**
   * Unlike the fields above, this one has no setter and starts true.
   */
  val lostTicketEnabled: Boolean = true
}

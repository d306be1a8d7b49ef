/*
 * Root of the setup JSON parsed by Gson in JWWhiteLabel; version decides whether a bundled copy
 * replaces the saved one.
 */
package com.brivemex.common.whitelabel.model

import com.brivemex.common.whitelabel.model.feature.WLFeatures
import com.brivemex.common.whitelabel.model.style.WLStyle
import java.io.Serializable

class WLSetup : Serializable {

  var version: Int = 0
    private set

  var configuration: WLConfiguration? = null
    private set

  var features: WLFeatures? = null
    private set

  var externalServices: WLExternalServices? = null
    private set

  var style: WLStyle? = null
    private set

  /**
   * uiBehaviour and map start as built instances rather than null.
   */
  val uiBehaviour = WLUiBehaviour()

  val map = WLMap()

  var urls: WLUrls? = null
    private set

  var emails: WLEmails? = null
    private set
}

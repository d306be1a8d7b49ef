/*
 * Holds tutorial and map display options from the setup JSON.
 */
package com.brivemex.common.whitelabel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WLUiBehaviour : Serializable {

  var tutorialHidden: Boolean? = null
    private set

  var tutorialPages: Array<TutorialPage>? = null
    private set

  var useLoginLogoInTutorial: Boolean = false
    private set

  /**
   * Defaults to the multi-parking map; it and the two flags below have no setter.
   */
  val mode: Mode = Mode.MULTI_PARKING_MAP

  val mapSearchLocationVisible: Boolean = true

  val mapFilterParkingsVisible: Boolean = true

  /**
   * SerializedName maps each snake_case JSON value to a constant; Gson reads an unknown value as
   * null.
   */
  enum class TutorialPage {
    @SerializedName("what_is_it")
    WHAT_IS_IT,

    @SerializedName("turn_ble_on")
    TURN_BLE_ON,

    @SerializedName("open_barrier")
    OPEN_BARRIER,

    @SerializedName("store_passes")
    STORE_PASSES,

    @SerializedName("mobile_payment")
    MOBILE_PAYMENT,
  }

  enum class Mode {
    @SerializedName("multi_parking_map")
    MULTI_PARKING_MAP,

    @SerializedName("single_parking")
    SINGLE_PARKING,

    @SerializedName("multi_parking_list")
    MULTI_PARKING_LIST,
  }
}

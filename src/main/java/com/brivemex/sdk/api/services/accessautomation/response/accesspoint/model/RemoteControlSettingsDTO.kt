/*
 * Open, mutable holder for remote control settings, with every field nullable and unset by
 * default.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

open class RemoteControlSettingsDTO {

    var enabled : Boolean? = null
    var automaticControlWhenInRange : Boolean? = null
    var distance : Int? = null
}

package com.brivemex.common.whitelabel.model

import java.io.Serializable

/**
 * The map's white-label settings; none are set yet.
 */
class WLMap : Serializable

/*
 * Holds an extra command with id first and index second, the reverse of RTXCommand.
 */
package com.dorrodor.radiotransmitters.model

import com.dorrodor.business.model.SCGenericModel

data class RTXExtraCommand(val id: String, val idx: Int) : SCGenericModel()
